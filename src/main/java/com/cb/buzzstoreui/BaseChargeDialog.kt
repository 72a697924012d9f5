/*
 * Runs a recharge for a product and turns the payment callbacks into dialog results. goRecharge
 * registers this dialog as the shared ProductPayHelper callback, then either starts payment
 * directly or opens PaymentActivity. Helper callbacks hand a Pay to PayClient with this dialog as
 * listener. A success triggers an order query whose answer, queryOrderResult, opens a
 * PayResultDialog. Subclasses supply reportCallLocation and payFinish, which the success, cancel
 * and fail paths call.
 */
package com.cb.buzzstoreui

import charge.ChargeDialogListener
import com.cb.base.dialog.BaseCenterDialog
import com.cb.buzzstoreui.pay.PaymentActivity
import com.cb.pay.Pay
import com.cb.pay.PayClient
import com.cb.store.ProductPayHelper
import com.net.httpworker.entity.Product
import common.VideoAllCallBack
import app.action.Logger
import pay.webview.PayListener
import app.store.ProductLoader
import user.UserManager

abstract class BaseChargeDialog : BaseCenterDialog(), PayListener, ProductPayHelper.PayCallback {

    var listener: ChargeDialogListener? = null

    abstract fun reportCallLocation()

    abstract fun payFinish(successful: Boolean)

    /**
     * Returns true only when PaymentActivity was opened; it returns false both when no payment
     * methods are loaded and when payment starts directly.
     */
    fun goRecharge(source: String, product: Product): Boolean {
        // Registered before any early return, so helper callbacks reach this dialog even when
        // goRecharge returns false.
        ProductPayHelper.getInstance().payCallback = this

        val paymentList = ProductLoader.paymentList
        if (paymentList.isNullOrEmpty()) {
            return false
        }

        // This login type skips the payment picker and pays with the first payment method
        if (UserManager.getInstance().getLoginType() == 4) {
            ProductPayHelper.getInstance().startPay(source, paymentList[0], product)
            return false
        } else {
            // Only product types 1 and 4 set the prepare-order flag passed to PaymentActivity.
            val isCreatePrepareOrder =
                product.type == 1 || product.type == 4
            // Needs the dialog to be attached, since context is force-unwrapped.
            PaymentActivity.start(
                context!!, product, arrayListOf(*paymentList.toTypedArray()),
                1, isCreatePrepareOrder, source
            )
            return true
        }
    }

    override fun launchPayPayment(pay: Pay) {
        VideoAllCallBack.dismissLoading()
        activity?.let {
            PayClient.getInstance().launchPay(it, pay, this)
        }
    }

    override fun generatePayFailure() {
        VideoAllCallBack.dismissLoading()
    }

    /**
     * Loading is shown again while queryOrder runs, and queryOrderResult hides it. payFinish(true)
     * runs as soon as the query is issued, before its result arrives.
     */
    override fun onPaySuccess(payMethod: Int, orderNo: String?, extra: String?) {
        VideoAllCallBack.dismissLoading()
        VideoAllCallBack.showToast(R.string.payment_now_tip)
        VideoAllCallBack.showLoading(this)
        ProductPayHelper.getInstance().queryOrder(payMethod, 1, orderNo!!, extra!!)
        payFinish(true)
    }

    override fun onPayCancel(payMethod: Int, orderNo: String?, extra: String?) {
        VideoAllCallBack.dismissLoading()
        Logger.getInstance().d("onPayCancel:$extra");
        reportCallLocation()
        payFinish(false)
    }

    /**
     * Failure takes the same path as cancel.
     */
    override fun onPayFail(payMethod: Int, orderNo: String?, extra: String?) {
        VideoAllCallBack.dismissLoading()
        Logger.getInstance().d("onPayFail:$extra");
        reportCallLocation()
        payFinish(false)
    }

    override fun queryOrderResult(successful: Boolean, orderId: String?) {
        VideoAllCallBack.dismissLoading()
        PayResultDialog().showResultDialog(
            context,
            if (successful) PayResultDialog.PAY_SUCCESS else PayResultDialog.PAY_FAIL,
            orderId!!
        )
    }

    fun setLaunchPayPaymentListener() {
        ProductPayHelper.getInstance().payCallback = this
    }

    fun setChargeListener(listener: ChargeDialogListener?) {
        this.listener = listener
    }

}
