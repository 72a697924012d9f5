/*
 * Routes the UGC service interface to this module's dialogs under the router path "/ugc/service".
 * Each call builds a new dialog and shows it at once, and no state is kept between calls.
 */
package com.cb.buzzugcui.serviceImpl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.buzzugcui.BlockTipDialog
import com.cb.buzzugcui.OpenAlbumTipDialog
import com.cb.buzzugcui.PreReportDialog
import com.cb.buzzugcui.ReportDialog
import com.cb.router.service.ugc.AlbumTipBtnCallback
import com.cb.router.service.ugc.IUGCService

@Route(path = "/ugc/service")
class UGCServiceImp : IUGCService {
    /**
     * No setup is needed, since every dialog is created on demand.
     */
    override fun init(context: Context?) {

    }

    /**
     * The callback receives the tip dialog's confirm action.
     */
    override fun showAlbumTipDialog(context: Context, listener: AlbumTipBtnCallback) {
        val tipDialog = OpenAlbumTipDialog()
        tipDialog.setConfirmListener(listener)
        tipDialog.showDialog(context, null)
    }

    override fun showBlockDialog(context: Context, peerId: String) {
        BlockTipDialog().showBlockDialog(context, peerId)
    }

    override fun showReportDialog(context: Context, type: Int, peerId: String) {
        ReportDialog().showReportDialog(context, type, peerId)
    }

    override fun showPreReportDia(context: Context, type: Int, oppoSiteId: String) {
        PreReportDialog().showDialog(context, type, oppoSiteId)
    }
}
