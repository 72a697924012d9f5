/*
 * Runs on each tick of a periodic timer. It stores the tick count as the call's heartbeat time and
 * refreshes the on-screen duration. On every tenth tick, if checking is enabled and callState is
 * 2, it asks the server whether the channel is still live and hands the reply to
 * CallStateCallback.
 */
package app.call.callback

import com.cb.call.CallManager
import io.reactivex.functions.Consumer

class CallHeartbeatChecker(
        private val callManager: CallManager,
        // 是否需要心跳检查
        private val checkHeartbeat: Boolean) : Consumer<Long> {

    @Throws(Exception::class)
    override fun accept(aLong: Long) {
        val heartbeatTime: Long = aLong
        callManager.callInfo?.heartbeatTime = heartbeatTime
        callManager.callView
                ?.updateCallDuration(heartbeatTime, callManager.callInfo?.freeCall!!, callManager.callInfo?.freeCallSecond!!)

        // Ticks 10, 20 and 30 trigger a check, but tick 0 and tick 15 do not.
        if ((heartbeatTime != 0L) && (heartbeatTime % 10 == 0L)) {
            // 每隔10秒检查心跳
            if (checkHeartbeat && callManager.callState == 2) {
                val channel = callManager.getChannel()
                if (channel == null || channel.isEmpty()) {
                    callManager.finishCall("心跳检查,channel为空", true)
                    return
                }
                val callApi = callManager.callModel
                callApi.subscribeWithCallback(callApi.callService.checkCall(channel), callApi.lifecycle,
                        CallStateCallback(callManager, channel))
            }
        }
    }
}
