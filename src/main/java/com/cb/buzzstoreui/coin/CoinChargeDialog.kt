/*
 * Shows a coin-charge popup that cannot be cancelled by back press or outside touch, and lists
 * coin products in a vertical list. `DiamondsPresenter` fetches the products. `initView` creates
 * the presenter and attaches this dialog as its view. `initData` then builds the adapter and asks
 * the presenter for the popup product list and the payments. `presenter` is set only in
 * `initView`, so if `initData` ran first its requests would be skipped. Products come back through
 * `onDiamondsList` and are added to the adapter. Tapping a row selects it and starts a charge at
 * once. Analytics events read the adapter's current selection.
 */
package com.cb.buzzstoreui.coin

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.store.ProductListView

import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper

import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzstoreui.BaseChargeDialog
import com.cb.buzzstoreui.R
import com.cb.buzzstoreui.databinding.DialogChargeCoinBinding
import com.cb.report.AnalyticsReporter
import com.cb.store.DiamondsPresenter
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.payEventValue
import com.net.httpworker.repository.ProductRepo
import com.net.httpworker.repository.ReportRepo

import analytics.EventReporter

import rx.ResponseObserver

class CoinChargeDialog : BaseChargeDialog(), ProductListView {

    /**
     * Null until `getRootView` inflates it, which is why every use is null-safe.
     */
    private var dialogBinding: DialogChargeCoinBinding? = null
    /**
     * Filled by `parseBundle` from the "source" key, and empty when that key is missing. It is
     * passed to `goRecharge` and to the purchase-click report.
     */
    private var mSource = ""
    private var presenter: DiamondsPresenter? = null

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        dialogBinding = DialogChargeCoinBinding.inflate(inflater, container, false)
        return dialogBinding?.root
    }

    override fun initData() {
        val ll = LinearLayoutManager(this.context)
        dialogBinding?.coinRecycler?.layoutManager = ll
        // With no context the adapter stays null. Product lists are then dropped and `track` sends
        // no item fields.
        adapter = context?.let { CoinDialogAdapter(it) }
        dialogBinding?.coinRecycler?.adapter = adapter
        presenter?.getDiamondsListForPopup()
        presenter?.getPayment()
    }

    override fun initView(view: View?) {
        presenter =
            ViewModelProvider(this).get(DiamondsPresenter::class.java)
        presenter?.onAttachView(this)

        setDialogCancelable(false)
        setDialogCanceledOnTouchOutside(false)
        // The assignment replaces all other paint flags with underline only, so antialiasing is
        // switched back on just below.
        dialogBinding?.enterShop?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        dialogBinding?.enterShop?.paint?.isAntiAlias = true
        dialogBinding?.closeBtn?.setOnClickListener {
            track("pop_recharge_close")
            listener?.closeDialog()
            dismissDialog()
        }

        dialogBinding?.enterShop?.setOnClickListener {
            // The store is opened with the fixed source "coin_popup_to_store" rather than this
            // dialog's `mSource`.
            ARouterHelper.getInstance().build("/store/diamonds/activity")
                .withString("source", "coin_popup_to_store").navigation()
            listener?.closeDialog()
            dismissDialog()
        }

    }


    private var adapter: CoinDialogAdapter? = null

    /**
     * An inner class, so that a row click can reach the dialog's `goChargeProduct`.
     */
    inner class CoinDialogAdapter(context: Context) : BaseRVAdapter<Product>(context) {

        /**
         * Starts at 0, so the first row is drawn selected, and is reported by `getSelectProduct`
         * before any tap.
         */
        private var selectPos = 0
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_product_coin_dialog
        }

        override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
            val item = mList[position]
            val productLayout = holder?.getView(R.id.product_layout) as ConstraintLayout?
            val productTv = holder?.getView(R.id.product_tv) as TextView?
            val priceTv = holder?.getView(R.id.price_tv) as TextView?
            val giveProductTv = holder?.getView(R.id.give_product_tv) as TextView?
            val discountTv = holder?.getView(R.id.discount_tv) as TextView?
            giveProductTv?.text = item.bonus_describe
            productTv?.text = item.name
            priceTv?.text = "${item.display_unit} ${item.display_price}"
            giveProductTv?.visibility = if (item.bonus_describe.isNullOrEmpty()) View.INVISIBLE
            else View.VISIBLE

            productLayout?.isSelected = position == selectPos

            val color = if (position == selectPos) ContextCompat.getColor(mContext, R.color.color_3)
            else ContextCompat.getColor(mContext, R.color.color_9)
            priceTv?.setTextColor(color)

            if (item.discount.isNullOrEmpty())
                discountTv?.visibility = View.INVISIBLE
            else {
                discountTv?.visibility = View.VISIBLE
                discountTv?.text = item.discount
            }
            // `position` is captured at bind time. A tap updates the selection and then charges
            // that product immediately.
            productLayout?.setOnClickListener {
                selectPos = position
                // The previously selected index is not kept, so every row is rebound to clear the
                // old highlight and draw the new one.
                notifyItemRangeChanged(0, itemCount)
                goChargeProduct(item)
            }
        }

        /**
         * Returns null for an empty list or an out-of-range index. For example, `selectPos` 0 with
         * no products yet gives null.
         */
        fun getSelectProduct(): Product? {
            if (mList.isNullOrEmpty()) return null
            return if (selectPos >= 0 && selectPos < mList.size) mList.get(selectPos) else null
        }
    }

    override fun setDialogWidthRate(): Float {
        return -1f
    }

    override fun onMyBalance(header: Int) {

    }

    override fun onDiamondsList(list: List<Product>?) {
        // A null or empty list leaves the adapter untouched.
        if (!list.isNullOrEmpty()) {
            adapter?.addAll(list)
        }
    }

    override fun onNewUserPackage(product: Product?) {

    }

    override fun onFirstChargePackage(product: Product?) {

    }

    override fun onCoinWillnessProduct(product: Product?) {

    }

    override fun onPaymentList(payments: List<Payment>?) {

    }


    override fun payFinish(success: Boolean) {

    }


    /**
     * `track` runs after the click handler has already moved `selectPos` to this product, so the
     * event names it.
     */
    private fun goChargeProduct(product: Product) {
        listener?.goCharge(product)
        track("pop_recharge_continue")
        EventReporter.reportDiamondPurchaseClick(mSource)
        goRecharge(mSource, product)
    }

    /**
     * 统计事件
     */
    private fun track(event: String) {
        val payEvent = payEventValue
        payEvent.pop_type = "main_coin_sku_popup"
        // The item fields are set only when a product is selected. Otherwise they go out as
        // `payEventValue` provides them.
        val selectPrice = adapter?.getSelectProduct()
        if (selectPrice != null) {
            payEvent.item_name = selectPrice.name
            payEvent.item_money_amount = selectPrice.goo_price
        }
        AnalyticsReporter.trackEvent(event, payEvent.toMap())
    }

    override fun parseBundle(bundle: Bundle?) {
        mSource = bundle?.getString("source") ?: ""
    }

    fun showPopupWindow(context: Context, source: String?) {
        val bundle = Bundle()
        bundle.putString("source", source)
        showDialog(context, bundle)
        // Sent right after `showDialog`. It carries an item only if the adapter already holds
        // products at that moment.
        track("pop_recharge")
        ProductRepo.loadProducts()
    }

    /**
     * Both outcomes of the location report are ignored.
     */
    class ReportCallback : ResponseObserver<Any>() {
        override fun onSuccess(response: BaseResponse<Any>?) {
        }

        override fun onFailure(throwable: Throwable?) {
        }
    }

    override fun reportCallLocation() {
        ReportRepo.reportPageLocation(
            "gold_buy",
            ReportCallback()
        )
    }

    companion object {
        /** The close button's handler, as initView sets it. */
        fun onCloseClick(dialog: CoinChargeDialog, view: View) {
            // `track` is private, but the companion can call it because it belongs to the same
            // class.
            dialog.track("pop_recharge_close")
            dialog.listener?.closeDialog()
            dialog.dismissDialog()
        }
    }
}
