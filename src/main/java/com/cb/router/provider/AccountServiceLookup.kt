/*
 * On each invoke, navigates to the "/account/service" route and casts the result to
 * IAccountService; a null or mismatched result throws.
 */
package com.cb.router.provider

import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import com.cb.router.service.IAccountService

private object AccountServiceLookup: () -> IAccountService {
    override fun invoke(): IAccountService {
        return ARouterHelper.getInstance().build("/account/service").navigation() as IAccountService
    }
}
