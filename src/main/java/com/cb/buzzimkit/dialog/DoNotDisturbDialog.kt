package com.cb.buzzimkit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.base.dialog.BaseCenterDialog
import com.cb.buzzimkit.databinding.DialogDoNotDisturbBinding
import com.cb.report.AnalyticsReporter

/**
 * Centered dialog that asks the user to confirm do-not-disturb, at 0.88 of the width rate. Setting
 * up the view logs a popup event to each analytics reporter that is present. Cancel logs a cancel
 * event and dismisses. Confirm only forwards the clicked view to the confirm callback and
 * dismisses, with no event of its own. The companion holds a second copy of the cancel logic that
 * takes the dialog as an argument.
 */
class DoNotDisturbDialog : BaseCenterDialog() {

    var confirm: ((View) -> Unit)? = null

    override fun getRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DialogDoNotDisturbBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Assigned in getRootView, so any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogDoNotDisturbBinding

    override fun parseBundle(bundle: Bundle?) {

    }

    override fun setDialogWidthRate(): Float {
        return 0.88f
    }

    override fun initView(view: View?) {
        // Each reporter is nullable, and one that is absent is skipped without affecting the
        // others.
        AnalyticsReporter.thinkingAnalytics?.track("popup_do_ont_disturb", null)
        AnalyticsReporter.firebaseAnalytics?.logEvent("popup_do_ont_disturb", null)
        AnalyticsReporter.appEventsLogger?.logEvent("popup_do_ont_disturb", null)
        binding.cancelBtn.setOnClickListener {
            AnalyticsReporter.thinkingAnalytics?.track("cancel_do_ont_disturb", null)
            AnalyticsReporter.firebaseAnalytics?.logEvent("cancel_do_ont_disturb", null)
            AnalyticsReporter.appEventsLogger?.logEvent("cancel_do_ont_disturb", null)
            dismissDialog()
        }
        binding.confirmBtn.setOnClickListener {
            // Unlike cancel, no analytics event is sent on confirm.
            confirm?.invoke(it)
            dismissDialog()
        }
    }

    override fun initData() {

    }



    /**
     * Repeats the cancel listener's body; a change to the cancel events must be made in both
     * places to keep them the same.
     */
    companion object {
        /** The cancel button's handler, as initView sets it: logs the cancel event and dismisses. */
        fun onCancelClick(dialog: DoNotDisturbDialog, view: View) {
            AnalyticsReporter.thinkingAnalytics?.track("cancel_do_ont_disturb", null)
            AnalyticsReporter.firebaseAnalytics?.logEvent("cancel_do_ont_disturb", null)
            AnalyticsReporter.appEventsLogger?.logEvent("cancel_do_ont_disturb", null)
            dialog.dismissDialog()
        }
    }
}
