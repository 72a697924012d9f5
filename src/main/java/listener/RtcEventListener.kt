package listener

/**
 * What RtcListener passes on from the RTC engine: joining, the peer joining or leaving, being
 * banned or failing to join, mute changes and network quality (uid 0 is this user).
 */
interface RtcEventListener {
    fun onJoinChannelSuccess(channel: String?, uid: Int)

    fun onUserJoin(channel: String?, uid: Int)

    fun onUserOffline(channel: String?, uid: Int, reason: Int)

    fun onServerBanned(channel: String?)

    fun onJoinChannelFailure(channel: String?)

    fun networkBad(mCallState: Int, sendQuality: Int, recvQuality: Int)

    fun onUserMuteVideo() {}

    fun onUserMuteAudio() {}
}
