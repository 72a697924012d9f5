/*
 * Copies the "source" and "pop_code" string extras from a DiamondsActivity's launch intent into
 * that activity's fields, after fetching the serialization service.
 */
package com.cb.buzzstoreui.coin

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper

/**
 * ARouter generate.
 */
class `DiamondsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouterHelper.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DiamondsActivity
        // With no extras bundle, or no such key, each field keeps the value it already had.
        substitute.source = if (null == substitute.intent.extras) substitute.source
        else substitute.intent.extras!!.getString("source", substitute.source)
        substitute.pop_code = if (null == substitute.intent.extras) substitute.pop_code
        else substitute.intent.extras!!.getString("pop_code", substitute.pop_code)
    }
}
