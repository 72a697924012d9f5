package com.cb.rtm.im

import app.action.AppContext
import app.rtm.RtmEventListener
import com.cb.rtm.RtmManager
import com.cb.rtm.im.entity.custom.AnchorContactMessage
import com.cb.rtm.im.entity.custom.AnchorReceivedGiftMessage
import com.cb.rtm.im.entity.custom.AskSuperLikeMessage
import com.cb.rtm.im.entity.custom.AudioMessage
import com.cb.rtm.im.entity.custom.BlurImageMessage
import com.cb.rtm.im.entity.custom.BlurTextMessage
import com.cb.rtm.im.entity.custom.BlurVideoMessage
import com.cb.rtm.im.entity.custom.CallRecordMessage
import com.cb.rtm.im.entity.custom.CallVideoMessage
import com.cb.rtm.im.entity.custom.GiftMessage
import com.cb.rtm.im.entity.custom.GiftSendMessage
import com.cb.rtm.im.entity.custom.ImageMessage
import com.cb.rtm.im.entity.custom.IncomeCoinMessage
import com.cb.rtm.im.entity.custom.IntimateUpgradeMessage
import com.cb.rtm.im.entity.custom.IntimateValueMessage
import com.cb.rtm.im.entity.custom.LikeMessage
import com.cb.rtm.im.entity.custom.OfficialMessage
import com.cb.rtm.im.entity.custom.OfficialNotityMessage
import com.cb.rtm.im.entity.custom.OfficialPayActivityMessage
import com.cb.rtm.im.entity.custom.OfficialVipMessage
import com.cb.rtm.im.entity.custom.ProgramMessage
import com.cb.rtm.im.entity.custom.TextMessage
import com.cb.rtm.im.entity.custom.TipMessage
import com.cb.rtm.im.entity.custom.ToastMessage
import com.cb.rtm.im.entity.custom.VideoMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.library.common.handler.ThreadPool
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage
import java.util.concurrent.ConcurrentHashMap

/**
 * Entry point of the IM layer: hands out one instance of each service (the class its
 * [ImplementedBy] names), starts RTM for the Agora app id, and stores and dispatches the peer
 * messages RTM receives.
 */
object IMCore {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    val instance: IMCore
        get() = this

    init {
        // Where two types share a code, the first one listed here is the one parsed.
        MessageUtils.registerMessage(
            TextMessage(), ImageMessage(), AudioMessage(), GiftMessage(), VideoMessage(), CallRecordMessage(),
            OfficialMessage(), OfficialNotityMessage(), ToastMessage(), AskSuperLikeMessage(), LikeMessage(),
            TipMessage(), ProgramMessage(), IntimateValueMessage(), IntimateUpgradeMessage(), GiftSendMessage(),
            OfficialVipMessage(), AnchorReceivedGiftMessage(), AnchorContactMessage(), BlurImageMessage(),
            BlurVideoMessage(), BlurTextMessage(), CallVideoMessage(), OfficialPayActivityMessage(),
            IncomeCoinMessage()
        )
    }

    /** Creates the RTM client for the Agora app id, once. */
    @Synchronized
    fun init(appId: String?) {
        val manager = RtmManager.getInstance()
        if (manager.isInitialized) return
        manager.init(AppContext.context, appId)
        manager.listeners.add(rtmListener)
    }

    /** Push path (no /v1/config yet): the pushed Agora app id starts RTM before the login. */
    fun setCurrentUser(appId: String?) {
        init(appId)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getService(clazz: Class<T>): T {
        return services.getOrPut(clazz) {
            clazz.getAnnotation(ImplementedBy::class.java)!!.impl.java.getDeclaredConstructor().newInstance()
        } as T
    }

    fun <T> named(clazz: Class<T>): T = getService(clazz)

    fun <T> imComponentService(clazz: Class<T>): T = getService(clazz)

    private val rtmListener = object : RtmEventListener {
        override fun onConnected() {
            dispatchStatus(RtmClient.CONNECTION_STATE_CONNECTED)
        }

        override fun onDisconnected() {
            dispatchStatus(RtmClient.CONNECTION_STATE_DISCONNECTED)
        }

        // A received peer message is stored (when its type is kept), its conversation updated,
        // and then it goes to the receive listeners.
        override fun onMessageReceived(message: RtmMessage) {
            val chatMessage = MessageUtils.parseMessage(message) ?: return
            if (chatMessage.content?.intoDb() == true) {
                getService(MessageService::class.java).insertMessage(chatMessage, false)
                getService(ConversationService::class.java).addOrUpdateConversation(chatMessage, true)
            }
            MessageObserver.dispatchMessage(chatMessage)
        }

        override fun onTokenExpired() {
            RtmManager.getInstance().logError("rtm token expired")
        }
    }

    private fun dispatchStatus(status: Int) {
        ThreadPool.runOnUiThread {
            MessageObserver.statusListeners.forEach { it.onStatusChanged(status) }
        }
    }
}
