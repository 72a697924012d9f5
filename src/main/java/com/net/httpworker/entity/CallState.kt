package com.net.httpworker.entity

import i8.b_2

/**
 * Neither field has a default, so both must be given on construction.
 */
data class CallState(
    @b_2("project")
    val channel: String,
    val state: Int
)
