/*
 * Shows one product with its price and a list of payment methods, lets the user pick one (the
 * first is preselected), and starts payment through ProductPayHelper and PayClient. initData reads
 * the product, payments and flags from the extras that start() writes. It drops payments whose
 * minimum_limit exceeds the product price and fills the adapter, then refreshPayList replaces that
 * list with one fetched from the server. The activity registers itself as ProductPayHelper's
 * payCallback, which is cleared in onDestroy; launchPayPayment hands the order to PayClient, whose
 * PayListener callbacks lead to queryOrder and finally a result dialog. initData uses viewBinding
 * and paymentAdapter, so initViewBinding and initView must run before it.
 */
package com.cb.buzzstoreui.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.Logger
import analytics.EventParams
import analytics.EventReporter
import common.VideoAllCallBack
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.basics.BaseActivity
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.buzzstoreui.PayResultDialog
import com.cb.buzzstoreui.R
import com.cb.buzzstoreui.adapter.NormalPaymentAdapter
import com.cb.buzzstoreui.databinding.ActivityPaymentBinding
import com.cb.pay.Pay
import com.cb.pay.PayClient
import com.cb.report.AnalyticsReporter
import com.cb.store.ProductPayHelper
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.payEventValue
import com.net.httpworker.repository.ProductRepo
import com.net.httpworker.repository.ReportRepo
import listener.PaymentListListener
import billing.BillingLogPayload
import org.greenrobot.eventbus.Subscribe
import event.EventMessage
import org.greenrobot.eventbus.ThreadMode
import app.store.PaymentListCallback
import pay.webview.PayListener
import rx.ResponseObserver
import mvp.BaseView
import java.util.ArrayList
import java.util.HashMap

