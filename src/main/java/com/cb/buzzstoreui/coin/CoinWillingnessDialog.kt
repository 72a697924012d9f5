/*
 * Shows a popup for the single product held in `ProductLoader.firstChargeProduct`. A view in the
 * popup pulses endlessly in scale and alpha. `initData` fills the texts from that product and
 * requests the payment ways. Tapping the main area charges the product. The dialog closes when
 * `goRecharge` returns true or when `payFinish` reports success. `track` re-reads the same loader
 * product each time, so its events describe whatever product the loader holds at that moment.
 */
package com.cb.buzzstoreui.coin

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.store.PaymentListCallback
import app.store.ProductLoader

import com.cb.buzzstoreui.BaseChargeDialog
import com.cb.buzzstoreui.R
import com.cb.buzzstoreui.databinding.DialogChargeWillingnessCoinBinding
import com.cb.report.AnalyticsReporter
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.payEventValue
import com.net.httpworker.repository.ProductRepo

import billing.BillingLogPayload

import analytics.EventReporter

class CoinWillingnessDialog : BaseChargeDialog() {

    private var dialogBinding: DialogChargeWillingnessCoinBinding? = null
    private var mSource = ""

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        dialogBinding = DialogChargeWillingnessCoinBinding.inflate(inflater, container, false)
        return dialogBinding?.root
    }

    override fun initData() {

        val product: Product? = ProductLoader.firstChargeProduct
        dialogBinding?.priceTv?.text = context?.getString(
            R.string.only_price, "${product?.display_unit}${product?.display_price}"
        )
        dialogBinding?.productTv?.text = product?.name
        dialogBinding?.giveProductTv?.text = product?.bonus_describe
        // With no product, `discount` is null, so the discount label is hidden.
        if (product?.discount.isNullOrEmpty()) {
            dialogBinding?.discountTv?.visibility = View.INVISIBLE
        } else {
            dialogBinding?.discountTv?.visibility = View.VISIBLE
            dialogBinding?.discountTv?.text = product?.discount
        }

        // Requests the payment ways whenever the dialog's data is set up.
        val callback = PaymentListCallback(null)
        val payload = BillingLogPayload()
        // The request is sent every time `initData` runs, with an empty payload built here and a
        // callback constructed with null.
        ProductRepo.productService.getWaysProducts(payload.toRequestBody())
            .compose(ProductRepo.forActivity(null)).subscribe(callback)

    }

    override fun initView(view: View?) {

        setDialogCancelable(false)
        setDialogCanceledOnTouchOutside(false)
        dialogBinding?.closeBtn?.setOnClickListener {
            track("pop_recharge_close")
            listener?.closeDialog()
            dismissDialog()
        }

        // The tap is always tracked, but no charge starts while the loader has no product.
        dialogBinding?.clMain?.setOnClickListener {
            track("pop_recharge_continue")
            ProductLoader.firstChargeProduct?.let {
                goChargeProduct(it)
            }
        }


        // The scale follows the animated value, from 0.8 to 1. The alpha is `1 - fraction`,
        // floored at 0.2. For example, fraction 0.5 gives alpha 0.5, and fraction 0.9 gives 0.2
        // instead of 0.1.
        val listener = ValueAnimator.AnimatorUpdateListener {
            val f = it.animatedValue as Float
            val alpha = Math.max(1 - it.animatedFraction, 0.2f)
            dialogBinding?.animView?.scaleX = f
            dialogBinding?.animView?.scaleY = f
            dialogBinding?.animView?.alpha = alpha
        }
        val scaleAnim = ValueAnimator.ofFloat(0.8f, 1f)
        scaleAnim.addUpdateListener(listener)
        scaleAnim.duration = 500
        // Each 500 ms pass plays back in reverse, and the animation repeats without end.
        scaleAnim.repeatMode = ValueAnimator.REVERSE
        scaleAnim.repeatCount = ValueAnimator.INFINITE
        scaleAnim.start()
        // Ties the endless animator to the window. Detaching cancels it, and re-attaching starts
        // it again only if it is not already running.
        dialogBinding?.root?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!scaleAnim.isStarted) scaleAnim.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                scaleAnim.cancel()
            }
        })


    }

    override fun setDialogWidthRate(): Float {
        return -1f
    }

    override fun payFinish(success: Boolean) {
        // A failed payment leaves the popup open.
        if (success) {
            dismissDialog()
        }
    }


    private fun goChargeProduct(product: Product) {
        listener?.goCharge(product)
        EventReporter.reportDiamondPurchaseClick(mSource)
        // The popup closes at once only when `goRecharge` returns true. Otherwise it waits for
        // `payFinish`.
        if (goRecharge(mSource, product)) {
            dismissDialog()
        }
    }

    /**
     * 统计事件
     */
    private fun track(event: String) {
        val product = ProductLoader.firstChargeProduct
        val payEvent = payEventValue
        payEvent.pop_type = "will_coin_sku_popup"
        if (product != null) {
            payEvent.item_name = product.name
            payEvent.item_money_amount = product.goo_price
        }
        AnalyticsReporter.trackEvent(event, payEvent.toMap())
    }


    override fun parseBundle(bundle: Bundle?) {
        mSource = bundle?.getString("source") ?: ""
    }

    /**
     * The "pop_recharge" event fires right after `showDialog`, using the loader's product at that
     * moment.
     */
    fun showPopupWindow(context: Context, source: String?) {
        val bundle = Bundle()
        bundle.putString("source", source)
        showDialog(context, bundle)
        track("pop_recharge")
        ProductRepo.loadProducts()
    }

    /**
     * This popup reports no page location.
     */
    override fun reportCallLocation() {
    }
}
