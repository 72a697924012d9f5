/*
 * Runs the VIP store screen: it lists VIP products in a three-column grid, pulses an attention
 * animation, and sends the user on to pay for the chosen product. initData asks the presenter for
 * products and payment methods, which come back through onVipProductList and onPaymentList. The
 * continue button needs a selected product and at least one payment method, then pays directly
 * through ProductPayHelper or opens PaymentActivity. Payment outcomes arrive through the
 * PayListener callbacks and then queryOrderResult. Leaving passes through a confirmation dialog
 * and at most one interstitial ad.
 */
package com.cb.buzzstoreui.vip

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import analytics.EventParams
import analytics.EventReporter

import app.action.Logger
import app.action.getOrdersUrl

import app.advert.AdEventData
import app.advert.AdvertListenerAdapter

import app.store.PaymentListView

import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper

import common.VideoAllCallBack as BzVideoSDK

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.cb.advert.AdvertFactory
import com.cb.base.basics.BaseActivity
import com.cb.buzzstoreui.LeavePayDialog
import com.cb.buzzstoreui.PayResultDialog
import com.cb.buzzstoreui.R
import com.cb.buzzstoreui.adapter.NormalVipAdapter
import com.cb.buzzstoreui.databinding.ActivityVipPurchageBinding
import com.cb.buzzstoreui.pay.PaymentActivity
import com.cb.pay.Pay
import com.cb.pay.PayClient
import com.cb.report.AnalyticsReporter
import com.cb.store.ProductPayHelper
import com.cb.store.VipPresenter
import com.gyf.immersionbar.ImmersionBar
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.getPayEventValue

import user.UserManager

import pay.webview.PayListener

import dialog.DialogCloseListener

import app.router.NavigationHelper as WebPageActivity

