/*
 * Implements the main-init router service published at "/main/service" and holds no state of its
 * own. showRecommondAnchor packs its arguments into a Bundle for RecommondDialog. onInit hands
 * observers to OnMainInit, and switchTab reaches the open MainActivity instances through
 * ActivityHolder. init does nothing, and isTopAnchorHomeActivity always returns false.
 */
package com.cb.buzzhomeui.serviceImpl

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import app.action.ActivityHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.buzzhomeui.activity.MainActivity
import com.cb.buzzhomeui.dialog.RecommondDialog
import com.cb.home.OnMainInit
import com.cb.router.service.IMainInitService
import com.net.httpworker.entity.AnchorBean
import com.net.httpworker.entity.LifeEvent

@Route(path = "/main/service")
class MainInitListenerImpl : IMainInitService {


    override fun init(context: Context?) {
    }

    override fun isTopAnchorHomeActivity(): Boolean {
        return false
    }

    override fun showRecommondAnchor(
        context: Context?,
        source: String,
        list: List<AnchorBean>?,
        anchorCount: String
    ) {
        // A new dialog is built on every call, and all of its data goes in through the bundle.
        val recommondDialog = RecommondDialog()
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putString("anchor_count", anchorCount)
        // Any List is copied into an ArrayList; a null list becomes an empty one.
        bundle.putParcelableArrayList("anchor_list", ArrayList(list.orEmpty()))
        // The dialog reads only the keys "source", "anchor_count" and "anchor_list", so any key
        // renamed here must also be renamed on the dialog's side.
        recommondDialog.showRecommondDialog(context, bundle)
    }

    override fun onInit(observer: Observer<LifeEvent>) {
        OnMainInit.register(observer)
    }

    override fun switchTab(tabId: Int) {
        // Every held MainActivity gets the same tabId, so if two are alive both switch; if none is
        // held, nothing happens.
        ActivityHolder.getInstance().activities.forEach { activity ->
            if (activity is MainActivity) {
                activity.switchFragmentByPosition(tabId)
            }
        }
    }
}
