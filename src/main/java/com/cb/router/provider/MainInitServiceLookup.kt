/*
 * On each invoke, navigates to the "/main/service" route and casts the result to IMainInitService;
 * a null or mismatched result throws.
 */
package com.cb.router.provider

import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import com.cb.router.service.IMainInitService

private object MainInitServiceLookup: () -> IMainInitService {
    override fun invoke(): IMainInitService {
        return ARouterHelper.getInstance().build("/main/service").navigation() as IMainInitService
    }
}
