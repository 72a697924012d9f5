/*
 * Shows a centered dialog at 90% of the width that sends one analytics event to up to three
 * reporters when its views are set up, and a second event when confirm is tapped. Close and
 * confirm both dismiss it. getRootView inflates and stores the binding that initView then reads,
 * so inflation must come first.
 */
package com.cb.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.report.AnalyticsReporter
import com.ui.view.databinding.DialogSuperLikeBakBinding

class SuperLikeDialogBak : BaseCenterDialog() {
    /**
     * Assigned only in getRootView; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogSuperLikeBakBinding
    override fun parseBundle(bundle: Bundle?) {

    }

    override fun initView(view: View?) {
        // Each reporter is nullable and skipped by the safe call, so the event reaches only the
        // reporters that are set.
        AnalyticsReporter.thinkingAnalytics?.track("popup_broadcast_descript", null)
        AnalyticsReporter.firebaseAnalytics?.logEvent("popup_broadcast_descript", null)
        AnalyticsReporter.facebookLogger?.logEvent("popup_broadcast_descript", null)
        binding.closeBtn.setOnClickListener { dismissDialog() }
        // Confirm logs its own event before dismissing, while close dismisses without logging
        // anything.
        binding.confirmBtn.setOnClickListener {
            AnalyticsReporter.thinkingAnalytics?.track("ok_broadcast_descript", null)
            AnalyticsReporter.firebaseAnalytics?.logEvent("ok_broadcast_descript", null)
            AnalyticsReporter.facebookLogger?.logEvent("ok_broadcast_descript", null)
            dismissDialog()
        }
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val v = DialogSuperLikeBakBinding.inflate(inflater)
        binding = v
        return v.root
    }

    override fun initData() {
    }

    /**
     * 显示宽度比例
     */
    override fun setDialogWidthRate(): Float {
        return 0.9f
    }
}
