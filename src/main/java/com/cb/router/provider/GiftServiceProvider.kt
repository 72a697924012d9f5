/*
 * Opens and dismisses the gift dialog and sends gifts. Each call is passed unchanged to the
 * service at "/gift/service", which is looked up once when this object is first used.
 */
package com.cb.router.provider

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.service.gift.IGiftService
import com.cb.router.service.gift.IGiftServiceCallback
import com.cb.router.service.gift.ISendGiftCallback
import com.net.httpworker.entity.GiftsBean

/**
 * Forwards every IGiftService call to the implementation registered at "/gift/service".
 */
object GiftServiceProvider : IGiftService {

    private val giftService: IGiftService = ARouter.getInstance().build(
        "/gift/service").navigation() as IGiftService

    override fun showGiftDialog(context: Context, callback: IGiftServiceCallback?) {
        giftService.showGiftDialog(context, callback)
    }

    override fun dismissGiftDialog() {
        giftService.dismissGiftDialog()
    }

    override fun sendGift(
        type: Int,
        uid: Int,
        extra: String?,
        num: Int,
        bean: GiftsBean,
        callback: ISendGiftCallback?
    ) {
        // sendGift returns nothing, so the outcome comes back through callback. The callback is
        // passed on even when it is null.
        giftService.sendGift(type, uid, extra, num, bean, callback)
    }

    override fun init(context: Context?) {
    }
}
