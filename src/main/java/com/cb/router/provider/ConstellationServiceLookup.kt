/*
 * On each invoke, navigates to the "/match/service" route, not a constellation-named path, and
 * casts the result to IConstellationService; a null result throws.
 */
package com.cb.router.provider

import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import com.cb.router.service.IConstellationService

private object ConstellationServiceLookup: () -> IConstellationService {
    override fun invoke(): IConstellationService {
        return ARouterHelper.getInstance().build("/match/service").navigation() as IConstellationService
    }
}
