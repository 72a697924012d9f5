/*
 * Shows a first-purchase offer for one Product passed in through a Bundle, either as price and
 * bonus text or, when the product has a link_url, as one full background image. showPopupWindow
 * packs the source and product into the bundle, and parseBundle reads them back into mSource and
 * product. getRootView creates the binding that initData and initView then fill through safe
 * calls. Buying, closing and the first show are each reported through trackPayEvent, and payFinish
 * closes the dialog after a successful payment.
 */
package com.cb.buzzstoreui.coin

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.EventReporter
import billing.BillingLogPayload
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.buzzstoreui.BaseChargeDialog
import com.cb.buzzstoreui.databinding.DialogFirstChargeBinding
import com.cb.report.AnalyticsReporter
import com.library.common.ext.hide
import com.library.common.ext.show
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.getPayEventValue
import com.net.httpworker.repository.ProductRepo
import image.ImageLoader
import org.json.JSONArray
import org.json.JSONObject
import app.store.PaymentListCallback

class FirstChargeDialog : BaseChargeDialog() {

    /**
     * Falls back to "" when the bundle has no "source" string.
     */
    private var mSource: String = ""
    private var dialogBinding: DialogFirstChargeBinding? = null
    /**
     * Only parseBundle sets this; while it is null no purchase starts and events carry no item
     * data.
     */
    private var product: Product? = null

    override fun parseBundle(bundle: Bundle?) {
        mSource = bundle?.getString("source") ?: ""
        product = bundle?.getParcelable("product")
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        dialogBinding = DialogFirstChargeBinding.inflate(inflater, container, false)
        return dialogBinding?.root
    }

    override fun initData() {
        // Null products, null links and empty links all go to the text layout: a null product or
        // link makes the left side null, and null != false is true. Only a non-empty link_url
        // gives false and shows the image.
        if (product?.link_url?.isNullOrEmpty() != false) {
            dialogBinding?.originPriceTv?.text =
                "${product?.display_unit} ${product?.original_price}"
            dialogBinding?.discountPriceTv?.text =
                "${product?.display_unit} ${product?.display_price}"
            dialogBinding?.productTv?.text = product?.name
            dialogBinding?.giveProductTv?.text = product?.bonus_describe
            dialogBinding?.giveProductTv?.visibility =
                if (product?.bonus_describe.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        } else {
            // 有链接图时只显示整张背景图
            dialogBinding?.cslRealContent?.hide()
            dialogBinding?.ivWholeBg?.show()
            val context = requireContext()
            val linkUrl = product?.link_url
            val imageView = dialogBinding?.ivWholeBg
            ImageLoader.requestOptions = null
            // Loading is skipped when the binding is gone, and any exception thrown while starting
            // the Glide request is only printed.
            if (imageView != null) {
                try {
                    val options = ImageLoader.requestOptions
                    if (options == null) {
                        Glide.with(context).load(linkUrl).into(imageView)
                    } else {
                        val builder: RequestBuilder<Drawable> = Glide.with(context).load(linkUrl)
                        builder.apply(options).into(imageView)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Sends a product-list request in both layouts; its result goes to PaymentListCallback,
        // and nothing in this dialog reads it.
        ProductRepo.productService
            .getWaysProducts(BillingLogPayload().toRequestBody())
            .compose(ProductRepo.forActivity(null))
            .subscribe(PaymentListCallback(null))
    }

    override fun initView(view: View?) {
        setDialogCancelable(true)//用户点击返回键关闭
        setDialogCanceledOnTouchOutside(true)//点击Dialog外部是否取消
        // Assigning flags replaces every paint flag, anti-aliasing included, so the next line
        // turns anti-aliasing back on.
        dialogBinding?.closeBtn?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        dialogBinding?.closeBtn?.paint?.isAntiAlias = true// 抗锯齿
        // Dismisses on every tap, even when product is null and no purchase is attempted.
        val buyClickListener = View.OnClickListener {
            product?.let {
                goChargeProduct(it)
            }
            dismissDialog()
        }
        // In the image-only layout, a tap anywhere on the picture starts the purchase.
        for (clickView in arrayOf<View?>(dialogBinding?.buyBtn, dialogBinding?.ivWholeBg)) {
            clickView?.setOnClickListener(buyClickListener)
        }
        dialogBinding?.closeBtn?.setOnClickListener {
            trackPayEvent("pop_recharge_close")
            listener?.closeDialog()
            dismissDialog()
        }
    }

    /**
     * The listener call, the continue event and the click report all happen before goRecharge, so
     * they are recorded even when no recharge starts. This method closes the dialog only when
     * goRecharge returns true.
     */
    private fun goChargeProduct(product: Product) {
        listener?.goCharge(product)
        trackPayEvent("pop_recharge_continue")
        EventReporter.reportDiamondPurchaseClick(mSource)
        if (goRecharge(mSource, product)) {
            dismissDialog()
        }
    }

    override fun setDialogWidthRate(): Float = -1f

    /**
     * The keys must match those parseBundle reads. The show event reads the product field, not
     * this argument.
     */
    fun showPopupWindow(context: Context, source: String?, product: Product) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putParcelable("product", product)
        showDialog(context, bundle)
        trackPayEvent("pop_recharge")
    }

    override fun payFinish(successful: Boolean) {
        if (successful) {
            dismissDialog()
        }
    }

    /**
     * Item fields and a one-element package array are filled only when product is set. Otherwise
     * the array stays empty. Example: id 12 gives [{"package_id":"12",...}], with every value
     * turned into a string.
     */
    private fun trackPayEvent(eventName: String) {
        val payEventValue = getPayEventValue()
        payEventValue.pop_type = "first_sku_popup"
        payEventValue.pop_code = "8301"
        val jsonArray = JSONArray()
        product?.let { product ->
            payEventValue.item_id = product.id.toString()
            payEventValue.item_name = product.name
            payEventValue.item_money_amount = product.goo_price
            val json = JSONObject()
            json.put("package_id", "${product.id}")
            json.put("package_name", "${product.name}")
            json.put("package_price", "${product.goo_price}")
            jsonArray.put(json)
        }
        payEventValue.packages_show_v1 = jsonArray
        AnalyticsReporter.trackEvent(eventName, payEventValue.toMap())
    }

    override fun reportCallLocation() {

    }
}
