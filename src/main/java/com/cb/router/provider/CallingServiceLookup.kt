/*
 * On each invoke, navigates to the "/call/service" route and casts the result to ICallingService;
 * a null or mismatched result throws.
 */
package com.cb.router.provider

import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import com.cb.router.service.ICallingService

private object CallingServiceLookup: () -> ICallingService {
    override fun invoke(): ICallingService {
        return ARouterHelper.getInstance().build("/call/service").navigation() as ICallingService
    }
}