@Route(path = "/store/vip/activity")
class VipPurchaseActivity : BaseActivity<VipPresenter, PaymentListView>(),
    PaymentListView, PayListener, ProductPayHelper.PayCallback {

    /**
     * Null until onPaymentList gets a non-empty list; while null the continue button does nothing.
     */
    private var payMentList : ArrayList<Payment>? = null
    /**
     * Filled from the "source" intent extra by the router's autowired injection in initView, then
     * passed to both payment routes as the purchase source.
     */
    @Autowired
    @JvmField
    var source: String? = null
    var viewBinding: ActivityVipPurchageBinding? = null

    override fun getLayoutResId(): Int = R.layout.activity_vip_purchage

    private var mAdapter: NormalVipAdapter? = null
    /**
     * Kept only so onDestroy can stop the infinitely repeating pulse.
     */
    private var pulseAnimator: ValueAnimator? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Fill the @Autowired fields through the router's autowired service
        val autowiredService = ARouterHelper.getInstance().build("/arouter/service/autowired").navigation() as AutowiredService?
        autowiredService?.autowire(this)
        // mAdapter is still null here, so this event carries no item name or price.
        trackPayEvent("page_store")
        EventReporter.report(EventParams().apply { put("event", "vip_detail_show") })

        val toolbar = findViewById<RelativeLayout>(R.id.toolbar)
        toolbar?.setBackgroundResource(ContextCompat.getColor(this, android.R.color.transparent))
        toolBarTitle.text = getString(R.string.str_become_vip)
        mAdapter = NormalVipAdapter(this)
        viewBinding?.vipRecycler?.layoutManager = GridLayoutManager(this, 3)
        viewBinding?.vipRecycler?.adapter = mAdapter

        toolBarBackImage.setOnClickListener(View.OnClickListener { v -> onBackPressed() })
        toolBarRightImage.setImageResource(R.drawable.icon_order_record);
        toolBarRightImage.setOnClickListener(View.OnClickListener {
            WebPageActivity.openWebPage(getOrdersUrl(), false)
        });
        viewBinding?.continueBtn?.setOnClickListener {
            // Both guards make the button a no-op until payment methods have loaded and a product
            // is picked, which is also what makes the non-null assertions below hold.
            if(payMentList.isNullOrEmpty()){
                return@setOnClickListener
            }
            if(mAdapter?.selectProduct==null){
                return@setOnClickListener
            }
            trackPayEvent("page_store_continue")
            val productName = mAdapter?.selectProduct!!.name
            EventReporter.report(EventParams().apply {
                put("event", "vip_detail_active_click")
                put("productPackage", productName)
            })
            goToPaymentActivity(mAdapter?.selectProduct!!, payMentList!!, source)
        }
        // Pulses animView: scale runs from 0.8 to 1 and back, while alpha fades as the fraction
        // grows.
        val animator = ValueAnimator.ofFloat(0.8f, 1f)
        animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            val value = animation.animatedValue as Float
            // Alpha is floored at 0.2. For example, at fraction 0.5 scale is 0.9 and alpha 0.5; at
            // 0.9, 1 - 0.9 gives 0.1, so alpha becomes 0.2; at 1, scale is 1 and alpha 0.2.
            val alpha = Math.max(1 - animation.animatedFraction, 0.2f)
            viewBinding?.animView?.scaleX = value
            viewBinding?.animView?.scaleY = value
            viewBinding?.animView?.alpha = alpha
        })
        animator.setDuration(500)
        // With REVERSE, each 500 ms pass runs back the other way, so the view grows and shrinks
        // without a jump.
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
        pulseAnimator = animator
    }

    override fun initViewBinding(view: View?) {
        super.initViewBinding(view)
        viewBinding = view?.let { ActivityVipPurchageBinding.bind(it) }
    }

    override fun onDestroy() {
        // Stopped before teardown because an INFINITE animator would keep calling its listener,
        // which touches viewBinding.
        pulseAnimator?.cancel()
        pulseAnimator = null
        super.onDestroy()
        presenter?.reportCallLocation()
        val data: MutableMap<String?, Any?> = mutableMapOf()
        data["stay_duration"] = pageExistTime
        // Reports how long the page was open, read from pageExistTime at destroy time.
        AnalyticsReporter.trackEvent("left_vip_store_page", data)
    }


    private fun goToPaymentActivity(product: Product,
                                    paymentList: ArrayList<Payment>, source: String?) {
        // User type 4 pays straight away with the first payment method
        if(UserManager.getInstance().getUserType() == 4){
            // Uses the first entry only; paymentList is non-empty because the continue button
            // checks it first.
            ProductPayHelper.getInstance().startPay(source, paymentList.get(0),product)
        }else{
            PaymentActivity.start(this, product, paymentList, 1, true, source)
        }
    }

    /**
     * Builds the shared pay event with store/VIP context and, when a product is selected, its name
     * and price, then sends it under eventName.
     */
    private fun trackPayEvent(eventName: String?) {
        val payEvent = getPayEventValue()
        payEvent.order_source = "store"
        payEvent.pop_type = "VIP"
        mAdapter?.selectProduct?.let { selectProduct ->
            payEvent.item_name = selectProduct.name
            payEvent.item_money_amount = selectProduct.goo_price
        }
        // eventName must be non-null; every call in this class passes a literal.
        AnalyticsReporter.trackEvent(eventName!!, payEvent.toMap())
    }

    /**
     * Does not call super, so the screen stays open until the leave dialog is closed.
     */
    override fun onBackPressed() {
        trackPayEvent("page_store_close")
        LeavePayDialog().showLeaveDia(this,object : DialogCloseListener{
            override fun onCloseDialog() {
                // Without a presenter the ad flag cannot be read, so the screen just closes.
                if(presenter==null){
                    finishAfterTransition()
                }
                presenter?.let {
                    // showAd clears isShowAd first, so the ad is offered at most once; a later
                    // back press and close finishes directly.
                    if(it.isShowAd){
                        showAd()
                    }else{
                        finishAfterTransition()
                    }
                }
            }
        })
    }

    /**
     * Shows an interstitial on leaving and reports the attempt as ad_call. The activity ends
     * either after the ad closes or at once when no ad is ready.
     */
    private fun showAd() {
        presenter?.isShowAd = false

        val placementId = AdvertFactory.getAdvert().pickRandomUnitId(1)
        val ready: Boolean = AdvertFactory.getAdvert().isAdReady(placementId)
        val data: MutableMap<String?, Any?> = mutableMapOf()
        data["placement_id"] = placementId ?: ""
        data["adFormat"] = "Interstitial"
        data["placement"] = "close_store_page"
        data["ad_if_ready"] = ready
        AnalyticsReporter.trackEvent("ad_call", data)
        if (ready) {
            AdvertFactory.getAdvert().showAd(placementId, this, object : AdvertListenerAdapter() {
                override fun onAdClose(eventData: AdEventData?) {
                    val data: MutableMap<String?, Any?> = mutableMapOf()
                    data["countryCode"] = eventData!!.country ?: ""
                    data["revenue"] = eventData.publisherRevenue
                    data["currency"] = eventData.currency ?: ""
                    data["networkName"] = eventData.networkFirmId ?: ""
                    data["adUnitild"] = eventData.showId ?: ""
                    data["adFormat"] = eventData.topOnAdFormat ?: ""
                    data["placement"] = "close_store_page"
                    AnalyticsReporter.trackEvent("ad_revenue", data)
                    // The activity finishes only after the ad is dismissed, not when it is shown.
                    finish()
                }

                override fun onAdShow(eventData: AdEventData?) {
                    val data: MutableMap<String?, Any?> = mutableMapOf()
                    data["placement_id"] = eventData!!.networkPlacementId ?: ""
                    data["adFormat"] = eventData.topOnAdFormat ?: ""
                    data["placement"] = "close_store_page"
                    AnalyticsReporter.trackEvent("ad_show", data)
                }


                override fun onAdVideoEnd(eventData: AdEventData?) {
                    val data: MutableMap<String?, Any?> = mutableMapOf()
                    data["placement_id"] = eventData!!.networkPlacementId?: ""
                    data["adFormat"] = eventData.topOnAdFormat ?: ""
                    data["placement"] = "close_store_page"
                    AnalyticsReporter.trackEvent("ad_complete", data)
                }
            })
        } else {
            finish()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to both PayClient handlers so a payment flow started here by
        // launchPay can complete.
        PayClient.getInstance().handleActivityResult(requestCode, data)
        PayClient.getInstance().handleResult(requestCode, data)
    }

    override fun onVipProductList(products: MutableList<Product>?) {
        mAdapter?.addAll(products)
        // Ends the loading indicator shown in initData.
        BzVideoSDK.hideLoading()

    }

    override fun onPaymentList(payments: MutableList<Payment>?) {
        if(!payments.isNullOrEmpty()){
            // Copies into an ArrayList, the type goToPaymentActivity needs; a null or empty list
            // leaves the earlier one in place.
            payMentList = arrayListOf(*payments.toTypedArray())
        }
    }



    override fun createPresenter(): VipPresenter? {
        return initPresenter(VipPresenter::class.java)
    }

    override fun launchPayPayment(pay: Pay) {
        BzVideoSDK.hideLoading()
        // Passes this as the PayListener, so the outcome comes back to onPayCancel, onPayFail or
        // onPaySuccess.
        PayClient.getInstance().launchPay(this, pay, this)
    }

    override fun generatePayFailure() {
        BzVideoSDK.hideLoading()
    }

    override fun setImmersionStatusBar() {
        ImmersionBar.with(this)
            .titleBar(findViewById<View>(R.id.toolbar))
            .transparentStatusBar()
            .init()
    }

    override fun onPayCancel(payMethod: Int, orderNo: String?, extra: String?) {
        BzVideoSDK.hideLoading()
        Logger.getInstance().debug("onPayCancel:$extra")
    }

    override fun onPayFail(payMethod: Int, orderNo: String?, extra: String?) {
        BzVideoSDK.hideLoading()
        Logger.getInstance().debug("onPayFail:$extra")
    }

    override fun onPaySuccess(payMethod: Int, orderNo: String?, extra: String?) {
        BzVideoSDK.hideLoading()
        BzVideoSDK.showToast(R.string.payment_now_tip)
        // Loading stays up while the order is verified; queryOrderResult hides it.
        BzVideoSDK.showLoading(this)

        // Both orderNo and extra must be non-null here.
        ProductPayHelper.getInstance().queryOrder(payMethod, 1,orderNo!!, extra!!)
    }

    override fun queryOrderResult(successful: Boolean, orderId: String?) {
        BzVideoSDK.hideLoading()
        // The result dialog receives 1 for a verified order and 0 otherwise; orderId must be
        // non-null.
        PayResultDialog().showResultDialog(this,if (successful) 1 else 0,orderId!!)
    }

    override fun finish() {
        // Also runs for finishAfterTransition, which ends in finish, so every exit reports this
        // event.
        EventReporter.report(EventParams().apply { put("event", "vip_detail_exit_click") })
        // Unregisters this activity so ProductPayHelper stops delivering queryOrderResult to a
        // closed screen.
        ProductPayHelper.getInstance().payCallback = null
        super.finish()
    }

    override fun initData() {
        BzVideoSDK.showLoading(this)
        presenter?.getVipProductListForStore()
        presenter?.getPayment()
        // Registered here and cleared in finish; queryOrderResult reaches this screen only in
        // between.
        ProductPayHelper.getInstance().payCallback = this
    }
}
