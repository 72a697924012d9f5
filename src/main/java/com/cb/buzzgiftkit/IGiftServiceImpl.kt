/*
 * Implements IGiftService behind the ARouter path "/gift/service". It keeps at most one GiftDialog
 * and forwards that dialog's send and recharge taps to the caller's IGiftServiceCallback. Gift
 * sending goes to GiftSender, and its failure codes are mapped to specific ISendGiftCallback
 * methods.
 */
package com.cb.buzzgiftkit

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.gift.GiftSender
import com.cb.router.service.gift.IGiftService
import com.cb.router.service.gift.IGiftServiceCallback
import com.cb.router.service.gift.ISendGiftCallback
import com.net.httpworker.entity.GiftsBean
import app.gift.RechargeListener

@Route(path = "/gift/service")
class IGiftServiceImpl : IGiftService {

    override fun init(context: Context?) {
    }

    var giftDialog: GiftDialog? = null

    override fun showGiftDialog(context: Context, callback: IGiftServiceCallback?) {
        // The dialog is reused only for the same context. The send callback is bound on every
        // call, so a reused dialog reports to the latest caller.
        if (giftDialog == null || giftDialog?.context != context) {
            giftDialog = GiftDialog()
        }
        giftDialog?.setOnSendClickListener(object : GiftDialog.OnSendClickListener {
            override fun onSendGift(num: Int, gift: GiftsBean?) {
                callback?.onSendGiftBean(num, gift)
            }

            override fun onRecharge() {
                callback?.goReCharge()
            }
        })
        giftDialog?.showDialog(context, null)
    }

    /**
     * The listener is cleared before dismissing so a late tap reaches no caller; nulling the field
     * makes the next showGiftDialog build a new dialog.
     */
    override fun dismissGiftDialog() {
        giftDialog?.setOnSendClickListener(null)
        giftDialog?.dismissDialog()
        giftDialog = null
    }

    /**
     * Keeps type, extra and bean so that a success can echo them back to the caller unchanged.
     */
    private class SendGiftCallbackAdapter(
            val callback: ISendGiftCallback?,
            val type: Int,
            val extra: String?,
            val bean: GiftsBean,
    ) : RechargeListener {

        override fun onSuccess() {
            callback?.sendSuccess(type, extra, bean)
        }

        override fun onFailure(code: String?) {
            // "6002" asks for a VIP charge, "6003" for a coin charge and "6020" for the non-pay
            // dialog; any other code, null included, goes to onFailure.
            when (code) {
                "6002" -> callback?.needVipCharge()
                "6003" -> callback?.needCoinCharge()
                "6020" -> callback?.needNonPayDialog()
                else -> callback?.onFailure(code)
            }
        }
    }

    override fun sendGift(type: Int, uid: Int, extra: String?, num: Int, bean: GiftsBean, callback: ISendGiftCallback?) {
        // extra is not passed to GiftSender; it reaches the caller again only through sendSuccess.
        GiftSender.getInstance().sendGift(type, num, bean, SendGiftCallbackAdapter(callback, type, extra, bean))
    }
}
