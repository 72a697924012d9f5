/*
 * Forwards Agora RTC engine callbacks to a list of app-level RtcEventListener objects and
 * remembers the current channel name, so that later user and connection events can carry it. The
 * channel name is set on join success, cleared on leave, and read by the user-join, user-offline
 * and connection-state handlers. Each fan-out runs while holding the list's own lock.
 */
package com.cb.rtc

import android.util.Log
import io.agora.rtc.IRtcEngineEventHandler
import listener.RtcEventListener

/**
 * RTC 监听
 */
class RtcListener:IRtcEngineEventHandler() {
    /**
     * The synchronized lazy init gives every thread the same list instance, which forEachListener
     * also uses as its lock.
     */
    private val listeners:Lazy<MutableList<RtcEventListener>> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                mutableListOf<RtcEventListener>()
            }
    fun getListeners() = this.listeners.value
    /**
     * Holds the list's monitor for the whole iteration, so callers changing the list elsewhere
     * should synchronize on getListeners() too. The lock is reentrant, so it does not stop the
     * action itself from changing the list.
     */
    fun forEachListener(action: (RtcEventListener) -> Unit){
        synchronized(getListeners()){
            getListeners().forEach(action)
        }
    }

    /**
     * Empty until a join succeeds and again after leaving. It is nullable because the engine may
     * report a null channel.
     */
    var channelName: String? = ""

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)
        this.channelName = channel
        forEachListener {
            it.onJoinChannelSuccess(channel, uid)
        }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        forEachListener {
            it.onUserJoin(this@RtcListener.channelName, uid) }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        super.onUserOffline(uid, reason)
        // Only reasons 0 and 1 reach listeners; offline events with any other reason are dropped.
        if(reason == 0 || reason == 1){
            // 用户不活跃(流离开)
            // 客户端用户离开
            forEachListener {
                it.onUserOffline(this@RtcListener.channelName, uid, reason) }
        }
    }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        super.onUserMuteVideo(uid, muted)

        forEachListener {
            it.onUserMuteVideo()
        }
    }
    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        super.onUserMuteAudio(uid, muted)

        forEachListener {
            it.onUserMuteAudio()
        }
    }
    /**
     * Forwarded on every quality report whatever the values, so listeners decide what counts as
     * bad.
     */
    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        super.onNetworkQuality(uid, txQuality, rxQuality)

        forEachListener {
            it.networkBad(uid, txQuality, rxQuality)
        }
    }

    override fun onLeaveChannel(stats: RtcStats?) {
        super.onLeaveChannel(stats)
        // Reset so that events arriving after leaving carry an empty channel name.
        this.channelName = ""
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        super.onConnectionStateChanged(state, reason)
        // Only reasons 3 and 4 notify listeners; reasons 5 to 8 are just logged.
        if(reason == 3){
            Log.i("[ RtcListener ]","服务器禁止用户")
            forEachListener {
                it.onServerBanned(channelName) }

        }
        if(reason == 4){
            Log.i("[ RtcListener ]","加入频道失败了,声网回调")
            forEachListener {
                it.onJoinChannelFailure(channelName)
            }
        }
        if(reason == 5){
            Log.i("[ RtcListener ]","网络原因离开了频道")
        }
        if(reason == 6){
            Log.i("[ RtcListener ]","声网APP_ID无效")
        }
        if(reason == 7){
            Log.i("[ RtcListener ]","channel无效")
        }
        if(reason == 8){
            Log.i("[ RtcListener ]","Token无效")
        }

    }

}
