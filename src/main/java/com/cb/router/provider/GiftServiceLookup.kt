/*
 * On each invoke, navigates to the "/gift/service" route and casts the result to IGiftService; a
 * null or mismatched result throws.
 */
package com.cb.router.provider

import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import com.cb.router.service.gift.IGiftService

private object GiftServiceLookup: () -> IGiftService {
    override fun invoke(): IGiftService {
        return ARouterHelper.getInstance().build("/gift/service").navigation() as IGiftService
    }
}
