/*
 * Every parameter has a default, so missing fields keep 0, false, null and 1.
 */
package com.net.httpworker.entity

data class DayBoxData(
    val diamonds: Int = 0,
    val view: Boolean = false,
    val list: List<AnchorBean>? = null,
    val multiple: Int = 1
)
