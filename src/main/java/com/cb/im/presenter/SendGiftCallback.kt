/*
 * Handles the result of sending a gift from the chat screen. On success it builds a
 * GiftSendMessage from the gift's fields, saves it locally through the presenter and sends it to
 * the server with the gift attached. Failures and charge requirements open the matching dialog on
 * the presenter's view.
 */
package com.cb.im.presenter

import android.text.TextUtils
import com.cb.router.service.gift.ISendGiftCallback
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.custom.GiftSendMessage
import com.cb.rtm.im.service.MessageService
import com.net.httpworker.entity.GiftsBean
import user.UserManager

class SendGiftCallback(private val count: Int, private val presenter: ChattingPresenter, private val giftsBean: GiftsBean) : ISendGiftCallback {

    override fun onFailure(code: String?) {
        // Code 6020 gets its own dialog; every other code goes through the presenter's shared
        // error routing.
        if (code == "6020") {
            presenter.view?.showNonPayUserDialog()
        } else {
            presenter.parseErrorCode(code)
        }
    }

    override fun sendSuccess(unit : Int, code: String?, bean: GiftsBean) {
        val giftSendMessage = GiftSendMessage()
        giftSendMessage.id = bean.id.toLong()
        giftSendMessage.name = bean.name
        giftSendMessage.mid_pic = bean.mid_pic
        giftSendMessage.state = bean.state
        giftSendMessage.sortv = bean.sortv
        giftSendMessage.price = bean.price
        giftSendMessage.pallocate = bean.pallocate
        giftSendMessage.app_id = bean.app_id
        giftSendMessage.created_at = bean.created_at
        giftSendMessage.updated_at = bean.updated_at
        giftSendMessage.stay_time = bean.dynamic.stay_time
        giftSendMessage.effect_img = bean.dynamic.effect_img
        giftSendMessage.count = count
        giftSendMessage.type = bean.sendType
        giftSendMessage.ask_message_id = bean.ask_message_id
        val imMessage = IMCore.getService(MessageService::class.java).generateIMMessage(
            UserManager.instance().uid,
            presenter.peer,
            giftSendMessage
        )
        // scene is overwritten only when the gift carries one.
        if (!TextUtils.isEmpty(bean.scene)) {
            imMessage.scene = bean.scene
        }
        presenter.insertMessage(imMessage)
        // messageId and count are set after insertMessage, so they affect only the server request
        // below; the count written into bean travels inside gift_content.
        imMessage.messageId = giftsBean.messageId
        bean.count = count
        presenter.sendMessage(imMessage, bean)
    }

    override fun needCoinCharge() {
        presenter.view?.showCoinChargeDialog()
    }

    override fun needNonPayDialog() {
        presenter.view?.showNonPayUserDialog()
    }

    override fun needVipCharge() {
        presenter.view?.showVipChargeDialog()
    }
}
