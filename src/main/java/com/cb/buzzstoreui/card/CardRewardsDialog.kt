/*
 * Shows a centered dialog that logs get_a_card_pop to three analytics reporters when its view is
 * set up and closes when tvIKnow is tapped. InsufficientBalanceDialog opens it after a rewarded ad
 * closes.
 */
package com.cb.buzzstoreui.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.base.dialog.BaseCenterDialog
import com.cb.buzzstoreui.databinding.DialogCardRewardsBinding
import com.cb.report.AnalyticsReporter

class CardRewardsDialog : BaseCenterDialog() {
    private var binding: DialogCardRewardsBinding? = null
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogCardRewardsBinding.inflate(inflater)
        return binding?.root
    }

    override fun initView(view: View?) {
        // Each reporter is nullable, so a reporter that is not set is skipped and the others still
        // log.
        AnalyticsReporter.thinkingAnalytics?.track("get_a_card_pop", null)
        AnalyticsReporter.firebaseAnalytics?.logEvent("get_a_card_pop", null)
        AnalyticsReporter.facebookLogger?.logEvent("get_a_card_pop", null)
        binding?.apply {
            tvIKnow.setOnClickListener {
                dismissDialog()
            }
        }
    }

    override fun initData() {

    }

    override fun parseBundle(bundle: Bundle?) {
    }

}
