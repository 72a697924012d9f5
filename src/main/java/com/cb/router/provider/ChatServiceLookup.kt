/*
 * On each invoke, navigates to the "/chat/service" route and casts the result to IChatService; a
 * null or mismatched result throws.
 */
package com.cb.router.provider

import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import com.cb.router.service.IChatService

private object ChatServiceLookup: () -> IChatService {
    override fun invoke(): IChatService {
        return ARouterHelper.getInstance().build("/chat/service").navigation() as IChatService
    }
}
