/*
 * A broadcast callback that takes a code and BroadcastInfo and does nothing.
 */
package com.cb.buzzcallkit.ui

import com.net.httpworker.entity.BroadcastInfo

object ReceiveBroadInfoHandler : (Int, BroadcastInfo) -> Unit {
    override fun invoke(code: Int, info: BroadcastInfo) {

    }
}
