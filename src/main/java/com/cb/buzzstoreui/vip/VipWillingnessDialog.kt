/*
 * Offers a single VIP product for purchase in a dialog built on BaseChargeDialog. showPopupWindow
 * packs the source and product into a Bundle and shows the dialog, parseBundle reads them back,
 * initData fills either a priced text card or a full-size remote image, and initView wires a
 * pulsing animation plus the close and charge clicks. The product and mSource fields are shared by
 * all of these and by trackPayEvent, which reports the show, continue and close events for
 * whatever product is held at that moment. A successful payFinish closes the dialog.
 */
package com.cb.buzzstoreui.vip

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.store.PaymentListCallback
import analytics.EventReporter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.buzzstoreui.BaseChargeDialog
import com.cb.buzzstoreui.databinding.DialogChargeWillingnessVipBinding
import com.cb.report.AnalyticsReporter
import com.library.common.ext.hide
import com.library.common.ext.show
import com.net.httpworker.entity.getPayEventValue
import com.net.httpworker.entity.Product
import com.net.httpworker.repository.ProductRepo
import image.ImageLoader
import billing.BillingLogPayload
import org.json.JSONArray
import org.json.JSONObject

class VipWillingnessDialog : BaseChargeDialog() {
    private lateinit var binding: DialogChargeWillingnessVipBinding
    private var product: Product? = null
    private var mSource: String = ""

    /**
     * Does nothing when product is null. The dialog is dismissed here only when goRecharge returns
     * true; otherwise it stays open, and payFinish may still close it later.
     */
    private fun goChargeProduct(product: Product?) {
        product?.let {
            listener?.goCharge(product)
            trackPayEvent("pop_recharge_continue")
            EventReporter.reportDiamondPurchaseClick(mSource)
            if (goRecharge(mSource, product)) {
                dismissDialog()
            }
        }
    }

    /**
     * packages_show_v1 always gets an array, holding one entry for the current product or none
     * when product is null, so the event is still sent without item fields.
     */
    private fun trackPayEvent(eventName: String) {
        val payEvent = getPayEventValue()
        payEvent.pop_type = "first_vip_popup"
        payEvent.pop_code = "8002"

        val packages = JSONArray()
        product?.let {
            payEvent.item_id = "${product!!.id}"
            payEvent.item_name = product!!.name
            payEvent.item_money_amount = product!!.goo_price

            // This local JSONObject shadows the product field, which is why the values below are
            // read through this.product.
            val product = JSONObject()
            product.put("package_id", "${this.product?.id}")
            product.put("package_name", "${this.product?.name}")
            product.put("package_price", "${this.product?.goo_price}")
            packages.put(product)
        }
        payEvent.packages_show_v1 = packages
        AnalyticsReporter.trackEvent(eventName, payEvent.toMap())
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogChargeWillingnessVipBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initData() {
        // A null product also takes this branch, since isNullOrEmpty is true for null; the
        // interpolated texts then read "null", for example tvDiscount shows "null".
        if (product?.link_url.isNullOrEmpty()) {
            binding!!.tvPriceUnit.setText(product?.display_unit)
            binding!!.tvPrice.setText(product?.display_price)
            binding!!.tvDiscount.setText("${product?.discount}")
            binding!!.tvVipTitle.setText(product?.name)
            binding!!.tvNormalPrice.setText("normaily ${product?.original_price}")
            binding!!.tvNormalPrice.paint.isAntiAlias = true
            // OR-ing the flag keeps the paint's existing flags and adds a strike-through across
            // the original price.
            binding!!.tvNormalPrice.paint.flags =
                binding!!.tvNormalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.cslRealContent.hide()
            binding.ivWholeBg.show()
            val context = requireContext()
            val linkUrl = product?.link_url
            val imageView = binding.ivWholeBg
            ImageLoader.requestOptions = null
            try {
                if (ImageLoader.requestOptions == null) {
                    Glide.with(context).load(linkUrl).into(imageView)
                } else {
                    val builder: RequestBuilder<Drawable> = Glide.with(context).load(linkUrl)
                    builder.apply(ImageLoader.requestOptions!!).into(imageView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs after either branch, so every initData call sends one product request, whose result
        // goes to the PaymentListCallback.
        val callback = PaymentListCallback(null)
        val payload = BillingLogPayload()
        ProductRepo.productService
            .getWaysProducts(payload.toRequestBody())
            .compose(ProductRepo.forActivity(null))
            .subscribe(callback)
    }

    override fun initView(view: View?) {
        setDialogCancelable(true)
        setDialogCanceledOnTouchOutside(true)
        // The value runs from 0.8 to 1 over 500 ms, then reverses, without end; scale follows the
        // value while alpha is 1 minus the fraction, floored at 0.2. Halfway, the fraction is 0.5,
        // so scale is 0.9 and alpha 0.5; at the end, alpha is 0.2.
        val valueAnimator = ValueAnimator.ofFloat(0.8f, 1f).apply {
            addUpdateListener {
                val animatedValue = it.animatedValue as Float
                val animatedFraction = it.animatedFraction
                val alpha = 1 - animatedFraction
                val invokeCoerceAtLeast = alpha.coerceAtLeast(0.2f)
                binding.animView.scaleX = animatedValue
                binding.animView.scaleY = animatedValue
                binding.animView.alpha = invokeCoerceAtLeast
            }
            duration = 500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
        valueAnimator.start()
        // The animation stops when the dialog views leave the window and resumes if they return.
        binding.animView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!valueAnimator.isStarted) valueAnimator.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                valueAnimator.cancel()
            }
        })
        // The animator is cancelled before the close is reported and the dialog dismissed.
        binding.ivClose.setOnClickListener {
            valueAnimator.cancel()
            listener?.closeDialog()
            trackPayEvent("pop_recharge_close")
            dismissDialog()
        }
        val chargeClickListener = View.OnClickListener {
            goChargeProduct(product)
        }
        // The button and the full-size image share one listener, so tapping either starts the same
        // charge flow; ?. skips any null entry.
        for (clickView in arrayOf<View?>(binding.btnSend, binding.ivWholeBg)) {
            clickView?.setOnClickListener(chargeClickListener)
        }
    }

    override fun parseBundle(args: Bundle?) {
        // A missing source becomes an empty string, while a missing product stays null, which
        // makes goChargeProduct a no-op.
        mSource = args?.getString("source") ?: ""
        product = args?.getParcelable("product")
    }

    override fun setDialogWidthRate(): Float {
        return 0.9f
    }

    fun showPopupWindow(context: Context, source: String?, product: Product) {
        val args = Bundle()
        args.putString("source", source)
        args.putParcelable("product", product)
        showDialog(context, args)
        // Runs after showDialog, so the event carries the product field as it stands at this
        // point.
        trackPayEvent("pop_recharge")
        ProductRepo.syncProducts()
    }

    override fun payFinish(successful: Boolean) {
        // On failure the dialog stays open.
        if (successful) {
            dismissDialog()
        }
    }

    override fun reportCallLocation() {
        // empty
    }
}
