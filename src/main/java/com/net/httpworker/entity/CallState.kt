/*
 * Call channel and numeric state, where the JSON key "project" fills channel as in CallBaseInfo.
 */
package com.net.httpworker.entity

import com.google.gson.annotations.SerializedName

data class CallState(
    @SerializedName("project")
    val channel: String,
    val state: Int
)
