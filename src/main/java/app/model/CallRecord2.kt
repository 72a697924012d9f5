package app.model

import callsignal.LocalInvitationWrapper
import callsignal.RemoteInvitationHolder
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.CallBaseInfo

/**
 * One video call as the call manager keeps it: the server's call credentials (CallBaseInfo), who
 * called whom, the RTM invitation of each side and what the call screen needs while it runs.
 * Two records are the same call when caller, callee and channel match, so the record the signal
 * forwarder builds for each invitation event compares equal to the manager's current call.
 */
class CallRecord2 : CallBaseInfo() {
    var fromId: String? = null

    /** Where the call was started ("double_list_page", "push", "strategy_call", ...). */
    var source: String? = null

    /** Every callee tried, first one first; a transfer adds the new callee. */
    val calleeIds: MutableList<String?> = ArrayList()

    /** False for a fake anchor's call, which plays a recorded video instead of RTC. */
    var isRealCall = true

    var isTransfer = false

    /** Anchor profiles by anchor id. */
    var anchorDataMap: MutableMap<String, AnchorData?>? = null

    var localInvitation: LocalInvitationWrapper? = null

    var remoteInvitation: RemoteInvitationHolder? = null

    /** Seconds since the call connected (the duration ticker sets it). */
    var heartbeatTime: Long = 0

    /** The signal forwarder's name for fromId. */
    var caller: String?
        get() = fromId
        set(value) {
            fromId = value
        }

    /** The call filters' name for source. */
    val callType: String?
        get() = source

    val callDuration: Long
        get() = heartbeatTime

    /** The forwarder's and the answer callbacks' names for the two invitations. */
    var localInvitation2: LocalInvitationWrapper?
        get() = localInvitation
        set(value) {
            localInvitation = value
        }

    var remoteInvitation2: RemoteInvitationHolder?
        get() = remoteInvitation
        set(value) {
            remoteInvitation = value
        }

    val invitationHolder: RemoteInvitationHolder?
        get() = remoteInvitation

    /** The caller's invite answer: credentials and the callee the server rang (it may transfer). */
    fun copyFrom(info: CallBaseInfo?) {
        if (info == null) return
        callee = info.callee
        updateInfo(info)
    }

    /** The callee's accept answer: credentials only, the callee stays this user. */
    fun updateInfo(info: CallBaseInfo?) {
        if (info == null) return
        agoraId = info.agoraId
        channel = info.channel ?: channel
        token = info.token
        freeCall = info.freeCall
        freeCallSecond = info.freeCallSecond
    }

    override fun equals(other: Any?): Boolean {
        return other is CallRecord2 && other.fromId == fromId && other.callee == callee && other.channel == channel
    }

    override fun hashCode(): Int {
        return listOf(fromId, callee, channel).hashCode()
    }

    override fun toString(): String {
        return "CallRecord2(fromId=$fromId, callee=$callee, channel=$channel, source=$source, isRealCall=$isRealCall)"
    }
}
