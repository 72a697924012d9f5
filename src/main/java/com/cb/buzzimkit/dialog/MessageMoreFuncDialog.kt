/*
 * Shows a bottom sheet with a delete-history option, a cancel button and a do-not-disturb switch.
 * initData asks the server for the current switch state, shows it on imageSwitch and caches it
 * under "disturb_status". A tap on the switch reads that cached flag: when it is off, a
 * confirmation dialog runs first, and when it is on, the update request is sent straight away.
 * After each successful update, the server's reply sets the switch, the analytics events, the
 * cache and a delayed dismiss.
 */
package com.cb.buzzimkit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.base.dialog.BaseBottomDialog
import com.cb.buzzimkit.R
import com.cb.buzzimkit.databinding.DialogMessageMoreFuncBinding
import com.cb.report.AnalyticsReporter
import com.library.common.http.BaseResponse
import com.library.common.user.CommonDataStore
import com.net.httpworker.entity.DisturbEntity
import com.net.httpworker.model.CommonModel
import app.action.Logger
import billing.BillingLogPayload
import rx.ResponseObserver

class MessageMoreFuncDialog : BaseBottomDialog() {

    /**
     * Inflated in getRootView, which must run before initView or any response callback touches the
     * views.
     */
    private lateinit var dialogBinding: DialogMessageMoreFuncBinding

    /**
     * May be null, in which case the delete-history option only closes the sheet.
     */
    private var listener: OptionClickListener? = null

    /**
     * Built on first use from the dialog's lifecycle, which is handed to every subscription as
     * well.
     */
    private val commonModel by lazy { CommonModel(lifecycle) }

    private fun onCloseClick(view: View) {
        dismissDialog()
    }

    private fun onOptionClick(view: View) {
        // The caller gets the tapped view while the sheet is still showing, and the sheet is
        // dismissed afterwards.
        listener?.onOptionSelected(view)
        dismissDialog()
    }

    private fun onDisturbClick(view: View) {
        // The branch uses the cached preference rather than the switch view. The default is false,
        // so until a fetch succeeds, the first tap asks for confirmation.
        val isEnabled = CommonDataStore.getInstance().prefs.getBoolean("disturb_status", false)
        if (!isEnabled) {
            showDoNotDisturbDialog()
        } else {
            setDisturbStatus()
        }
    }

    fun setOptionClickListener(listener: OptionClickListener?) {
        this.listener = listener
    }

    fun interface OptionClickListener {
        fun onOptionSelected(view: View)
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        dialogBinding = DialogMessageMoreFuncBinding.inflate(inflater)
        return dialogBinding.root
    }

    override fun initData() {
        val callback = object : ResponseObserver<DisturbEntity>() {
            override fun onSuccess(response: BaseResponse<DisturbEntity>?) {
                // A null, unsuccessful or data-less response leaves the switch and cache as they
                // were, and onFailure ignores errors, so the old cached value is kept.
                if (response != null && response.isSuccess) {
                    response.data?.let {
                        dialogBinding.imageSwitch.isSelected = it.is_switch
                        CommonDataStore.getInstance().prefs.putBoolean("disturb_status", it.is_switch)
                    }
                }
            }

            override fun onFailure(e: Throwable?) {}
        }
        val billingLogPayload = BillingLogPayload()
        commonModel.subscribeWithCallback(
            commonModel.commonService.getDisturbSwitchList(billingLogPayload.toRequestBody()),
            commonModel.lifecycle,
            callback
        )
    }

    override fun initView(view: View?) {
        dialogBinding.deleteHistoryBtn.setOnClickListener { onOptionClick(it) }
        dialogBinding.cancelBtn.setOnClickListener { onCloseClick(it) }
        dialogBinding.ivTopSwitch.setOnClickListener { onDisturbClick(it) }
    }

    override fun parseBundle(bundle: Bundle?) {}

    /**
     * The request carries no target value, so the resulting state is read from is_switch in the
     * reply. For example, true selects the switch, sends the "click_do_ont_disturb" events and
     * logs the enabled message, while false does the opposite.
     */
    private fun setDisturbStatus() {
        val callback = object : ResponseObserver<DisturbEntity>() {
            override fun onSuccess(response: BaseResponse<DisturbEntity>?) {
                if (response != null && response.isSuccess) {
                    response.data?.let {
                        if (it.is_switch) {
                            dialogBinding.imageSwitch.isSelected = true
                            AnalyticsReporter.thinkingAnalytics?.track("click_do_ont_disturb", null)
                            AnalyticsReporter.firebaseAnalytics?.logEvent("click_do_ont_disturb", null)
                            AnalyticsReporter.facebookLogger?.logEvent("click_do_ont_disturb", null)
                            Logger.getInstance().d(getString(R.string.str_disturb_enable))
                        } else {
                            AnalyticsReporter.thinkingAnalytics?.track("click_disturb", null)
                            AnalyticsReporter.firebaseAnalytics?.logEvent("click_disturb", null)
                            AnalyticsReporter.facebookLogger?.logEvent("click_disturb", null)
                            dialogBinding.imageSwitch.isSelected = false
                            Logger.getInstance().d(getString(R.string.str_disturb_disable))
                        }
                        // The 500 ms delay lets the switch show its new state before the sheet
                        // closes, whichever way it flipped.
                        dialogBinding.imageSwitch.postDelayed({ dismissDialog() }, 500)
                        // Keeping the cache in step decides which branch the next switch tap
                        // takes.
                        CommonDataStore.getInstance().prefs.putBoolean("disturb_status", it.is_switch)
                    }
                }
            }

            override fun onFailure(e: Throwable?) {}
        }
        val billingLogPayload = BillingLogPayload()
        commonModel.subscribeWithCallback(
            commonModel.commonService.updateDisturbSwitch(billingLogPayload.toRequestBody()),
            commonModel.lifecycle,
            callback
        )
    }

    /**
     * Turning the setting on goes through this confirmation, and the "open" event and the update
     * request only happen when its confirm callback runs.
     */
    private fun showDoNotDisturbDialog() {
        val dialog = DoNotDisturbDialog()
        dialog.confirm = {
            AnalyticsReporter.thinkingAnalytics?.track("open_do_ont_disturb", null)
            AnalyticsReporter.firebaseAnalytics?.logEvent("open_do_ont_disturb", null)
            AnalyticsReporter.facebookLogger?.logEvent("open_do_ont_disturb", null)
            setDisturbStatus()
        }
        dialog.showDialog(context, null)
    }

    companion object {
        /**
         * Lets outside code close a given instance in the same way as its cancel button.
         */
        fun onCloseClick(dialog: MessageMoreFuncDialog, view: View) = dialog.onCloseClick(view)
    }
}
