package com.cb.router.service.gift

import com.net.httpworker.entity.GiftsBean

/**
 * Events of the gift dialog: a gift chosen to send, or a recharge asked for.
 */
interface IGiftServiceCallback {
    fun onSendGiftBean(num: Int, bean: GiftsBean?)

    fun goReCharge()
}
