package com.cb.router.service.gift

import com.net.httpworker.entity.GiftsBean

/**
 * The result of a gift sent: success, or the failure codes 6002 (VIP), 6003 (coins), 6020 (non-paying user) and
 * any other code.
 */
interface ISendGiftCallback {
    fun sendSuccess(uid: Int, extra: String?, bean: GiftsBean)

    fun needVipCharge()

    fun needCoinCharge()

    fun needNonPayDialog()

    fun onFailure(code: String?)
}