@Route(path = "/store/pay/activity")
open class PaymentActivity :
    BaseActivity<BaseNoUIPresenter, BaseView>(),
    ProductPayHelper.PayCallback, PayListener {
    /**
     * Holds the intent list first and then the server list; removeNoSupportPriceForPayment filters
     * it in place.
     */
    private var paymentList: MutableList<Payment>? = null
    private var product: Product? = null
    private lateinit var paymentAdapter: NormalPaymentAdapter
    private lateinit var viewBinding: ActivityPaymentBinding
    /**
     * Defaults to 1 when the extra is absent and is passed on to queryOrder after a successful
     * payment.
     */
    private var productType = 1
    private var isVip = false
    /**
     * The selected payment: the first list item after each fill, then whatever item the user
     * clicks. While it is null, startPay returns without paying.
     */
    private var paymentBean: Payment? = null
    private var source:String? = null

    /**
     * Returns 0.0 for null, empty or unparsable text, for example "9.99" gives 9.99 and "abc"
     * gives 0.0. So an unparsable minimum keeps a payment, while an unparsable product price
     * removes every payment with a positive minimum.
     */
    private fun covertString2Double(str: String?): Double {
        var result = 0.0
        try {
            if (!TextUtils.isEmpty(str)) {
                result = str!!.toDouble()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    private fun removeNoSupportPriceForPayment() {
        if (product == null) return
        if (paymentList != null && paymentList!!.size > 0) {
            val size = paymentList!!.size
            val currentPrice = covertString2Double(product!!.goo_price)
            // Walks from the end so removeAt does not shift items still to be checked. Example:
            // price "4.99" with limits "1", "10" and "" keeps the first and last and removes the
            // one needing 10.
            for (i in size - 1 downTo 0) {
                val minimum_limit = paymentList!![i].minimum_limit
                val systemMinPrice = covertString2Double(minimum_limit)
                if (currentPrice < systemMinPrice) {
                    paymentList!!.removeAt(i)
                }
            }
        }
    }

    private fun startPay() {
        // Copies into locals so the null checks smart-cast. The loading shown below is hidden
        // again by launchPayPayment, generatePayFailure or a PayListener callback.
        val payment: Payment? = paymentBean
        val product = product
        if (payment == null || product == null) {
            return
        }
        VideoAllCallBack.showLoading(this)
        ProductPayHelper.getInstance().startPay(source, payment, product)
    }

    private fun trackPayEvent(eventName: String) {
        // Mutates the shared payEventValue, so payment_type stays set for later readers of it
        // after this event is sent.
        val value = payEventValue
        if (paymentBean != null) {
            value.payment_type = "" + paymentBean!!.settle_style
        }
        AnalyticsReporter.trackEvent(eventName, value.toMap())
    }

    override fun initData() {
        ProductPayHelper.getInstance().payCallback = this
        val intent = intent
        product = intent.getParcelableExtra("product")
        productType = intent.getIntExtra("productType", 1)
        paymentList = intent.getParcelableArrayListExtra("payment")
        isVip = intent.getBooleanExtra("isVip", false)
        source = intent.getStringExtra("source")
        val product = product
        val paymentList = paymentList
        // If either extra is missing, initData returns before refreshPayList, so no server list is
        // fetched and the screen stays empty.
        if (product == null || paymentList == null) return
        if (isVip) {
            viewBinding.tv1.visibility = View.VISIBLE
            viewBinding.tv1.text = "" + product.name
            if (!TextUtils.isEmpty(product.bonus_describe)) {
                viewBinding.ivCoins.visibility = View.VISIBLE
                viewBinding.tv2.text = product.bonus_describe
            } else {
                viewBinding.ivCoins.visibility = View.GONE
                viewBinding.tv2.text = ""
            }
        } else {
            viewBinding.ivCoins.visibility = View.VISIBLE
            viewBinding.tv1.visibility = View.GONE
            // The coin layout joins name and bonus with no separator, for example "100 Coins" and
            // "+20" give "100 Coins+20".
            var coinsStr = product.name
            coinsStr = if (!TextUtils.isEmpty(product.bonus_describe)) {
                coinsStr + product.bonus_describe
            } else {
                coinsStr
            }
            viewBinding.tv2.text = coinsStr
        }
        // Example: unit "$" and price "4.99" give "Price: $4.99" here, and the button shows the
        // pay string followed by "$4.99".
        val priceInfo = java.lang.String.format(
            "Price: %s%s",
            product.display_unit,
            product.display_price
        )
        val btnInfo = String.format(
            "%s %s%s",
            getString(R.string.pay),
            product.display_unit,
            product.display_price
        )
        viewBinding.tvDiamondsPrice.text = priceInfo
        viewBinding.btnPay.text = btnInfo
        // Filtering must come before addAll so unsupported payments never reach the adapter or the
        // preselection.
        removeNoSupportPriceForPayment()
        if (!paymentList.isEmpty()) {
            paymentAdapter.addAll(paymentList)
            // If filtering empties the list, paymentBean stays null and the pay button does
            // nothing.
            paymentBean = paymentList[0]
        }
        refreshPayList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        isNeedEventBus = true
        toolBarTitle.text = getString(R.string.pay)
        // Runs before initData fills paymentBean, so this page event normally leaves payment_type
        // unchanged.
        trackPayEvent("payment_list_page")
        toolBarBackImage.setImageResource(R.drawable.icon_back_black_buzz)
        val layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.layoutManager = layoutManager
        paymentAdapter = NormalPaymentAdapter(this)
        viewBinding.recyclerView.adapter = paymentAdapter
        paymentAdapter.setOnItemClickListener(object : BaseRVAdapter.OnItemClickListener<Payment> {
            override fun onItemClick(position: Int, entry: Payment?) {
                val payment = entry as Payment
                paymentBean = payment
            }
        })
        // The click event is tracked even when startPay returns early because no payment or
        // product is set.
        viewBinding.btnPay.setOnClickListener {
            startPay()
            trackPayEvent("click_pay")
        }
        toolBarBackLayout.setOnClickListener { onBackPressed() }
    }

    /**
     * Called by ProductPayHelper once the order is ready; this activity is passed as the
     * PayListener that receives the outcome.
     */
    override fun launchPayPayment(pay: Pay) {

        VideoAllCallBack.hideLoading()
        PayClient.getInstance()
            .launchPay(this, pay, this)
    }

    override fun generatePayFailure() {
        VideoAllCallBack.hideLoading()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_payment
    }

    override fun initViewBinding(view: View) {
        viewBinding = ActivityPaymentBinding.bind(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both PayClient handlers receive every activity result, so any flow that returns through
        // onActivityResult can finish.
        PayClient.getInstance()
            .handleResult(requestCode, data)
        PayClient.getInstance()
            .handleActivityResult(requestCode, data)
    }

    override fun onBackPressed() {
        trackPayEvent("page_recharge_close")
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the callback stops ProductPayHelper from calling into this destroyed activity;
        // the leave event reports stay_duration from pageExistTime.
        ProductPayHelper.getInstance().payCallback = null
        val data = HashMap<String, Any>()
        data["stay_duration"] = pageExistTime
        AnalyticsReporter.trackEvent("left_payment_list_page", data)
    }

    override fun onPayCancel(payType: Int, url: String?, message: String?) {
        VideoAllCallBack.hideLoading()
        Logger.getInstance().log("onPayCancel:$message")
        // Cancel and failure both hide the loading and report the "pay_fail" page location.
        reportCallLocation()
    }

    override fun onPayFail(payType: Int, url: String?, message: String?) {
        VideoAllCallBack.hideLoading()
        Logger.getInstance().log("onPayFail:$message")
        reportCallLocation()
    }

    override fun onPaySuccess(payType: Int, url: String?, message: String?) {
        VideoAllCallBack.hideLoading()
        VideoAllCallBack.showToast(R.string.payment_now_tip)
        VideoAllCallBack.showLoading(this)
        // url and message are asserted non-null; the loading shown here is hidden by
        // queryOrderResult.
        ProductPayHelper.getInstance().queryOrder(payType, productType, url!!, message!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onRechargeEvent(eventMessage: EventMessage) {
        // Only events of type 9001 are reported; all other types are ignored.
        if (eventMessage.type == 9001) {
            val params = EventParams()
            params.put("event", "new_user_pack_buy_success")
            params.put("source", "mine-recharge")
            params.put("new_pack_level", 1)
            EventReporter.report(params)
        }
    }

    private fun reportCallLocation() {
        ReportRepo.reportPageLocation(
            "pay_fail",
            ReportCallback()
        )
    }

    /**
     * The dialog gets 1 for success and 0 for failure; msg is asserted non-null.
     */
    override fun queryOrderResult(success: Boolean, msg: String?) {
        VideoAllCallBack.hideLoading()
        val dialog = PayResultDialog()
        dialog.showResultDialog(
            this,
            if (success) 1 else 0,
            msg!!
        )
    }

    /**
     * A null or empty response keeps the current list. A non-empty one is filtered, replaces the
     * adapter contents and resets paymentBean to its first item, which overrides any pick made
     * before the response arrived. If filtering leaves nothing, paymentBean keeps its earlier
     * value.
     */
    open fun refreshPayList() {
        val listener = PaymentListListener { list ->
            if (list != null && !list.isEmpty()) {
                paymentList = list as MutableList<Payment>
                removeNoSupportPriceForPayment()
                paymentAdapter.clear()
                paymentAdapter.addAll(paymentList!!)
                if (paymentList!!.size > 0) {
                    paymentBean = paymentList!![0]
                }
            }
        }
        val paymentListCallback = PaymentListCallback(listener)
        // The request body comes from BillingLogPayload, and the response is bound through
        // ProductRepo.forActivity before PaymentListCallback passes the list to the listener
        // above.
        ProductRepo.productService.getWaysProducts(
            BillingLogPayload().toRequestBody()
        )
            .compose(ProductRepo.forActivity<BaseResponse<MutableList<Payment>>>(null))
            .subscribe(paymentListCallback)
    }


    override fun onResume() {
        super.onResume()
    }

    // The result of the failure report is ignored
    class ReportCallback : ResponseObserver<Any>() {
        override fun onSuccess(response: BaseResponse<Any>?) {

        }

        override fun onFailure(e: Throwable?) {
        }
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            product: Product?,
            paymentList: ArrayList<Payment>?,
            productType: Int,
            isVip: Boolean,
            source: String?
        ) {
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra("product", product)
            intent.putExtra("productType", productType)
            intent.putParcelableArrayListExtra("payment", paymentList)
            intent.putExtra("isVip", isVip)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }
}
