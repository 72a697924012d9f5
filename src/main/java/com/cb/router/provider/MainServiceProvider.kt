/*
 * Gives callers the main screen's actions by forwarding each one to the service at
 * "/main/service", resolved once on first use. These are checking whether the anchor home screen
 * is on top, switching tabs, start events through onInit and the recommended-anchor dialog.
 */
package com.cb.router.provider

import android.content.Context
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.service.IMainInitService
import com.net.httpworker.entity.AnchorBean
import com.net.httpworker.entity.LifeEvent

/**
 * Forwards every IMainInitService call to the implementation registered at "/main/service".
 */
object MainServiceProvider : IMainInitService {

    private val mainService: IMainInitService = ARouter.getInstance().build(
        "/main/service").navigation() as IMainInitService

    override fun isTopAnchorHomeActivity(): Boolean {
        return mainService.isTopAnchorHomeActivity()
    }

    override fun showRecommondAnchor(
        context: Context?,
        source: String,
        list: List<AnchorBean>?,
        anchorCount: String
    ) {
        mainService.showRecommondAnchor(context, source, list, anchorCount)
    }

    /**
     * The main screen's call: the recommended-anchor dialog for [source], with the anchor count as text.
     */
    fun showRecommondDia(context: Context?, source: String, list: List<AnchorBean>?, anchorCount: String?) {
        // Unlike showRecommondAnchor, this accepts a null anchorCount and passes it on as an empty
        // string, because the interface takes a non-null String. For example, null becomes ""
        // while "12" stays "12".
        mainService.showRecommondAnchor(context, source, list, anchorCount.orEmpty())
    }

    override fun onInit(observer: Observer<LifeEvent>) {
        mainService.onInit(observer)
    }

    override fun switchTab(tabId: Int) {
        mainService.switchTab(tabId)
    }

    override fun init(context: Context?) {
    }
}
