/*
 * Lets callers ask whether a call is running, start a call or hand over a push's remote id. Each
 * call goes unchanged to the instance ARouter resolves at "/call/service", which is fetched once
 * on first use.
 */
package com.cb.router.provider

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.service.ICallingService

/**
 * Forwards every ICallingService call to the implementation registered at "/call/service".
 */
object CallingServiceProvider : ICallingService {

    private val callingService: ICallingService = ARouter.getInstance().build(
        "/call/service").navigation() as ICallingService

    override fun isCalling(): Boolean {
        return callingService.isCalling()
    }

    override fun call(source: String, targetId: String?) {
        callingService.call(source, targetId)
    }

    override fun fromFcmPush(remoteId: String) {
        callingService.fromFcmPush(remoteId)
    }

    override fun init(context: Context?) {
    }
}
