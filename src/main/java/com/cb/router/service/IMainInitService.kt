package com.cb.router.service

import android.content.Context
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider
import com.net.httpworker.entity.AnchorBean
import com.net.httpworker.entity.LifeEvent

/**
 * The home module's main screen, found at "/main/service": its start events, tabs and the recommended-anchor dialog.
 */
interface IMainInitService : IProvider {
    fun isTopAnchorHomeActivity(): Boolean

    fun showRecommondAnchor(context: Context?, source: String, list: List<AnchorBean>?, anchorCount: String)

    fun onInit(observer: Observer<LifeEvent>)

    fun switchTab(tabId: Int)
}
