package com.cb.router.service.ugc

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The UGC module, found at "/ugc/service": the album tip, report and block dialogs.
 */
interface IUGCService : IProvider {
    fun showAlbumTipDialog(context: Context, listener: AlbumTipBtnCallback)

    fun showReportDialog(context: Context, scenesType: Int, peerId: String)

    fun showPreReportDia(context: Context, scenesType: Int, oppoSiteId: String)

    fun showBlockDialog(context: Context, peerId: String)
}
