/*
 * Shows a VIP product popup that the user cannot cancel by tapping outside it. The popup lists
 * products in a RecyclerView and starts a recharge when one is tapped. showPopupWindow puts the
 * source in a bundle that parseBundle stores, initView attaches a VipPresenter, and initData
 * requests the product list that onVipProductList then adds to the adapter. The adapter's selected
 * position drives the row highlight and also supplies the product fields that trackPayEvent adds
 * to each analytics event.
 */
package com.cb.buzzstoreui.vip

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzstoreui.BaseChargeDialog
import com.cb.buzzstoreui.R
import com.cb.buzzstoreui.databinding.DialogChargeVipBinding
import com.cb.report.AnalyticsReporter
import com.cb.store.VipPresenter
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.getPayEventValue
import com.net.httpworker.repository.ProductRepo
import com.net.httpworker.repository.ReportRepo
import analytics.EventReporter
import app.store.PaymentListView

class VipChargeDialog : BaseChargeDialog(), PaymentListView {

    private var adapter: VipDialogAdapter? = null
    private var presenter: VipPresenter? = null
    private var dialogBinding: DialogChargeVipBinding? = null
    /**
     * Empty when the bundle has no "source" string; passed unchanged to the purchase-click report
     * and to goRecharge.
     */
    private var mSource = ""

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        dialogBinding = DialogChargeVipBinding.inflate(inflater, container, false)
        return dialogBinding?.root
    }

    override fun initData() {

        val manager = LinearLayoutManager(getContext())
        dialogBinding?.vipRecycler?.layoutManager = manager
        // If there is no context the adapter stays null, the list has no adapter, and later
        // product results are dropped.
        adapter = getContext()?.let { VipDialogAdapter(it) }
        dialogBinding?.vipRecycler?.adapter = adapter

        // Does nothing while presenter is null, so this relies on initView having already attached
        // it.
        presenter?.getVipProductListForPopup()
    }

    override fun initView(view: View?) {
        // ViewModelProvider scoped to this dialog returns the same presenter instance for as long
        // as the dialog's ViewModelStore lives.
        presenter = ViewModelProvider(this)[VipPresenter::class.java]
        presenter?.onAttachView(this)

        // Back presses and outside taps don't close the popup; the close button handler is the
        // path that dismisses it.
        setDialogCancelable(false)
        this.setDialogCanceledOnTouchOutside(false)
        dialogBinding?.closeBtn?.setOnClickListener {
            listener?.closeDialog()
            // Tracked before dismissing, so the adapter can still supply the currently selected
            // product.
            trackPayEvent("pop_recharge_close")
            dismissDialog()
        }
    }

    override fun onPaymentList(payments: List<Payment>?) {
    }

    override fun onVipProductList(products: List<Product>?) {
        // Adds the presenter's results to the adapter; a null adapter ignores them.
        adapter?.addAll(products)
    }

    override fun payFinish(successful: Boolean) {
    }

    override fun parseBundle(bundle: Bundle?) {
        mSource = bundle?.getString("source") ?: ""
    }

    override fun reportCallLocation() {
        // The report result goes to ReportCallback, whose handlers do nothing.
        ReportRepo.reportPageLocation("vip_buy", ReportCallback())
    }

    override fun setDialogWidthRate(): Float {
        return -1f
    }

    fun showPopupWindow(context: Context,source:String?) {
        val bundle = Bundle()
        // Stored under the same "source" key that parseBundle reads back.
        bundle.putString("source",source)
        showDialog(context, bundle)
        // If the adapter hasn't been built yet, this event carries no item name or amount.
        trackPayEvent("pop_recharge")
        ProductRepo.syncProducts()
    }



    private fun goChargeProduct(product: Product) {
        // The listener is told first, then the event is tracked and the purchase click is reported
        // with the stored source before the recharge starts.
        listener?.goCharge(product)
        trackPayEvent("pop_recharge_continue")

        EventReporter.reportDiamondPurchaseClick(mSource)
        goRecharge(mSource, product)
    }

    inner class VipDialogAdapter(context: Context) : BaseRVAdapter<Product>(context) {
        /**
         * Starts at 0, so the first product is highlighted and reported before any tap.
         */
        private var selectPos = 0

        fun getSelectProduct(): Product? {
            // Returns null on an empty list or an out-of-range index, e.g. selectPos 0 with no
            // products yet.
            if (mList == null || mList.isEmpty()) {
                return null
            }
            return if (selectPos in 0 until mList.size) {
                mList[selectPos]
            } else {
                null
            }
        }

        override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
            val product = mList[position]
            val productLayout = holder?.getView<ConstraintLayout>(R.id.product_layout)
            val productTv = holder?.getView<TextView>(R.id.product_tv)
            val priceTvCoin = holder?.getView<TextView>(R.id.price_tv)
            val giveProductTv = holder?.getView<TextView>(R.id.give_product_tv)
            val discountTv = holder?.getView<TextView>(R.id.discount_tv)

            giveProductTv?.text = product.bonus_describe
            productTv?.text = product.name
            // For example, a display_unit of "$" and a display_price of "4.99" show as "$ 4.99".
            priceTvCoin?.text = "${product.display_unit} ${product.display_price}"
            giveProductTv?.visibility =
                if (product.bonus_describe.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

            productLayout?.isSelected = selectPos == position

            val color = if (selectPos == position) {
                ContextCompat.getColor(
                    mContext, R.color.color_3
                )
            } else {
                ContextCompat.getColor(
                    mContext, R.color.color_9
                )
            }
            priceTvCoin?.setTextColor(color)

            if (product.discount.isNullOrEmpty()) {
                discountTv?.visibility = View.INVISIBLE
            } else {
                discountTv?.visibility = View.VISIBLE
                discountTv?.text = product.discount
            }
            productLayout?.setOnClickListener {
                // position is captured when the row is bound; rebinding every row clears the
                // previous highlight and price colour.
                selectPos = position
                notifyItemRangeChanged(0, itemCount)
                goChargeProduct(product)
            }
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_product_vip_dialog
        }
    }

    private fun trackPayEvent(name: String) {
        val payParams = getPayEventValue()
        // Every event from this dialog carries the same pop_type; the item fields are filled only
        // when a product is selected.
        payParams.pop_type = "main_vip_sku_popup"
        adapter?.getSelectProduct()?.let {
            payParams.item_name = it.name
            payParams.item_money_amount = it.goo_price
        }
        AnalyticsReporter.trackEvent(name, payParams.toMap())
    }

    companion object {
        /** The close button's handler, as initView sets it. */
        fun handleCloseClick(dialog: VipChargeDialog, view: View) {
            dialog.listener?.closeDialog()
            dialog.trackPayEvent("pop_recharge_close")
            dialog.dismissDialog()
        }
    }
}
