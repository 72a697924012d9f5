/*
 * Drives the in-call screen's chat and paid actions: it relays chat-room messages, program orders,
 * gifts and likes between the network or IM services and the attached view, and calls the view
 * back with each result. start registers the EventBus subscriber and both message observers, and
 * onDetach undoes them and leaves the room, so the two must pair. joinChatRoom stores channel and
 * peerId, which the send methods, startCall and the incoming-message filter all read. Until it
 * runs, channel is empty and the chat-room sends return without sending. Gift data from a sticky
 * broadcast event is cached so that startCall can replay it to the view.
 */
package com.cb.call.presenter

import android.text.TextUtils
import analytics.EventReporter
import app.action.ActionHandler
import app.ui.routeAction
import com.cb.base.framework.BaseUIPresenter
import com.cb.router.provider.GiftServiceProvider
import com.cb.router.service.gift.ISendGiftCallback
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.custom.GiftSendMessage
import com.cb.rtm.im.entity.custom.LikeMessage
import com.cb.rtm.im.entity.custom.ProgramMessage
import com.cb.rtm.im.entity.custom.TextMessage
import com.cb.rtm.im.entity.custom.ToastMessage
import com.cb.rtm.im.service.ChatRoomService
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.cb.rtm.im.service.MsgServiceObserver
import com.library.common.http.BaseResponse
import com.library.common.tool.GsonUtils
import com.net.httpworker.entity.AdsViewData
import com.net.httpworker.entity.BroadcastDataList
import com.net.httpworker.entity.GiftsBean
import com.net.httpworker.entity.ProgramList
import com.net.httpworker.model.UserModel
import com.net.httpworker.repository.MessageRepo
import com.net.httpworker.repository.ProgramRepo
import live.room.callback.LiveRoomListener
import org.greenrobot.eventbus.Subscribe
import user.UserManager
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import rx.ResponseObserver
import chat.ChatMessage
import callback.MessageReceiver
import listener.MessageSendListener

/**
 * Implements MessageReceiver and MessageSendListener so that the observers registered in start
 * deliver incoming messages and send results to onReceiveMsg and onSendSuccess.
 */
class CallPresenter : BaseUIPresenter<LiveRoomListener>(), MessageReceiver, MessageSendListener {
    /**
     * Chat-room id set by joinChatRoom; the empty default makes the text, toast, program and like
     * sends return early, and it is compared against each message's channelId.
     */
    private var channel: String? = ""
    /**
     * Built on first use, which is the getAdShow call in start, and given the presenter's
     * lifecycle.
     */
    private val userModel by lazy {
        UserModel(lifecycle)
    }
    /**
     * Stays false until the ad request returns data; a failed request leaves it unchanged.
     */
    var isShowAd = false
    /**
     * Last sticky broadcast event, kept so requestBroadcast can resend its gift to the view; a
     * null event clears it.
     */
    private var broadcastDataList: BroadcastDataList? = null
    /**
     * Peer id set by joinChatRoom and parsed as an Int by getProgramList; while it is empty,
     * startCall yields a null program list.
     */
    private var peerId: String? = ""

    /**
     * Registering with EventBus delivers any pending sticky BroadcastDataList at once, and the two
     * observer registrations route chat traffic into onReceiveMsg and onSendSuccess.
     */
    override fun start() {
        registerEventBus()
        getAdShow()
        IMCore.getService(MsgServiceObserver::class.java).observerReceiveMessage(this, true)
        IMCore.getService(MsgServiceObserver::class.java).observerMsgSendStatus(this, true)
    }

    /**
     * Reads peerId and the cached broadcast, so call it after joinChatRoom and after the sticky
     * event has arrived; otherwise the view gets a null list and no gift info.
     */
    fun startCall() {
        getProgramList(peerId)
        requestBroadcast()
    }

