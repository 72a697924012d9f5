/*
 * Immutable value holding a discount text and four integer counters.
 */
package com.net.httpworker.entity

data class MatchingInfoData(
    val discount_info: String,
    val refresh: Int,
    val remain: Int,
    val times: Int,
    val used: Int,
)
