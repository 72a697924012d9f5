/*
 * Shows a VIP offer built from the shared ProductLoader.vipProduct rather than from a passed-in
 * product. That value is read again on display, on buy and for each event, so each read sees its
 * current value. showPopupWindow stores only the source, shows the dialog, reports the show and
 * then calls ProductRepo.loadProducts. Back and outside taps are ignored, so the dialog closes
 * only through the close button, a recharge that goRecharge reports as started, or a successful
 * payFinish. initView also runs an endless pulse on animView, tied to the root view's window
 * attachment.
 */
package com.cb.buzzstoreui.coin

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.EventReporter
import billing.BillingLogPayload
import com.cb.buzzstoreui.BaseChargeDialog
import com.cb.buzzstoreui.R
import com.cb.buzzstoreui.databinding.DialogChargeWillingnessCoinBinding as DialogVipChargeWillingnessCoinBinding
import com.cb.report.AnalyticsReporter
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.getPayEventValue
import com.net.httpworker.repository.ProductRepo
import org.json.JSONArray
import org.json.JSONObject
import app.store.PaymentListCallback
import app.store.ProductLoader

class VipChargeWillingnessDialog : BaseChargeDialog() {

    private var mSource: String = ""
    private var dialogBinding: DialogVipChargeWillingnessCoinBinding? = null

    override fun parseBundle(bundle: Bundle?) {
        mSource = bundle?.getString("source") ?: ""
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        dialogBinding = DialogVipChargeWillingnessCoinBinding.inflate(inflater, container, false)
        return dialogBinding?.root
    }

    override fun initData() {
        val product = ProductLoader.vipProduct
        // Unit and price are joined with no space before going into the only_price string
        // resource.
        dialogBinding?.priceTv?.text =
            context?.getString(R.string.only_price, "${product?.display_unit}${product?.display_price}")
        dialogBinding?.productTv?.text = product?.name
        dialogBinding?.giveProductTv?.text = product?.bonus_describe
        if (product?.discount.isNullOrEmpty()) {
            // INVISIBLE keeps the discount label's space reserved in the layout.
            dialogBinding?.discountTv?.visibility = View.INVISIBLE
        } else {
            dialogBinding?.discountTv?.visibility = View.VISIBLE
            dialogBinding?.discountTv?.text = product?.discount
        }
        ProductRepo.productService
            .getWaysProducts(BillingLogPayload().toRequestBody())
            .compose(ProductRepo.forActivity(null))
            .subscribe(PaymentListCallback(null))
    }

    override fun initView(view: View?) {
        setDialogCancelable(false)//用户点击返回键是否关闭
        setDialogCanceledOnTouchOutside(false)//点击Dialog外部是否取消
        dialogBinding?.closeBtn?.setOnClickListener {
            trackPayEvent("pop_recharge_close")
            listener?.closeDialog()
            dismissDialog()
        }
        dialogBinding?.buyBtn?.setOnClickListener {
            // The continue event is sent before the null check, so it is reported even when no VIP
            // product is loaded.
            trackPayEvent("pop_recharge_continue")
            val product: Product? = ProductLoader.vipProduct
            product?.let {
                goChargeProduct(it)
            }
        }

        // Scale and alpha both come from the same interpolated fraction, and alpha falls as scale
        // grows. At fraction 0.5 the scale is 0.9 and alpha is 0.5. At fraction 0.9 the scale is
        // 0.98, and the alpha of 0.1 is raised to the 0.2 floor.
        val scaleAni = ValueAnimator.ofFloat(0.8f, 1.0f)
        scaleAni.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            val fraction = animation.animatedFraction
            var alphaValue = 1 - fraction
            // 透明度最低为0.2
            alphaValue = if (alphaValue < 0.2f) {
                0.2f
            } else {
                alphaValue
            }
            dialogBinding?.animView?.apply {
                scaleX = value
                scaleY = value
                alpha = alphaValue
            }
        }
        scaleAni.duration = 500
        scaleAni.repeatMode = ValueAnimator.REVERSE
        scaleAni.repeatCount = ValueAnimator.INFINITE
        scaleAni.start()
        // Cancelling on detach stops the infinite animator once the view leaves the window. Cancel
        // clears isStarted, so a later reattach starts it again, while the check skips a restart
        // when start above already runs it.
        dialogBinding?.root?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!scaleAni.isStarted) scaleAni.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                scaleAni.cancel()
            }
        })
    }

    override fun payFinish(successful: Boolean) {
        if (successful) {
            dismissDialog()
        }
    }

    private fun goChargeProduct(product: Product) {
        // Here the continue event comes from the buy click handler. The dialog closes only when
        // goRecharge returns true.
        listener?.goCharge(product)
        EventReporter.reportDiamondPurchaseClick(mSource)
        if (goRecharge(mSource, product)) {
            dismissDialog()
        }
    }

    override fun setDialogWidthRate(): Float = -1f

    fun showPopupWindow(context: Context, source: String?) {
        val bundle = Bundle()
        bundle.putString("source", source)
        showDialog(context, bundle)
        // The show event is built from the current vipProduct before loadProducts is called.
        trackPayEvent("pop_recharge")
        ProductRepo.loadProducts()
    }

    /**
     * Item fields and a one-element package array are filled only when vipProduct is set. Example:
     * id 7 gives [{"package_id":"7",...}], with all values as strings.
     */
    private fun trackPayEvent(eventName: String) {
        val product: Product? = ProductLoader.vipProduct
        val payEventValue = getPayEventValue()
        payEventValue.pop_type = "will_vip_sku_popup"
        payEventValue.pop_code = "8401"
        val jsonArray = JSONArray()
        product?.let {
            payEventValue.item_id = it.id.toString()
            payEventValue.item_name = it.name
            payEventValue.item_money_amount = it.goo_price
            val json = JSONObject()
            json.put("package_id", "${it.id}")
            json.put("package_name", "${it.name}")
            json.put("package_price", "${it.goo_price}")
            jsonArray.put(json)
        }
        payEventValue.packages_show_v1 = jsonArray
        AnalyticsReporter.trackEvent(eventName, payEventValue.toMap())
    }

    override fun reportCallLocation() {

    }
}
