package app.rtm

import io.agora.rtm.RtmMessage

/**
 * Rtm 事件监听器接口。
 */
interface RtmEventListener {
    /** Rtm 连接成功 */
    fun onConnected()

    /** Rtm 连接断开 */
    fun onDisconnected()

    /** 收到 Rtm 消息 */
    fun onMessageReceived(message: RtmMessage)

    /** Token 过期 */
    fun onTokenExpired()
}
