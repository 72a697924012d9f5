package com.cb.buzzcallkit.ui

import android.content.Context
import com.cb.buzzcallkit.CommonCallManager
import com.cb.router.provider.GiftServiceProvider
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.service.gift.IGiftServiceCallback
import com.net.httpworker.entity.GiftsBean

/**
 * The gift dialog of a call: a chosen gift goes to the anchor of the call (charged by the server,
 * then shown in the call's chat room); a recharge opens the diamond store.
 */
class GiftCallListener(private val activity: CallActivity, private val context: Context) : IGiftServiceCallback {

    override fun onSendGiftBean(num: Int, bean: GiftsBean?) {
        GiftServiceProvider.dismissGiftDialog()
        val manager = CommonCallManager.getInstance()
        activity.presenter?.sendGift(manager.getOppositeId(), manager.getChannel(), num, bean)
    }

    override fun goReCharge() {
        GiftServiceProvider.dismissGiftDialog()
        StoreServiceProvider.showCoinChargeDialog(context, 2, null)
    }
}
