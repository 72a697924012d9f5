/*
 * Centered dialog that inflates its layout through a generated view binding. It reports a popup
 * event to three analytics reporters each time the view is set up, and closes from either button.
 * The confirm button first reports its own event to the same reporters.
 */
package com.cb.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.report.AnalyticsReporter
import com.ui.view.databinding.DialogSuperLikeBinding

/**
 * 超级Like, 弹框
 */

class SuperLikeDialog : BaseCenterDialog() {

    /**
     * Assigned in getRootView. initView reads it, so getRootView must run first or the lateinit
     * access throws.
     */
    private lateinit var binding: DialogSuperLikeBinding

    override fun parseBundle(bundle: Bundle?) {}


    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogSuperLikeBinding.inflate(inflater)
        return binding.root
    }

    override fun initView(view: View?) {

        // Each reporter is nullable and is skipped when absent.
        AnalyticsReporter.thinkingAnalytics?.track("popup_broadcast_descript", null)
        AnalyticsReporter.firebaseAnalytics?.logEvent("popup_broadcast_descript", null)
        AnalyticsReporter.facebookLogger?.logEvent("popup_broadcast_descript", null)
        binding.run {

            closeBtn.setOnClickListener {
                dismissDialog()
            }

            confirmBtn.setOnClickListener {

                AnalyticsReporter.thinkingAnalytics?.track("ok_broadcast_descript", null)
                AnalyticsReporter.firebaseAnalytics?.logEvent("ok_broadcast_descript", null)
                AnalyticsReporter.facebookLogger?.logEvent("ok_broadcast_descript", null)

                dismissDialog()
            }
        }
    }

    override fun initData() {

    }

    override fun setDialogWidthRate(): Float {
        return 0.9f
    }
}