    /**
     * Because delivery is sticky, an event posted before start still reaches this method when
     * registerEventBus runs; MAIN keeps the view call on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceiveBroadcastEvent(event: BroadcastDataList?) {
        broadcastDataList = event
        event?.gift?.let { view?.onReceiveBroadInfo(it) }
    }

    /**
     * Parses t to an Int and sends it with program's id and price to sendPointRecord; for example,
     * t = "120" sends 120. A rejection with 6002 opens VIP charge, 6003 opens coin charge, and any
     * other code passes errorMsg to onPlaceOrderFailure.
     */
    fun placeProgramN(t: String?, pointType: String, project: String, program: ProgramList) {
        // isDigitsOnly("") is true, so the empty check must come first. A digit string beyond Int
        // range, such as "99999999999", is rejected by toIntOrNull.
        if (!t.isNullOrEmpty() && TextUtils.isDigitsOnly(t) && t.toIntOrNull() != null) {
            ProgramRepo.sendPointRecord(program.programId, Integer.parseInt(t)
                    , program.programPrice, pointType, project, object : ResponseObserver<Any>() {
                override fun onSuccess(response: BaseResponse<Any>?) {
                    if (response != null && response.isSuccess) {
                        view?.onPlaceOrderSuccess(t, program)
                    } else {
                        val errorCode = response?.errorCode
                        if (errorCode == "6002") {
                            view?.showVipCharge()
                        } else if (errorCode == "6003") {
                            view?.showCoinCharge()
                        } else {
                            view?.onPlaceOrderFailure(response?.errorMsg)
                        }
                    }
                }

                // Transport errors pass the exception text, which may be null, to the same failure
                // callback.
                override fun onFailure(e: Throwable?) {
                    view?.onPlaceOrderFailure(e?.message)
                }
            })
        } else {
            // Reached for a null, empty, non-digit or out-of-range t, and no request is sent.
            view?.onPlaceOrderFailure("program is null")
        }
    }

    /**
     * The view gets onProgramList with the fetched list, or with null for an empty or non-digit
     * peerId, a request failure or a response without data.
     */
    private fun getProgramList(peerId: String?) {
        if (!peerId.isNullOrEmpty() && TextUtils.isDigitsOnly(peerId)) {
            ProgramRepo.fetchProgramList(Integer.parseInt(peerId!!), object : ResponseObserver<ProgramList>() {
                override fun onFailure(e: Throwable?) {
                    view?.onProgramList(null)
                }

                override fun onSuccess(response: BaseResponse<ProgramList>?) {
                    view?.onProgramList(response?.data?.list)
                }
            })
        } else {
            view?.onProgramList(null)
        }
    }

    /**
     * Asks for the ad setting of the "call" placement and stores its isView flag; errors are only
     * printed.
     */
    fun getAdShow() {
        userModel.loadAds("call", object : ResponseObserver<AdsViewData>() {
            override fun onSuccess(response: BaseResponse<AdsViewData>?) {
                response?.data?.let { isShowAd = it.isView }
            }

            override fun onFailure(e: Throwable?) {
                e?.printStackTrace()
            }
        })
    }

    /**
     * Replays the cached gift data, which reaches the view only if a broadcast carrying a gift has
     * arrived.
     */
    private fun requestBroadcast() {
        broadcastDataList?.gift?.let { view?.onReceiveBroadInfo(it) }
    }

    /**
     * Maps a server error code to a view action through routeAction, and each handler forwards to
     * the view method of the same name. A null code does nothing, and onNothing leaves the screen
     * unchanged.
     */
    fun parseErrorCode(code: String?) {
        code?.let {
            it.routeAction(object : ActionHandler {
                override fun showVipLimit() {
                    view?.showVipLimit()
                }

                override fun showWillingDiamond() {
                    view?.showWillingDiamond()
                }

                override fun viewAdVipDialog() {
                    view?.viewAdVipDialog()
                }

                override fun viewAdCoinDialog() {
                    view?.viewAdCoinDialog()
                }

                override fun showAdCard() {
                    view?.showAdCard()
                }

                override fun showWillingVip() {
                    view?.showWillingVip()
                }

                override fun showNewUserGift() {
                    view?.showNewUserGift()
                }

                override fun showFirstChargeVip() {
                    view?.showFirstChargeVip()
                }

                override fun showCardCharge() {
                    view?.showCardCharge()
                }

                override fun showPayInsufficientDialog(code: String) {
                    view?.showPayInsufficientDialog(code)
                }

                override fun showVipCharge() {
                    view?.showVipCharge()
                }

                override fun showCoinCharge() {
                    view?.showCoinCharge()
                }

                override fun onNothing() {

                }
            })
        }
    }

