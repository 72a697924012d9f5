/*
 * Shows the outcome of a payment order as a centered dialog. showResultDialog packs a result code
 * and an order number into a Bundle for showDialog. parseBundle restores these values into fields,
 * and initData styles the views through resetUI. resetUI can only change views once getRootView
 * has set viewBinding. On failure the confirm button opens the order's detail web page. Otherwise
 * confirm and back close the dialog and finish a hosting PaymentActivity, while dismissBtn only
 * dismisses.
 */
package com.cb.buzzstoreui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.cb.base.dialog.BaseCenterDialog
import com.cb.buzzstoreui.databinding.DialogPayStatusBinding
import com.cb.buzzstoreui.pay.PaymentActivity
import com.facebook.appevents.l_2
import config.AppConfig
import app.router.NavigationHelper
import user.UserManager

class PayResultDialog : BaseCenterDialog() {

    /**
     * Defaults to 0, which equals PAY_FAIL, so without a bundle the failure layout is shown.
     */
    private var payResult = 0
    /**
     * Sent as order_no when the failure detail page is opened.
     */
    private var prepareOrder: String = ""

    private var viewBinding: DialogPayStatusBinding? = null

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Inflates with the dialog's own layoutInflater and no parent, so the inflater and
        // container arguments go unused.
        viewBinding = DialogPayStatusBinding.inflate(layoutInflater)
        return viewBinding?.getRoot()
    }

    override fun initView(view: View?) {
        viewBinding?.btnBack?.setOnClickListener { closeUI() }
        viewBinding?.btnConfirm?.setOnClickListener {
            // payResult is read at click time, so the button follows whatever value resetUI last
            // stored.
            when (payResult) {
                PAY_FAIL -> {
                    // The URL is built on each click, so it carries the user's token as of that
                    // click.
                    NavigationHelper.openWebPage(
                        "${AppConfig.API_HOST}/v1/payment/order/detail?app_id=${AppConfig.APP_ID}&app_key=${AppConfig.APP_KEY}" +
                                "&token=${UserManager.getInstance().getToken()}" +
                                "&order_no=$prepareOrder", false
                    )
                    dismissDialog()
                }

                else -> closeUI()
            }
        }
        viewBinding?.dismissBtn?.setOnClickListener {
            dismissDialog()
        }
    }

    override fun parseBundle(bundle: Bundle?) {
        if (bundle != null) {
            payResult = bundle.getInt("payResult", 0)
            // Calling toString on the nullable result turns a missing key into the text "null".
            prepareOrder = bundle.getString("prepareOrder").toString()
        }
    }

    override fun initData() {
        resetUI(payResult)
    }

    /**
     * Used on a fresh instance, for example from BaseChargeDialog.queryOrderResult, so the bundle
     * is the only way the values reach the dialog.
     */
    fun showResultDialog(context: Context?, result: Int, prepareOrder: String) {
        val data = Bundle()
        data.putInt("payResult", result)
        data.putString("prepareOrder", prepareOrder)
        showDialog(context, data)
    }

    /**
     * Any value other than PAY_SUCCESS takes the failure branch, so 0 and also an unexpected 5
     * both show the failure layout.
     */
    private fun resetUI(result: Int) {
        payResult = result

        if (result == PAY_SUCCESS) {
            viewBinding?.payResultImg?.setImageResource(R.drawable.icon_pay_success)
            viewBinding?.titleTv?.setText(context?.getString(R.string.successfully))
            viewBinding?.payResultTv?.setText(context?.getString(R.string.pay_success_dialog_tip))
            viewBinding?.btnBack?.visibility = View.GONE
            viewBinding?.btnConfirm?.setText(context?.getString(R.string.confirm))
            // The cast expects btnLayout to have LinearLayout parameters. A 30 margin is used when
            // confirm stands alone, and 13 when the back button is also visible.
            val layoutParams = viewBinding?.btnLayout?.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = l_2.k(context, 30f)
            layoutParams.marginEnd = l_2.k(context, 30f)
        } else {
            viewBinding?.payResultImg?.setImageResource(R.drawable.ic_pay_fail)
            viewBinding?.titleTv?.setText(context?.getString(R.string.no_payment))
            viewBinding?.payResultTv?.setText(context?.getString(R.string.pay_fail_dialog_tip))
            viewBinding?.btnBack?.visibility = View.VISIBLE
            viewBinding?.btnConfirm?.setText(context?.getString(R.string.see_detail))
            val layoutParams = viewBinding?.btnLayout?.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = l_2.k(context, 13f)
            layoutParams.marginEnd = l_2.k(context, 13f)
        }
    }

    private fun closeUI() {
        // Closing from the payment screen also finishes that activity, taking the user back past
        // it.
        if (context is PaymentActivity) {
            (context as PaymentActivity).finish()
        }
        dismissDialog()
    }

    companion object {
        const val PAY_SUCCESS: Int = 1
        const val PAY_FAIL: Int = 0
    }
}
