/*
 * Drives one chat screen: it holds the peer id, sends and resends messages, loads history and
 * account data, and pushes results to the attached MessageView. Each outgoing message is saved to
 * the local IM store and conversation list first; text, program and gift content is then sent at
 * once, while image, video and audio content is uploaded and its URL stored before sending.
 * SendMessageCallback, SendGiftCallback and AdShowCallback call back into this presenter to set
 * status, ad flags or error dialogs. setPeer must run before sending, and start and onDetach add
 * and remove the event-bus and incoming-message listeners.
 */
package com.cb.im.presenter

import app.action.ActionHandler
import config.AppConfig
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ui.routeAction
import com.cb.base.framework.BaseUIPresenter
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.GiftServiceProvider
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.Status
import com.cb.rtm.im.entity.custom.AnchorContactMessage
import com.cb.rtm.im.entity.custom.AudioMessage
import com.cb.rtm.im.entity.custom.BlurImageMessage
import com.cb.rtm.im.entity.custom.BlurTextMessage
import com.cb.rtm.im.entity.custom.BlurVideoMessage
import com.cb.rtm.im.entity.custom.CallVideoMessage
import com.cb.rtm.im.entity.custom.GiftMessage
import com.cb.rtm.im.entity.custom.ImageMessage
import com.cb.rtm.im.entity.custom.ProgramMessage
import com.cb.rtm.im.entity.custom.TextMessage
import com.cb.rtm.im.entity.custom.TipMessage
import com.cb.rtm.im.entity.custom.VideoMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.cb.rtm.im.service.MsgServiceObserver
import com.library.common.handler.ThreadPool
import com.library.common.http.BaseResponse
import com.library.common.tool.GsonUtils
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.Block
import com.net.httpworker.entity.BlurMsgEntity
import com.net.httpworker.entity.GiftsBean
import com.net.httpworker.entity.ProgramList
import com.net.httpworker.entity.UploadData
import com.net.httpworker.model.UserModel
import com.net.httpworker.repository.MessageRepo
import com.net.httpworker.repository.UserRepo
import rx.ResponseObserver
import billing.BillingLogPayload
import app.ui.view.MessageView
import io.reactivex.Observable
import java.io.File
import scheduler.SchedulerTransformer
import org.greenrobot.eventbus.Subscribe
import event.EventMessage
import user.UserManager
import analytics.EventParams
import analytics.EventReporter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import callback.MessageListCallback
import chat.ChatMessage
import chat.MessageContent
import observer.PresenterLifecycle

