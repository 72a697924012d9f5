/*
 * Passes report, block and album-tip dialog requests to the IUGCService found at "/ugc/service",
 * which is fetched once when this singleton is first used.
 */
package com.cb.router.provider

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import com.cb.router.service.ugc.AlbumTipBtnCallback
import com.cb.router.service.ugc.IUGCService

object UGCServiceProvider : IUGCService {

    /**
     * A null or mismatched route result throws during object initialization, on first access.
     */
    private val ugcRouteService: IUGCService = ARouterHelper.getInstance().build(
        "/ugc/service").navigation() as IUGCService

    override fun showAlbumTipDialog(context: Context, listener: AlbumTipBtnCallback) {
        ugcRouteService.showAlbumTipDialog(context, listener)
    }

    override fun showReportDialog(
        context: Context,
        scenesType: Int,
        peerId: String
    ) {
        ugcRouteService.showReportDialog(context, scenesType, peerId)
    }

    override fun showPreReportDia(context: Context, scenesType: Int, oppoSiteId: String) {
        ugcRouteService.showPreReportDia(context, scenesType, oppoSiteId)
    }

    override fun showBlockDialog(context: Context, peerId: String) {
        ugcRouteService.showBlockDialog(context, peerId)
    }

    /**
     * No-op; the delegate is never set up through this call.
     */
    override fun init(context: Context?) {
    }
}
