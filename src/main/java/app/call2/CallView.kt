/*
 * Declares what a call screen must offer to the code driving a call: starting it, showing user
 * info and messages, setting up local and remote views, and reporting duration, network quality
 * and the end of the call.
 */
package app.call2

import chat.ChatMessage
import com.net.httpworker.entity.AnchorData

interface CallView {

    val isLoadUserInfo: Boolean

    fun startCall()

    fun updateUserInfo(user: AnchorData?)

    fun receiveFakeMessage(message: ChatMessage?)

    fun setupLocalView(effectPriority: Int)

    fun setupRemoteView(effectPriority: Int)

    fun callFinish(isLocalHungUp: Boolean, isBalanceInsufficient: Boolean)

    fun aboutCallBtn(isUpdate: Boolean)

    fun updateCallDuration(seconds: Long, isUpdatePrice: Boolean, callVideoFee: Int)

    fun networkBad(type: Int)

    fun keyboardHideAndShow(isShow: Boolean)

    fun playFakeVideo(url: String?, isVideoVerVertical: Boolean)
}
