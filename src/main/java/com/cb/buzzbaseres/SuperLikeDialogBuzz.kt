/*
 * A centered dialog that logs a "popup shown" analytics event when its view is set up and a
 * separate "ok" event when the confirm button is tapped. Both the close and confirm buttons
 * dismiss it. The layout is inflated through view binding in getRootView, and initView reads that
 * binding, so getRootView must run first.
 */
package com.cb.buzzbaseres

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.base.dialog.BaseCenterDialog
import com.cb.buzzbaseres.databinding.DialogSuperLikeBuzzBinding

class SuperLikeDialogBuzz : BaseCenterDialog() {
    /**
     * Assigned only in getRootView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogSuperLikeBuzzBinding

    override fun parseBundle(bundle: Bundle?) {

    }

    override fun initData() {

    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogSuperLikeBuzzBinding.inflate(inflater)
        return binding.root
    }

    override fun initView(view: View?) {
        // Each reporter is nullable and is skipped through the safe call, so a missing reporter
        // does not stop the other two from logging.
        com.cb.report.AnalyticsReporter.thinkingAnalytics?.track("popup_broadcast_descript", null)
        com.cb.report.AnalyticsReporter.firebaseAnalytics?.logEvent("popup_broadcast_descript", null)
        com.cb.report.AnalyticsReporter.facebookLogger?.logEvent("popup_broadcast_descript", null)

        // Close dismisses without logging the "ok" event.
        binding.closeBtn.setOnClickListener { dismissDialog() }
        binding.confirmBtn.setOnClickListener {
            com.cb.report.AnalyticsReporter.thinkingAnalytics?.track("ok_broadcast_descript", null)
            com.cb.report.AnalyticsReporter.firebaseAnalytics?.logEvent("ok_broadcast_descript", null)
            com.cb.report.AnalyticsReporter.facebookLogger?.logEvent("ok_broadcast_descript", null)
            dismissDialog()
        }
    }

    /**
     * Gives the base class 0.9 as this dialog's width rate.
     */
    override fun setDialogWidthRate(): Float {
        return 0.9f
    }

    companion object {
        /** The confirm button's handler, as initView sets it: logs the "ok" event and dismisses. */
        fun trackOkAndDismiss(dialog: SuperLikeDialogBuzz, view: View) {
            com.cb.report.AnalyticsReporter.thinkingAnalytics?.track("ok_broadcast_descript", null)
            com.cb.report.AnalyticsReporter.firebaseAnalytics?.logEvent("ok_broadcast_descript", null)
            com.cb.report.AnalyticsReporter.facebookLogger?.logEvent("ok_broadcast_descript", null)
            // Dismisses the dialog that was passed in, not a fixed instance, so the caller decides
            // which dialog closes.
            dialog.dismissDialog()
        }
    }
}