class ChattingPresenter : BaseUIPresenter<MessageView>(), PresenterLifecycle,
    MessageListCallback {
    var isShowAd = false

    /**
     * Id of the chat partner, changed only through setPeer; when it is null or empty,
     * getRemoteInfo, sendGiftMessageToServer and reportMessageRead return without doing anything.
     */
    var peer: String? = ""
        private set//接收者

    /**
     * Read from UserManager on first access and kept for the rest of the presenter's life.
     */
    private val userId by lazy {
        UserManager.instance().uid
    }

    /**
     * Set by loadMoreIMMessageList before each query and read back in onMessageList, so the view
     * knows whether the page is the first load (true) or a further page (false).
     */
    private var isRefresh = true

    /**
     * Built on first use from the presenter's lifecycle; its own lifecycle is then passed to each
     * subscribeWithCallback call below.
     */
    private val userModel: UserModel by lazy { UserModel(lifecycle) }

    /**
     * Ad flags filled by AdShowCallback, one for each getAdShow type from 0 to 3; adShowError is
     * set when any ad request fails.
     */
    var isShowAdLiveData = MutableLiveData<Boolean>()
    var isIntimacyShowAd = MutableLiveData<Boolean>()
    var isTranslateShowAd = MutableLiveData<Boolean>()
    var isPayDialogShowAd= MutableLiveData<Boolean>()
    var adShowError= MutableLiveData<Boolean>()

    /**
     * 插入到本地数据库
     */
    internal fun insertMessage(msg: ChatMessage) {
        //插入聊天记录
        IMCore.getService(MessageService::class.java).insertMessage(msg)
        //更新会话框
        val conversationService = IMCore.getService(ConversationService::class.java)
        // Creates the conversation when none exists yet, so the first message to a new peer still
        // shows up in the conversation list.
        var conversation = conversationService.getConversation(userId, peer)
        if (conversation == null) {//如果本地没有会话，则新建一个会话
            conversation = conversationService.generateConversation(userId, peer)
        }
        conversation?.unread = false//插入聊天时，自己发出的消息不能把conversation设置为unread
        conversationService.addConversation(conversation)
        conversationService.addOrUpdateConversation(msg)
    }

    /**
     * 发送给服务器
     */
    internal fun sendMessage(imMessage: ChatMessage, gift: GiftsBean? = null) {
        // For a gift the bean is serialized and added to the message JSON as a string under
        // gift_content, e.g. {"a":1} becomes {"a":1,"gift_content":"{...}"}; any other message is
        // sent with its JSON unchanged.
        val sendContent =
            if (gift != null) {
                val giftJson = GsonUtils.toJson(gift)
                val jsonObject = JSONObject(imMessage.json)
                jsonObject.put("gift_content", giftJson)
                jsonObject.toString()
            } else {
                imMessage.json
            }
        // SendMessageCallback handles the reply, marking the message SUCCESS or FAIL and routing
        // any error code to a dialog.
        MessageRepo
            .sendMessage(sendContent, SendMessageCallback(imMessage, gift, this))
    }

    /**
     * Saves a TipMessage from the user to the peer in the local store only, with no server call;
     * SendMessageCallback calls this when the server answers error 10001.
     */
    internal fun sendTipMessage() {
        val tipMessage = TipMessage()
        val imMessage = IMCore.getService(MessageService::class.java)
            .generateIMMessage(userId, peer, tipMessage)
        insertMessage(imMessage)
    }

    /**
     * Reports a pop_fuzzy_msg event only when popCode is one of the five listed codes and the
     * message is blurred text, image or video, a call-video or an anchor-contact message; every
     * other case reports nothing.
     */
    private fun trackBlurPopFuzzyEvent(popCode: String, customMsg: MessageContent) {
        if (popCode.isEmpty()) return
        val reportCodeList = listOf("8205", "8204", "8203", "8201", "8202")
        if (popCode !in reportCodeList) return
        if ((customMsg is BlurTextMessage).not()
            && (customMsg is BlurImageMessage).not()
            && (customMsg is BlurVideoMessage).not()
            && (customMsg is AnchorContactMessage).not()
            && (customMsg is CallVideoMessage).not()
        ) {
            return
        }
        val hashMap = mutableMapOf<String, Any>()
        // Every branch copies the story fields, with null turned into an empty string, and sets
        // the peer as anchor_id; video and image add their own id, and CallVideoMessage always
        // gets an empty msg_flag.
        when {
            customMsg is BlurTextMessage -> {
                hashMap["story_id"] = customMsg.story_id ?: ""
                hashMap["story_group_id"] = customMsg.story_group_id ?: ""
                hashMap["number_id"] = customMsg.number_id ?: ""
                hashMap["story_type"] = customMsg.story_type ?: ""
                hashMap["anchor_id"] = "$peer"

                hashMap["msg_flag"] = customMsg.getMsgFlag(customMsg.icon)
            }
            customMsg is BlurVideoMessage -> {
                hashMap["story_id"] = customMsg.story_id ?: ""
                hashMap["story_group_id"] = customMsg.story_group_id ?: ""
                hashMap["number_id"] = customMsg.number_id ?: ""
                hashMap["story_type"] = customMsg.story_type ?: ""
                hashMap["anchor_id"] = "$peer"
                hashMap["msg_flag"] = customMsg.getMsgFlag(customMsg.icon)
                hashMap["video_id"] = customMsg.video_id ?: ""
            }
            customMsg is BlurImageMessage -> {
                hashMap["story_id"] = customMsg.story_id ?: ""
                hashMap["story_group_id"] = customMsg.story_group_id ?: ""
                hashMap["number_id"] = customMsg.number_id ?: ""
                hashMap["story_type"] = customMsg.story_type ?: ""
                hashMap["anchor_id"] = "$peer"
                hashMap["msg_flag"] = customMsg.getMsgFlag(customMsg.icon)
                hashMap["photo_id"] = customMsg.photo_id ?: ""
            }
            customMsg is CallVideoMessage -> {
                hashMap["story_id"] = customMsg.story_id ?: ""
                hashMap["story_group_id"] = customMsg.story_group_id ?: ""
                hashMap["number_id"] = customMsg.number_id ?: ""
                hashMap["story_type"] = customMsg.story_type ?: ""
                hashMap["anchor_id"] = "$peer"
                hashMap["msg_flag"] = ""
            }
            customMsg is AnchorContactMessage -> {
                hashMap["story_id"] = customMsg.story_id ?: ""
                hashMap["story_group_id"] = customMsg.story_group_id ?: ""
                hashMap["number_id"] = customMsg.number_id ?: ""
                hashMap["story_type"] = customMsg.story_type ?: ""
                hashMap["anchor_id"] = "$peer"
                hashMap["msg_flag"] = customMsg.getMsgFlag(customMsg.icon)
            }
        }
        hashMap["pop_code"] = popCode
        AnalyticsReporter.trackEvent("pop_fuzzy_msg", hashMap)
    }

    /**
     * Clears is_blur on the four blurred content types, saves the message and returns the same
     * instance for the view to redraw; any other content is saved unchanged.
     */
    private fun updateBlurMessage(imMessag: ChatMessage): ChatMessage {
        val customMsg: MessageContent? = imMessag.message
        when {
            customMsg is BlurTextMessage -> {
                customMsg.is_blur = false
            }
            customMsg is BlurImageMessage -> {
                customMsg.is_blur = false
            }
            customMsg is BlurVideoMessage -> {
                customMsg.is_blur = false
            }
            customMsg is AnchorContactMessage -> {
                customMsg.is_blur = false
            }
        }
        IMCore.getService(MessageService::class.java).updateMessage(imMessag)
        return imMessag
    }

    /**
     * Uploads the local file as a multipart form with the app id. On success the URL is stored in
     * the content and the message is sent; a missing file, a content type without a media field,
     * or a failed request marks the message FAIL.
     */
    private fun upload(filePath: String?, imMessage: ChatMessage) {
        //上传文件
        val callback = object : UploadCallback {
            override fun onSuccess(url: String) {
                if (uploadFileSuccess(url, imMessage)) {
                    sendMessage(imMessage)
                } else {
                    updateIMMessageSendStatus(Status.FAIL, imMessage) //上传失败
                }
            }

            override fun onFailure() {
                updateIMMessageSendStatus(Status.FAIL, imMessage) //上传失败
            }
        }
        // An empty path, or a file that no longer exists, fails at once and no request is made.
        if (TextUtils.isEmpty(filePath)) {
            callback.onFailure()
            return
        }
        val file = File(filePath)
        if (!file.exists()) {
            callback.onFailure()
            return
        }
        val appId = AppConfig.appId.toString()
        val fileBody = file.asRequestBody("multipart/form-data".toMediaType())
        val multipartBody = MultipartBody.Builder()
            .addFormDataPart("file", file.name, fileBody)
            .addFormDataPart("app_id", appId)
            .setType(MultipartBody.FORM)
            .build()
        val observable: Observable<BaseResponse<UploadData>> = MessageRepo.messageService.uploadMessage(multipartBody)
        // UploadObserver passes the upload result to the callback defined above.
        observable.compose(SchedulerTransformer()).subscribe(UploadObserver(callback))
    }

    /**
     * Only image, video and audio content has a file to upload; any other content is marked FAIL,
     * saved and redrawn right away.
     */
    private fun uploadFile(imMessage: ChatMessage) {
        val msgContent = imMessage.message
        when (msgContent) {
            is ImageMessage -> {
                upload(msgContent.file_path, imMessage)
            }
            is VideoMessage -> {
                upload(msgContent.file_path, imMessage)
            }
            is AudioMessage -> {
                upload(msgContent.file_path, imMessage)
            }
            else -> {
                imMessage.status = Status.FAIL
                IMCore.getService(MessageService::class.java).updateMessage(imMessage)
                view?.updateMessageStatus(imMessage)
            }
        }
    }

    /**
     * Returns false for content with no media_url field; resendMessage later treats a non-empty
     * media_url as already uploaded and skips the upload.
     */
    private fun uploadFileSuccess(url: String, imMessage: ChatMessage): Boolean {
        val msgContent = imMessage.message
        return when (msgContent) {
            is ImageMessage -> {
                msgContent.media_url = url
                true
            }
            is VideoMessage -> {
                msgContent.media_url = url
                true
            }
            is AudioMessage -> {
                msgContent.media_url = url
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Sends an add-friend request built from a payload with no fields added; a successful reply
     * notifies the view, and an unsuccessful one routes its error code through parseErrorCode.
     */
    fun addFriends() {
        val observer = object : ResponseObserver<Any>() {
            override fun onSuccess(response: BaseResponse<Any>?) {
                if (response != null) {
                    if (response.isSuccess) {
                        view?.onAddFriendSuccess()
                    } else {
                        parseErrorCode(response.errorCode)
                    }
                }
            }

            override fun onFailure(e: Throwable?) {
            }
        }
        val payload = BillingLogPayload()
        userModel.subscribeWithCallback(userModel.userService.addFriends(payload.toRequestBody()), userModel.lifecycle, observer)
    }

    /**
     * Asks for the unlockable videos of cardType and hands the data, together with the message it
     * belongs to, to the view; unsuccessful replies are ignored.
     */
    fun getUnlockVideos(cardType: String, imMessage: ChatMessage) {
        val observer = object : ResponseObserver<BlurMsgEntity>() {
            override fun onSuccess(response: BaseResponse<BlurMsgEntity>?) {
                if (response != null) {
                    if (response.isSuccess) {
                        view?.onUnlockVideoList(response.data, imMessage)
                    }
                }
            }

            override fun onFailure(e: Throwable?) {
            }

        }
        val payload = BillingLogPayload()
        payload.putField("card_type", cardType)
        userModel.subscribeWithCallback(userModel.userService.getUnlockVideoList(payload.toRequestBody()), userModel.lifecycle, observer)
    }

    /**
     * Sends a card request for the peer's blurred content. On success the card_type sent back
     * picks which view to show once the message's blur flag is cleared and saved; on failure the
     * error code is tracked and routed to a dialog.
     */
    fun cardOder(
        anchorId: String?,
        messageId: String?,
        videoId: Int? = null,
        cardType: String,
        iconType: String? = null,
        imMessage: ChatMessage,
    ) {
        // anchorId must be numeric or null, because toInt throws on any other text.
        userModel.sendCard(anchorId?.toInt(),
            videoId,
            cardType,
            iconType,
            object : ResponseObserver<BlurMsgEntity>() {
                override fun onSuccess(response: BaseResponse<BlurMsgEntity>?) {
                    if (response?.isSuccess == true) {
                        // A card_type outside the four listed values does nothing, so the message
                        // stays blurred.
                        when (response.data?.card_type) {
                            "message" -> {
                                view?.showBlurTextView(updateBlurMessage(imMessage))
                            }
                            "img" -> {
                                view?.showBlurImageView(updateBlurMessage(imMessage))
                            }
                            "video" -> {
                                view?.showBlurVideoView(
                                    updateBlurMessage(imMessage),
                                    response.data?.list
                                )
                            }
                            "contact_info" -> {
                                view?.showBlurContactInfoView(updateBlurMessage(imMessage))
                            }
                        }
                    } else {
                        // The error code is also used as the pop code; a null response gives an
                        // empty code, which the tracker ignores.
                        trackBlurPopFuzzyEvent(
                            response?.errorCode ?: "",
                            imMessage.message
                        )
                        parseErrorCode(response?.errorCode)
                    }
                }

                override fun onFailure(e: Throwable?) {
                }
            })
    }

    /**
     * Maps the slot type to the ad item name. For example, type 3 with code "12" gives
     * payDialog_chat_12, and type 3 with a null code gives payDialog_chat_null. Unknown types give
     * an empty name, and AdShowCallback receives the same type so it can pick the right LiveData.
     */
    fun getAdShow(type: Int, code: String? = null) {
        val itemName = when (type) {
            0 -> "message"
            1 -> "intimacy"
            2 -> "translate"
            3 -> "payDialog_chat_$code"
            else -> ""
        }

        userModel.loadAds(itemName, AdShowCallback(type, this))
    }

    /**
     * Anchor data is fetched only for a numeric peer id; for any other id the view gets no
     * callback, and on failure it receives null.
     */
    fun getRemoteInfo() {
        if (peer.isNullOrEmpty()) {
            return
        }
        if (TextUtils.isDigitsOnly(peer!!)) {
            UserRepo.fetchAnchorData(
                null,
                peer!!.toInt(),
                object : ResponseObserver<AnchorData>() {
                    override fun onSuccess(response: BaseResponse<AnchorData>?) {
                        view?.onRemoteUserInfo(response?.data)
                    }

                    override fun onFailure(e: Throwable?) {
                        view?.onRemoteUserInfo(null)
                    }

                }
            )
        }
    }

    /**
     * A null message loads the newest 20 messages between the user and the peer as a refresh; a
     * non-null message loads 20 more relative to that message. The result arrives in
     * onMessageList.
     */
    fun loadMoreIMMessageList(message: ChatMessage?) {
        if (message == null) {
            isRefresh = true
            val service = IMCore.getService(MessageService::class.java)
            service.queryMessageList(20, UserManager.instance().uid, peer, this)
        } else {
            isRefresh = false
            IMCore.getService(MessageService::class.java)
                .queryMessageList(20, message, this)
        }
    }

    /**
     * Sends the gift only for a numeric peer and a non-null bean. The chat message itself is
     * created and sent later, in SendGiftCallback.sendSuccess, while the send event is reported
     * right away, before the result is known.
     */
    fun sendGiftMessageToServer(count: Int, giftsBean: GiftsBean?) {
        if (peer.isNullOrEmpty()) {
            return
        }
        if (!TextUtils.isDigitsOnly(peer!!) || giftsBean == null) return
        GiftServiceProvider.sendGift(
            peer!!.toInt(),
            6,
            "",
            count,
            giftsBean,
            SendGiftCallback(count, this, giftsBean)
        )
        EventReporter.reportChatSend("gift", "chat")
    }

    /**
     * 更新消息状态
     */
    internal fun updateIMMessageSendStatus(status: Status, msg: ChatMessage) {
        // Posted to the UI thread, so setting the status, saving it and redrawing the view all
        // happen there, whichever thread calls this.
        ThreadPool.runOnUiThread {
            msg.status = status
            IMCore.getService(MessageService::class.java).updateMessage(msg)
            view?.updateMessageStatus(msg)
        }
    }

    /**
     * Like updateIMMessageSendStatus, but asks the view to redraw a gift message;
     * SendMessageCallback uses it for the message named by the gift's ask_message_id.
     */
    internal fun updateIMGiftMessage(status: Status, msg: ChatMessage) {
        ThreadPool.runOnUiThread {
            msg.status = status
            IMCore.getService(MessageService::class.java).updateMessage(msg)
            view?.updateGiftMessage(msg)
        }
    }

    /**
     * The view receives the account data, or null when the request fails or the reply is null.
     */
    fun getMyAccountInfo() {
        UserRepo.fetchAccount(
            null,
            object : ResponseObserver<AccountData>() {
                override fun onSuccess(response: BaseResponse<AccountData>?) {
                    view?.onMyAccountInfo(response?.data)
                }

                override fun onFailure(e: Throwable?) {
                    view?.onMyAccountInfo(null)
                }
            }
        )
    }

    override fun onMessageList(data: MutableList<ChatMessage>?) {
        view?.onMessageList(isRefresh, data)
    }

    /**
     * Reverses start: drops the event-bus registration and stops listening for incoming messages.
     */
    override fun onDetach() {
        unRegisterEventBus()
        IMCore.getService(MsgServiceObserver::class.java).observerReceiveMessage(this, false)
    }

    /**
     * The peer counts as the user being chatted with only between onResume and onPause.
     */
    override fun onPause(owner: LifecycleOwner) {
        super<PresenterLifecycle>.onPause(owner)
        IMCore.getService(ConversationService::class.java).removeChatingUser(peer)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<PresenterLifecycle>.onResume(owner)
        IMCore.getService(ConversationService::class.java).setChatingUser(peer)
    }

    /**
     * Only messages on the user-peer channel are shown; each one shown also triggers a read report
     * and a chat_receive event logged with messageType text.
     */
    override fun onReceiveMsg(message: ChatMessage) {
        val channelId = IMCore.getService(ConversationService::class.java)
            .getChannelId(userId, peer)
        if (channelId != message.channelId) {
            return
        }
        view?.onReceiveMessage(message)
        reportMessageRead()
        EventReporter.reportParams(EventParams().apply {
            put("event", "chat_receive")
            put("messageType", "text")
        })
    }

    /**
     * Tells the server that messages from the peer to the user were read, sending both ids as
     * integers. If an id is not numeric, the exception is printed and the request still goes out
     * with whatever fields were set; a non-numeric peer leaves both fields unset.
     */
    fun reportMessageRead() {
        if (peer.isNullOrEmpty()) {
            return
        }
        val peerId = peer!!
        val uid: String = UserManager.instance().uid
        val callback = ReportReadCallback()
        val payload = BillingLogPayload()
        try {
            payload.putField("send_id", peerId.toInt())
            payload.putField("receive_id", uid.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val observable: Observable<BaseResponse<Any>>? = MessageRepo.messageService.readMessage(payload.toRequestBody())
        observable?.compose(SchedulerTransformer())?.subscribe(callback)
    }

    /**
     * Closes the screen when event code 9015 carries a Block that is active for the current peer;
     * for that code the first argument must be a Block.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveZEvent(event: EventMessage?) {
        if (event == null) {
            return
        }
        when (event.code) {
            9015 -> {
                val block = event.args[0] as Block
                if (block.block && block.uid == peer) {
                    view?.closeUI()
                }
            }
        }
    }

    /**
     * Marks the message SENDING, then sends it again. Text, program and gift content is sent at
     * once, media without a media_url is uploaded first, and any other content is marked FAIL.
     * Null content is caught by the first branch and sent as it is.
     */
    fun resendMessage(message: ChatMessage?) {
        if (message == null) return
        updateIMMessageSendStatus(Status.SENDING, message) //发送中
        val msgContent = message.message
        when {
            msgContent == null || msgContent is TextMessage -> sendMessage(message)
            //程序分享message
            msgContent == null || msgContent is ProgramMessage -> sendMessage(message)
            msgContent == null || msgContent is AudioMessage -> {
                //音频
                if ((msgContent as AudioMessage).media_url.isNullOrEmpty()) {
                    uploadFile(message)
                } else {
                    sendMessage(message)
                }
            }
            msgContent == null || msgContent is ImageMessage -> {
                //图片
                if ((msgContent as ImageMessage).media_url.isNullOrEmpty()) {
                    uploadFile(message)
                } else {
                    sendMessage(message)
                }
            }
            msgContent == null || msgContent is VideoMessage -> {
                //视频
                if ((msgContent as VideoMessage).media_url.isNullOrEmpty()) {
                    uploadFile(message)
                } else {
                    sendMessage(message)
                }
            }
            msgContent == null || msgContent is GiftMessage -> {
                //礼物
                sendMessage(message, (msgContent as GiftMessage?)?.toGiftBean())
            }
            else -> updateIMMessageSendStatus(Status.FAIL, message) //发送失败
        }
    }

    /**
     * A null path still creates and saves the message; upload then marks it FAIL.
     */
    fun sendAudioMessage(filePath: String?, duration: Long) {
        val audioMessage = AudioMessage().apply {
            this.file_path = filePath
            this.audio_duration = duration
        }
        EventReporter.reportChatSend("voice", "chat")
        val message = IMCore.getService(MessageService::class.java).generateIMMessage(
            userId,
            peer,
            audioMessage
        )
        insertMessage(message)//先滞留本地
        uploadFile(message)//上传成功后发送
    }

    /**
     * As with audio, a null or missing path leaves the message saved locally with status FAIL.
     */
    fun sendImageMessage(path: String?) {
        val imageMessage = ImageMessage().apply {
            this.file_path = path
        }
        EventReporter.reportChatSend("image", "chat")
        val message = IMCore.getService(MessageService::class.java).generateIMMessage(
            userId,
            peer,
            imageMessage
        )

        insertMessage(message)//先滞留本地
        uploadFile(message)//上传成功后发送
    }

    /**
     * Null or empty text is ignored; text needs no upload, so it is saved and sent straight away.
     */
    fun sendTextMessage(content: String?) {
        if (content.isNullOrEmpty()) {
            return
        }

        val textMessage = TextMessage().apply {
            this.message_content = content
        }
        val message = IMCore.getService(MessageService::class.java).generateIMMessage(
            userId,
            peer,
            textMessage
        )
        insertMessage(message)
        sendMessage(message)
    }

    /**
     * A null or missing path leaves the message saved locally and marked FAIL.
     */
    fun sendVideoMessage(path: String?) {
        val videoMessage = VideoMessage().apply {
            this.file_path = path
        }
        EventReporter.reportChatSend("video", "chat")
        val message = IMCore.getService(MessageService::class.java).generateIMMessage(
            userId,
            peer,
            videoMessage
        )
        //先滞留本地
        insertMessage(message)
        //上传成功后发送
        uploadFile(message)
    }

    /**
     * The receiver here is the given anchorId rather than peer, but insertMessage still files the
     * message under the conversation with peer.
     */
    fun sendProgramMessage(anchorId: String?, program: ProgramList) {
        val program_message = ProgramMessage().apply {
            this.programId = program.programId
            this.programName = program.programName
            this.programPrice = program.programPrice
        }
        val message = IMCore.getService(MessageService::class.java).generateIMMessage(
            userId,
            anchorId,
            program_message
        )
        insertMessage(message)
        sendMessage(message)
    }

    /**
     * Must run before any sending: it sets peer, clears that peer's unread count, and starts
     * loading the own account, the peer's info and the first message page.
     */
    fun setPeer(peerId: String?) {
        this.peer = peerId
        IMCore.getService(ConversationService::class.java).clearUnReadCountByPeer(peerId)
        getMyAccountInfo() //获取自己的资料
        getRemoteInfo() //获取对端的资料
        loadMoreIMMessageList(null)
    }

    /**
     * Registers onReceiveZEvent with the event bus and onReceiveMsg for incoming messages;
     * onDetach removes both.
     */
    override fun start() {
        registerEventBus()
        IMCore.getService(MsgServiceObserver::class.java).observerReceiveMessage(this, true)
    }

    /**
     * Sends a server error code through routeAction to the matching view dialog; a null code does
     * nothing.
     */
    fun parseErrorCode(code: String?) {
        code?.let {
            code.routeAction(object : ActionHandler {
                override fun onNothing() {

                }
                override fun viewAdCoinDialog() {
                    view?.viewAdCoinDialog()
                }
                override fun showVipLimit() {
                    view?.showVipLimit()
                }
                override fun showAdCard() {
                    view?.showAdCard()
                }
                override fun showPayInsufficientDialog(code: String) {
                    view?.showPayInsufficientDialog(code)
                }
                override fun showCoinCharge() {
                    view?.showCoinChargeDialog()
                }

                override fun showVipCharge() {
                    view?.showVipChargeDialog()
                }

                override fun viewAdVipDialog() {
                    view?.viewAdVipDialog()
                }
                override fun showNewUserGift() {
                    view?.showNewUserGift()
                }
                override fun showFirstChargeVip() {
                    view?.showFirstChargeVip()
                }
                override fun showWillingDiamond() {
                    view?.showWillingDiamond()
                }

                override fun showWillingVip() {
                    view?.showWillingVip()
                }
                override fun showCardCharge() {
                    view?.showCardCharge()
                }
            })
        }
    }

    /**
     * Checks the VIP limit. An unsuccessful reply passes its code and message to onLockClick, a
     * successful one calls onUnlock, and a null reply does nothing.
     */
    fun vipLimitCheck() {
        val observer = object : ResponseObserver<Any>() {
            override fun onSuccess(response: BaseResponse<Any>?) {
                if (response != null) {
                    if (!response.isSuccess) {
                        view?.onLockClick(response.errorCode, response.errorMsg)
                    } else {
                        view?.onUnlock()
                    }
                }
            }

            override fun onFailure(e: Throwable?) {

            }
        }
        val payload = BillingLogPayload()
        userModel.subscribeWithCallback(userModel.userService.checkVipLimit(payload.toRequestBody()), userModel.lifecycle, observer)
    }
}
