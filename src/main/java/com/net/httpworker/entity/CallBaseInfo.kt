/*
 * Call setup fields filled by Gson, where each JSON key maps to a property with a different name.
 */
package com.net.httpworker.entity

import com.google.gson.annotations.SerializedName

open class CallBaseInfo {
    @SerializedName("ago_id")
    var agoraId: String? = null

    @SerializedName("project")
    var channel: String? = null

    @SerializedName("rtc")
    var token: String? = null

    @SerializedName("remote_id")
    var callee: String? = null

    /**
     * With the no-arg constructor, keys missing from the JSON leave these defaults, false and 0.
     */
    @SerializedName("free_call")
    var freeCall: Boolean = false

    @SerializedName("free_call_second")
    var freeCallSecond: Int = 0

    override fun toString(): String {
        return "Temp(agoraId=$agoraId, channel=$channel, token=$token, callee=$callee, freeCall=$freeCall, freeCallSecond=$freeCallSecond)"
    }
}
