/*
 * Updates the stored chat message once the server send returns. A success response marks it
 * SUCCESS, while a failed response, a null response or a transport error marks it FAIL. Each
 * outcome writes the status back through MessageService.updateMessage.
 */
package com.cb.call.presenter

import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.Status
import com.cb.rtm.im.service.MessageService
import com.library.common.http.BaseResponse
import rx.ResponseObserver
import chat.ChatMessage

class MessageStatusCallback(val message:ChatMessage):ResponseObserver<Any>(){
    override fun onSuccess(response: BaseResponse<Any>?) {
        if(response!=null && response.isSuccess){
            message.status=Status.SUCCESS
            IMCore.getService(MessageService::class.java).updateMessage(message)
        }else{
            message.status=Status.FAIL
            IMCore.getService(MessageService::class.java).updateMessage(message)
        }
    }

    override fun onFailure(e: Throwable?) {
        message.status=Status.FAIL
        IMCore.getService(MessageService::class.java).updateMessage(message)
    }
}
