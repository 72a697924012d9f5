/*
 * When its timer fires, turns an outgoing call at callState 1 to an anchor whose sub_item is 2
 * into a simulated connected call. It marks callInfo as not real, has the manager accept the call
 * locally, plays the anchor's video and reports call_connect. In every other case it only logs.
 */
package app.call.callback

import android.util.Log
import com.cb.call.CallManager
import com.net.httpworker.entity.AnchorData
import io.reactivex.functions.Consumer

/**
 * 定时模拟假通话
 */
class FakeAnchorCallStarter(private val callManager: CallManager,
                            private val realAnchorData: AnchorData) : Consumer<Long> {

    @Throws(Exception::class)
    override fun accept(aLong: Long?) {
        val isFakeAnchor = realAnchorData.anchor?.sub_item == 2
        val fakeAnchor = realAnchorData.anchor
        // With no call videos the URL is null and is still passed to playFakeVideo. A missing
        // call_config makes voiceOnly false.
        val fakeUrl = fakeAnchor?.call_videos?.getOrNull(0)?.video
        val voiceOnly = realAnchorData.call_config?.voice ?: false
        Log.i("[ CallManager ]", "fakeAnchor url==$fakeUrl")
        if (callManager.isOutgoingCall() && isFakeAnchor && callManager.callState == 1) {
            val callInfo = callManager.callInfo
            if (callInfo != null) {
                callInfo.isRealCall = false
            }
            callManager.onLocalCallAccepted(callInfo)
            callManager.callView?.playFakeVideo(fakeUrl, voiceOnly)
            callManager.reportCallEvent("call_connect")
        }
    }
}
