package com.cb.router.service.gift

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.net.httpworker.entity.GiftsBean

/**
 * The gift module, found at "/gift/service": the gift dialog and sending a gift.
 */
interface IGiftService : IProvider {
    fun showGiftDialog(context: Context, callback: IGiftServiceCallback?)

    fun dismissGiftDialog()

    fun sendGift(type: Int, uid: Int, extra: String?, num: Int, bean: GiftsBean, callback: ISendGiftCallback?)
}