    /**
     * Sends count of gift to the numeric unionId in chatRoom; for example, "1024" goes out as
     * 1024. An empty or non-digit id, or a null gift, returns with no view callback.
     */
    fun sendGift(unionId: String?, chatRoom: String?, count: Int, gift: GiftsBean?) {
        if (!unionId.isNullOrEmpty() && TextUtils.isDigitsOnly(unionId) && gift != null) {
            GiftServiceProvider.sendGift(Integer.parseInt(unionId), 5, chatRoom, count, gift, object : ISendGiftCallback {
                override fun needCoinCharge() {
                    view?.showCoinCharge()
                }

                override fun needVipCharge() {
                    view?.showVipCharge()
                }

                // The non-pay dialog case shows the coin charge screen, the same as
                // needCoinCharge.
                override fun needNonPayDialog() {
                    view?.showCoinCharge()
                }

                // On success, the IM gift message is addressed to uId as reported by the gift
                // service, while the view is told with 0 and the caller's unionId.
                override fun sendSuccess(uId: Int, gid: String?, giftsBean: GiftsBean) {
                    sendGiftMessage(uId.toString(), count, gift)
                    view?.onSendGiftSuccess(0, unionId, count, gift)
                }

                // Code 6020 goes straight to coin charge; any other code, null included, goes
                // through parseErrorCode, which ignores null.
                override fun onFailure(errorCode: String?) {
                    if ("6020" == errorCode){
                        view?.showCoinCharge()
                    }else{
                        parseErrorCode(errorCode)
                    }
                }
            })
        }
    }

    /**
     * Records and sends a gift as a chat message. It copies the gift into a GiftSendMessage,
     * stores it locally and updates the conversation, then posts it with the gift serialized
     * alongside; MessageStatusCallback later marks it sent or failed.
     */
    fun sendGiftMessage(toId: String?, giftCount: Int, giftBean: GiftsBean?) {
        if (giftBean == null || toId.isNullOrEmpty()) return
        val message = GiftSendMessage().apply {
            id = giftBean.getId().toLong()
            name = giftBean.getName()
            mid_pic = giftBean.getMid_pic()
            state = giftBean.getState()
            sortv = giftBean.getSortv()
            price = giftBean.getPrice()
            pallocate = giftBean.getPallocate()
            app_id = giftBean.getApp_id()
            created_at = giftBean.getCreated_at()
            updated_at = giftBean.getUpdated_at()
            // getDynamic() is dereferenced without a check, so the gift must carry dynamic data.
            stay_time = giftBean.getDynamic().getStay_time()
            effect_img = giftBean.getDynamic().getEffect_img()
            type = giftBean!!.getSendType()
            count = giftCount
        }
        // Set before toJson below, so the gift_content sent to the server carries this count.
        giftBean.setCount(giftCount)
        val chatMessage = IMCore.getService(MessageService::class.java)
                .generateIMMessage(UserManager.getInstance().getUserId(), toId, message)
        chatMessage.customType = "customer_send_gift"
        IMCore.getService(MessageService::class.java).insertMessage(chatMessage)
        // Assigned after insertMessage but before the conversation update and the send, so those
        // later steps use the gift bean's message id.
        chatMessage.messageId = giftBean.messageId
        IMCore.getService(ConversationService::class.java).addOrUpdateConversation(chatMessage)
        val giftContent = GsonUtils.toJson(giftBean)
        // The message's own JSON gains a gift_content field that holds the serialized gift bean as
        // a string, not as a nested object.
        val jsonObject = JSONObject(chatMessage.toJsonString())
        jsonObject.put("gift_content", giftContent)
        MessageRepo.sendMessage(jsonObject.toString(), MessageStatusCallback(chatMessage))
    }

