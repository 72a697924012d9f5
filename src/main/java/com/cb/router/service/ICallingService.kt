package com.cb.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Video calls of the call module, found at "/call/service".
 */
interface ICallingService : IProvider {
    fun isCalling(): Boolean

    fun call(source: String, targetId: String?)

    fun fromFcmPush(remoteId: String)
}
