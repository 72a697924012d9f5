/*
 * Copies the routing extras from the activity's intent into its injectable fields, keeping each
 * current field value when its extra is absent.
 */
package com.cb.buzzhomeui.activity

import com.alibaba.android.arouter.launcher.ARouter as RouterLauncher
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `AnchorHomeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            RouterLauncher.getInstance().navigation(SerializationService::class.java) as SerializationService?
        val activity = target as AnchorHomeActivity
        activity.anchorId = activity.intent.getIntExtra("anchorId", activity.anchorId)
        val bundle = activity.intent.extras
        // source is read only when the extras bundle exists, and a missing key also keeps the
        // current value.
        activity.source = if (null == bundle) activity.source else bundle.getString("source", activity.source)
        activity.isFromChatting = activity.intent.getBooleanExtra("isFromChatting", activity.isFromChatting)
    }
}
