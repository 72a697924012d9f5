/*
 * Exposes calling under the router path /call/service by forwarding each ICallingService call to
 * the CommonCallManager singleton; init does nothing, and call passes source and targetId in
 * swapped order.
 */
package com.cb.buzzcallkit

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.router.service.ICallingService

@Route(path = "/call/service")
class ICallingServiceImpl : ICallingService {
    override fun init(context: Context?) {
    }

    override fun isCalling(): Boolean {
        return CommonCallManager.getInstance().hasActiveCall()
    }

    override fun call(source: String, targetId: String?) {
        CommonCallManager.getInstance().startCall(targetId, source)
    }

    override fun fromFcmPush(remoteId: String) {
        CommonCallManager.getInstance().fromFcmPush(remoteId)
    }
}
