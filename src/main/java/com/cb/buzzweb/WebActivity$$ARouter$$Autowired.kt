/*
 * Fills WebActivity's routed fields from its launch intent. Each field keeps its current value
 * when the matching extra is absent.
 */
package com.cb.buzzweb

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper

class `WebActivity$$ARouter$$Autowired`: ISyringe {

    private  var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouterHelper.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WebActivity
        // webUrl is read only when an extras bundle exists, because it is read from the bundle
        // directly. getBooleanExtra already returns the default when there are no extras.
        substitute.webUrl =
            if (substitute.intent.extras == null) substitute.webUrl else substitute.intent.extras!!.getString("webUrl", substitute.webUrl)
        substitute.loadMethod = substitute.intent.getBooleanExtra("loadMethod", substitute.loadMethod)
        substitute.isCustomer = substitute.intent.getBooleanExtra("isCustomer", substitute.isCustomer)
    }
}
