/*
 * Receives the server reply for one sent chat message and reports it through ChattingPresenter: a
 * successful reply marks it SUCCESS, while an unsuccessful reply or a request failure marks it
 * FAIL. An unsuccessful reply also routes its error code to a dialog.
 */
package com.cb.im.presenter

import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.Status
import com.cb.rtm.im.entity.custom.IntimateUpgradeMessage
import com.cb.rtm.im.service.MessageService
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.GiftsBean
import rx.ResponseObserver
import chat.ChatMessage

class SendMessageCallback(
    private val message: ChatMessage,
    private val gift: GiftsBean?,
    private val presenter: ChattingPresenter
) :
    ResponseObserver<Any>() {

    override fun onSuccess(response: BaseResponse<Any>?) {
        if (response?.isSuccess == true) {
            // For type 14 the earlier message named by the gift's ask_message_id is also marked as
            // sent and redrawn, when it exists.
            if (message.type == 14) {
                //更改亲密度消息的发送状态
                val imMsg = IMCore.getService(MessageService::class.java)
                    .queryMessageByMessageId(gift?.ask_message_id)
                if (imMsg != null) {
                    (imMsg.message as IntimateUpgradeMessage).is_send = true
                    presenter.updateIMGiftMessage(Status.SUCCESS, imMsg)
                }
            }
            presenter.updateIMMessageSendStatus(
                Status.SUCCESS,
                message
            )
        } else {
            presenter.updateIMMessageSendStatus(
                Status.FAIL,
                message
            ) //发送失败
            // Error 10001 also adds a local tip message before the error code is routed to a
            // dialog.
            if ("10001" == response?.errorCode) {
                presenter.sendTipMessage()
            }
            presenter.parseErrorCode(response?.errorCode)
        }
        // Runs after every reply, successful or not, but not when the request itself fails.
        presenter.view?.updateFreeLimit()
    }

    override fun onFailure(e: Throwable?) {
        presenter.updateIMMessageSendStatus(
            Status.FAIL,
            message
        ) //发送失败
    }
}