    /**
     * Posts text to the joined chat room and reports the send event; without a channel, nothing is
     * sent or reported.
     */
    fun sendTextMessage(content: String?, toId: String?) {
        if (toId.isNullOrEmpty() || content.isNullOrEmpty()) return
        if (!channel.isNullOrEmpty()) {
            val message = TextMessage()
            message.message_content = content
            IMCore.getService(ChatRoomService::class.java).sendMessage(channel, message,
                    TextMessageCallback())
            // 埋点
            EventReporter.reportChatSend("text", "video")
        }
    }

    /**
     * Builds a text message addressed to the channel and hands it to onSendMsgSuccess, with no
     * send call in this method.
     */
    fun sendEnterMessage(text: String?, toId: String?) {
        if (!channel.isNullOrEmpty() && !text.isNullOrEmpty()) {
            val message = TextMessage()
            message.message_content = text
            val chatMessage = IMCore.getService(MessageService::class.java)
                    .generateIMMessage(UserManager.getInstance().getUserId(), channel, message)
            view?.onSendMsgSuccess(chatMessage)
        }
    }

    /**
     * Posts a toast-type message to the room; its callback ignores the outcome.
     */
    fun sendToastMessageText(content: String?, toId: String?) {
        if (!channel.isNullOrEmpty() && !content.isNullOrEmpty()) {
            val message = ToastMessage()
            message.message_content = content
            IMCore.getService(ChatRoomService::class.java).sendMessage(channel, message, ToastMessageCallback())
        }
    }

    /**
     * Shares the program's id, name and price with the room.
     */
    fun sendProgramMessage(program: ProgramList) {
        if (channel.isNullOrEmpty()) return
        val message = ProgramMessage()
        message.programId = program.programId
        message.programName = program.programName
        message.programPrice = program.programPrice
        IMCore.getService(ChatRoomService::class.java).sendMessage(channel, message, ProgramMessageCallback())
    }

    fun sendLikeMessage(toId: String?) {
        if (channel.isNullOrEmpty()) return
        val message = LikeMessage()
        IMCore.getService(ChatRoomService::class.java).sendMessage(channel, message, LikeMessageCallback())
    }

    /**
     * Stores both ids before joining so that startCall and the channel filter use them. A later
     * call replaces them, and onDetach leaves whichever channel is current.
     */
    fun joinChatRoom(channel: String?, peerId: String?) {
        this.channel = channel
        this.peerId = peerId
        IMCore.getService(ChatRoomService::class.java).joinChatRoom(channel, null)
    }

    fun doAnchorLike(userId: String?) {
        if (!userId.isNullOrEmpty() && TextUtils.isDigitsOnly(userId)) {
            userModel.likeUser(userId, "video_call_page"
                    , object : ResponseObserver<Any>() {
                override fun onSuccess(response: BaseResponse<Any>?) {
                    view?.onLikeAnchor(response != null && response.isSuccess)
                }

                override fun onFailure(e: Throwable?) {
                    view?.onLikeAnchor(false)
                }
            })
        } else {
            view?.onLikeAnchor(false)
        }
    }

    /**
     * Reverses start: it unregisters EventBus and both observers, and leaves the current channel.
     */
    override fun onDetach() {
        unRegisterEventBus()
        IMCore.getService(ChatRoomService::class.java).leaveChatRoom(channel, null)
        IMCore.getService(MsgServiceObserver::class.java).observerReceiveMessage(this, false)
        IMCore.getService(MsgServiceObserver::class.java).observerMsgSendStatus(this, false)
    }

    /**
     * Send progress and send failures are not passed to the view.
     */
    override fun onSending(message: ChatMessage) {

    }

    override fun onSendFailure(code: Int, error: String?, message: ChatMessage) {

    }

    /**
     * Only messages on the current channel reach the view; for example, a send result for another
     * room is dropped.
     */
    override fun onSendSuccess(message: ChatMessage) {
        if (message.channelId != channel) return
        view?.onSendMsgSuccess(message)
    }

    /**
     * Incoming messages are filtered by channel the same way.
     */
    override fun onReceiveMsg(message: ChatMessage) {
        if (message.channelId != channel) return
        view?.onReceiveChannelMsg(message)
    }
}
