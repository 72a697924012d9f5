package com.net.httpworker.entity

import i8.b_2

/**
 * Open so subclasses can inherit these fields; each stays null, false or zero until assigned.
 */
open class CallBaseInfo {
    @b_2("ago_id")
    var agoraId: String? = null

    @b_2("project")
    var channel: String? = null

    @b_2("rtc")
    var token: String? = null

    @b_2("remote_id")
    var callee: String? = null

    @b_2("free_call")
    var freeCall: Boolean = false

    @b_2("free_call_second")
    var freeCallSecond: Int = 0

    override fun toString(): String {
        return "Temp(agoraId=$agoraId, channel=$channel, token=$token, callee=$callee, freeCall=$freeCall, freeCallSecond=$freeCallSecond)"
    }
}
