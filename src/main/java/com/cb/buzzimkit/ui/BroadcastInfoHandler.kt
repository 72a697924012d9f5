/*
 * Takes a return code and broadcast info, and does nothing with either.
 */
package com.cb.buzzimkit.ui

import com.net.httpworker.entity.BroadcastInfo

object BroadcastInfoHandler : (Int, BroadcastInfo) -> Unit {
    override fun invoke(retCode: Int, info:BroadcastInfo) {

    }
}
