/*
 * Copies the "source" string extra from the launching intent into VipPurchaseActivity.source when
 * the router injects that activity's autowired fields.
 */
package com.cb.buzzstoreui.vip

import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `VipPurchaseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouterHelper.getInstance().navigation(SerializationService::class.java)
        val target = `object` as VipPurchaseActivity
        val extras = target.intent.extras
        // With no extras, or no "source" key, the field keeps its current value.
        target.source =
            if (null == extras) target.source else extras.getString("source", target.source)
    }
}
