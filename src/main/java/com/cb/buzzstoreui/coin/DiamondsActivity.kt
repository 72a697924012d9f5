/*
 * Shows a two-column grid of coin products, the user's balance and an optional discounted product,
 * and starts purchases from them. initView fills source and pop_code through the router's
 * autowired service. initData asks the presenter for products and payment methods and registers
 * this activity as ProductPayHelper's pay callback; the presenter then replies through the
 * ProductListView methods. A product tap goes either straight to ProductPayHelper.startPay or to
 * PaymentActivity, and only once a non-empty payment list has arrived. Pay results come back
 * through PayListener and PayCallback, ending in an order query and a result dialog, while leaving
 * the page shows a confirm dialog and may first play an interstitial ad.
 */
package com.cb.buzzstoreui.coin

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import app.action.Logger
import app.action.getOrdersUrl
import app.advert.AdEventData
import app.advert.AdvertListenerAdapter
import app.router.NavigationHelper
import app.store.ProductListView
import analytics.EventParams
import analytics.EventReporter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.cb.advert.AdvertFactory
import com.cb.base.basics.BaseActivity
import com.cb.buzzstoreui.LeavePayDialog
import com.cb.buzzstoreui.PayResultDialog
import com.cb.buzzstoreui.R
import com.cb.buzzstoreui.adapter.NormalDiamondsAdapter
import com.cb.buzzstoreui.databinding.ActivityDiamondsBinding
import com.cb.buzzstoreui.pay.PaymentActivity
import com.cb.pay.Pay
import com.cb.pay.PayClient
import com.cb.report.AnalyticsReporter
import com.cb.store.DiamondsPresenter
import com.cb.store.ProductPayHelper
import com.library.common.ext.visible
import com.net.httpworker.entity.BroadcastDataList
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.getPayEventValue
import dialog.DialogCloseListener
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.LinkedHashMap
import common.VideoAllCallBack as LoadingHelper
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import pay.webview.PayListener
import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import user.UserManager

@Route(path = "/store/diamonds/activity")
class DiamondsActivity : BaseActivity<DiamondsPresenter, ProductListView>(),
    PayListener, ProductPayHelper.PayCallback, ProductListView {

    /**
     * Filled from the launch intent's "source" extra during initView, and passed on with each
     * purchase; it stays empty when the extra is absent.
     */
    @JvmField
    @Autowired
    var source: String = ""

    /**
     * Filled from the "pop_code" extra and copied into every pay event that trackPayEvent builds.
     */
    @JvmField
    @Autowired
    var pop_code: String = ""

    private var viewBinding: ActivityDiamondsBinding? = null
    private var diamondsAdapter: NormalDiamondsAdapter? = null
    /**
     * Stays null until onPaymentList receives a non-empty list. While it is null, product taps and
     * the discount layout do nothing, so payments[0] in goToPaymentActivity always has an element.
     */
    private var newPaymentList: ArrayList<Payment>? = null

    /**
     * A cancel only hides the loading view through generatePayFailure and shows the cancel text;
     * no order query follows.
     */
    override fun onPayCancel(payMethod: Int, orderNo: String?, extra: String?) {
        generatePayFailure()
        Logger.getInstance().show(getString(R.string.str_on_pay_cancel, extra))
    }

    override fun getLayoutResId(): Int = R.layout.activity_diamonds

    override fun createPresenter(): DiamondsPresenter? {
        return initPresenter(DiamondsPresenter::class.java)
    }

    override fun initView(bundle: Bundle?) {
        isNeedEventBus = true
        // inject the @Autowired fields
        ARouterHelper.getInstance().build("/arouter/service/autowired")
            .navigation()
            .let {
                (it as AutowiredService?)?.autowire(this)
            }
        // Must run after the autowire above, because trackPayEvent reads pop_code.
        trackPayEvent("page_store", null)
        toolBarTitle.text = getString(R.string.str_shop)
        viewBinding?.productRecycler?.setLayoutManager(GridLayoutManager(this, 2))
        diamondsAdapter = NormalDiamondsAdapter(this)
        viewBinding?.productRecycler?.setAdapter(diamondsAdapter)
        // The click is ignored until the payment methods have loaded.
        diamondsAdapter?.setOnItemClickListener { _, product ->
            if (newPaymentList != null) {
                trackPayEvent("page_store_continue", product)
                goToPaymentActivity(product, newPaymentList!!, source)
            }
        }
        viewBinding?.productRecycler?.setNestedScrollingEnabled(false)


        toolBarBackImage.setOnClickListener { onBackPressed() }
        toolBarBackImage.setImageResource(R.drawable.icon_back_black_buzz)
        toolBarRightImage.setImageResource(R.drawable.icon_order_record)
        toolBarRightImage.setOnClickListener {
            NavigationHelper.openWebPage(getOrdersUrl(), false)
        }
    }

    override fun onBackPressed() {
        trackPayEvent("page_store_close", null)
        // When the confirm dialog closes, the presenter's isShowAd flag chooses between an
        // interstitial ad, which finishes the activity itself, and an immediate finish. With no
        // presenter the activity just finishes.
        LeavePayDialog().showLeaveDia(this, object : DialogCloseListener {
            override fun onCloseDialog() {
                presenter?.let {
                    if (it.isShowAd) {
                        showAd()
                    } else {
                        supportFinishAfterTransition()
                    }
                } ?: supportFinishAfterTransition()
            }
        })
    }

    override fun initData() {
        // The loading view stays up until onDiamondsList hides it.
        LoadingHelper.showLoading(this)
        if (presenter != null) {
            presenter!!.getDiamondsList()
        }
        if (presenter != null) {
            presenter!!.getPayment()
        }

        // 金币商城页面展示事件上报
        val params = EventParams()
        params.put("event", "diamonds_detail_show")
        EventReporter.report(params)

        // 设置支付回调
        ProductPayHelper.getInstance().payCallback = this
    }

    override fun onDiamondsList(list: List<Product>?) {
        LoadingHelper.hideLoading()
        // A null or empty list leaves the grid as it was. The adapter appends, so a second call
        // adds to the items already shown.
        if (list == null || list.isEmpty()) {
            return
        }
        diamondsAdapter?.addAll(list)
    }

    override fun onMyBalance(num: Int) {
        val tips = getString(R.string.shop_balance_data)
        //例如：我的余额101个
        var index = tips.indexOf("%s")
        val str = String.format(tips, num.toString())
        val builder = SpannableString(str)
        @ColorInt val color = Color.parseColor("#FF2D2B")
        val one = ForegroundColorSpan(color)
        builder.setSpan(
            one,
            index,
            index + num.toString().length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE

        )
        viewBinding?.tvCoinsTop?.text = num.toString()
    }

    override fun onPayFail(payMethod: Int, orderNo: String?, extra: String?) {
        LoadingHelper.hideLoading()
        Logger.getInstance().show(getString(R.string.str_on_pay_fail, extra))
    }

    /**
     * Loading is shown again while the order is checked, and queryOrderResult hides it. Both
     * billNo and extra must be non-null here, or the !! throws.
     */
    override fun onPaySuccess(payMethod: Int, billNo: String?, extra: String?) {
        LoadingHelper.hideLoading()
        LoadingHelper.showToast(R.string.payment_now_tip)
        LoadingHelper.showLoading(this)

        ProductPayHelper.getInstance().queryOrder(payMethod, 1, billNo!!, extra!!)
    }

    override fun onPaymentList(list: List<Payment>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        // Every non-empty reply replaces the previous list with a fresh copy; a null or empty
        // reply keeps the old value.
        newPaymentList = ArrayList()
        for (payment in list) {
            newPaymentList?.add(payment)
        }
    }

    override fun onFirstChargePackage(product: Product?) {}
    override fun onNewUserPackage(product: Product?) {}
    override fun onCoinWillnessProduct(product: Product?) {
        showDiscountLayout(product)
    }

    override fun initViewBinding(view: View?) {
        super.initViewBinding(view)
        viewBinding = if (view != null) {
            ActivityDiamondsBinding.bind(view)
        } else {
            null
        }
    }

    /**
     * 跳转支付界面
     * @param product 商品信息
     * @param payments 支付方式
     */
    private fun goToPaymentActivity(
        product: Product,
        payments: ArrayList<Payment>,
        mSource: String
    ) {
        // Login type 4 skips the picker and pays with the first payment method; any other type
        // opens PaymentActivity with the whole list.
        if (UserManager.getInstance().getLoginType() == 4) {
            ProductPayHelper.getInstance()
                .startPay(mSource, payments[0], product)
        } else {
            PaymentActivity.start(this, product, payments, 1, false, mSource)
        }
    }

    /**
     * Also reached from onPayCancel; it only hides the loading view.
     */
    override fun generatePayFailure() {
        LoadingHelper.hideLoading()
    }

    /**
     * 执行渠道支付
     * @param pay
     */
    override fun launchPayPayment(pay: Pay) {
        LoadingHelper.hideLoading()
        // Because this activity is passed as the listener, the launched payment's result arrives
        // in onPaySuccess, onPayFail or onPayCancel.
        PayClient.getInstance().launchPay(this, pay, this)
    }

    /**
     * 查询订单结果
     * @param success 支付是否成功
     * @param billNo 账单号
     */
    override fun queryOrderResult(success: Boolean, billNo: String?) {
        LoadingHelper.hideLoading()
        val dialog = PayResultDialog()
        // The dialog gets 1 for success and 0 otherwise; a null billNo makes the !! throw.
        dialog.showResultDialog(this, if (success) 1 else 0, billNo!!)
    }

    private fun showAd() {
        // The flag is cleared before the ad is shown, so a later back press finishes without
        // another ad.
        presenter?.isShowAd = false
        val placementId = AdvertFactory.getAdvert().pickRandomUnitId(1)
        val isReady = AdvertFactory.getAdvert().isAdReady(placementId)
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["placement_id"] = placementId ?: ""
        params["adFormat"] = "Interstitial"
        params["placement"] = "close_store_page"
        params["ad_if_ready"] = isReady
        AnalyticsReporter.trackEvent("ad_call", params)
        // When the ad is not ready, the activity finishes at once. Otherwise it finishes only when
        // the ad closes, after reporting ad_show and ad_revenue, plus ad_complete when a video
        // ends.
        if (isReady) {
            AdvertFactory.getAdvert()
                .showAd(placementId, this, object : AdvertListenerAdapter() {
                    override fun onAdShow(adEvent: AdEventData?) {
                        val params: MutableMap<String, Any?> = LinkedHashMap()
                        params["placement_id"] = adEvent?.networkPlacementId ?: ""
                        params["adFormat"] = adEvent?.topOnAdFormat ?: ""
                        params["placement"] = "close_store_page"
                        AnalyticsReporter.trackEvent("ad_show", params)

                        val data: MutableMap<String, Any?> = LinkedHashMap()
                        data["countryCode"] = adEvent?.country ?: ""
                        data["revenue"] = adEvent?.publisherRevenue
                        data["currency"] = adEvent?.currency ?: ""
                        data["networkName"] = adEvent?.networkFirmId ?: ""
                        data["adUnitild"] = adEvent?.showId ?: ""
                        data["adFormat"] = adEvent?.topOnAdFormat ?: ""
                        data["placement"] = "close_store_page"
                        AnalyticsReporter.trackEvent("ad_revenue", data)
                    }


                    override fun onAdVideoEnd(adEvent: AdEventData?) {
                        val params: MutableMap<String, Any?> = LinkedHashMap()
                        params["placement_id"] = adEvent?.networkPlacementId ?: ""
                        params["adFormat"] = adEvent?.topOnAdFormat ?: ""
                        params["placement"] = "close_store_page"
                        AnalyticsReporter.trackEvent("ad_complete", params)
                    }


                    override fun onAdClose(adEvent: AdEventData?) {
                        finish()
                    }

                    override fun onReward(reward: AdEventData?) {

                    }
                })
        } else {
            finish()
        }
    }

    private fun rotate3DAnim(target: View?) {
        val rotateAnimator = ValueAnimator.ofFloat(0f, -5f)
        rotateAnimator.addUpdateListener { it: ValueAnimator ->
            target?.rotationY = it.animatedValue as Float
        }
        val scaleAnimator = ValueAnimator.ofFloat(1f, 0.9f)
        scaleAnimator.addUpdateListener { it: ValueAnimator ->
            target?.scaleX = it.animatedValue as Float
            target?.scaleY = it.animatedValue as Float
        }

        // Each animator starts 1000 ms after start() and then runs six 300 ms passes (one plus
        // repeatCount 5, reversing each time), 1800 ms in all. Because the pass count is even, the
        // view ends back at rotationY 0 and scale 1.
        rotateAnimator.duration = 300
        rotateAnimator.repeatCount = 5
        rotateAnimator.repeatMode = ValueAnimator.REVERSE
        rotateAnimator.startDelay = 1000
        scaleAnimator.duration = 300
        scaleAnimator.repeatCount = 5
        scaleAnimator.repeatMode = ValueAnimator.REVERSE
        scaleAnimator.startDelay = 1000

        rotateAnimator.start()
        scaleAnimator.start()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the balance and the discounted product are refreshed whenever
        // the page returns to the foreground, for example after PaymentActivity.
        presenter?.let {
            it.getDiamondsNum(this)
            // 获取浮标将要购买的商品信息
            it.getCoinWillProduct()
            // 获取首充优惠
            it.getFirstChargeData()
        }
    }

    /**
     * Because the subscription is sticky, the last posted BroadcastDataList is delivered even if
     * it was posted before this activity registered. It is handled on the main thread because it
     * touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReceiveBroadcastEvent(event: BroadcastDataList?) {
        event?.let {
            val list = it.getListByType("recharge")
            // Only "recharge" entries are shown; with none, the broadcast view is left untouched.
            if (list.isEmpty()) {
                return
            }
            viewBinding?.broadcastView?.visible()
            viewBinding?.broadcastView?.showBroadcast(false, R.color.color_3, list) { _, _ -> }
            // A tap only reports click_broadcast and opens nothing.
            viewBinding?.broadcastView?.setOnClickListener {
                val params: MutableMap<String, Any?> = LinkedHashMap()
                params["source_page"] = "coin_store_page"
                AnalyticsReporter.trackEvent("click_broadcast", params)
            }
        }
    }

    private fun showDiscountLayout(product: Product?) {
        // A null product hides the whole layout. An empty bonus_describe uses INVISIBLE rather
        // than GONE, so the text keeps its space.
        viewBinding?.firstChargeLayout?.visibility =
            if (product != null) View.VISIBLE else View.GONE
        viewBinding?.firstChargeTv?.visibility =
            if (product != null) View.VISIBLE else View.GONE
        viewBinding?.giveProductTv?.visibility =
            if (product?.bonus_describe.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        viewBinding?.giveProductTv?.text = product?.bonus_describe
        viewBinding?.productNameTv?.text = product?.name
        viewBinding?.discountTv?.text = product?.discount
        // Unit and price are joined with no separator; for example, display_unit "$" and
        // original_price "9.99" give "$9.99".
        viewBinding?.originPriceTv?.text = "${product?.display_unit}${product?.original_price}"
        viewBinding?.priceTv?.text = "${product?.display_unit}${product?.display_price}"
        // newPaymentList is read at tap time, so payment methods that arrive after this binding
        // still apply.
        viewBinding?.firstChargeLayout?.setOnClickListener {
            if (newPaymentList == null) {
                return@setOnClickListener
            }
            product ?: return@setOnClickListener
            trackPayEvent("page_store_continue", product)
            goToPaymentActivity(product, newPaymentList!!, source)
        }
        // The pulse animation replays each time a product is shown here.
        if (viewBinding?.firstChargeLayout?.visibility == View.VISIBLE) {
            rotate3DAnim(viewBinding?.firstChargeLayout)
        }
    }

    private fun trackPayEvent(event: String, item: Product?) {
        // Every event carries order_source "store", pop_type "coins" and pop_code. With an item,
        // it also gets the item fields and packages_show_v1, a one-element JSON array that
        // describes that item.
        val payEvent = getPayEventValue()
        payEvent.order_source = "store"
        payEvent.pop_type = "coins"
        payEvent.pop_code = pop_code
        if (item != null) {
            payEvent.item_id = item.id.toString()
            payEvent.item_name = item.name
            payEvent.item_money_amount = item.goo_price
            val valueToJson = JSONArray().apply {
                JSONObject().apply {
                    put("package_id", item.id.toString())
                    put("package_name", item.name.toString())
                    put("package_price", item.goo_price.toString())
                }.let {
                    put(it)
                }
            }
            payEvent.packages_show_v1 = valueToJson
        }
        AnalyticsReporter.trackEvent(event, payEvent.toMap())
    }

    override fun finish() {
        // 金币商城页面退出事件上报
        val params = EventParams()
        // Every call to finish, including the ones from the ad path, reports this exit event
        // before the activity closes.
        params.put("event", "diamonds_detail_exit_click")
        EventReporter.report(params)

        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, payCallback is cleared so ProductPayHelper stops calling into the destroyed
        // activity, and the stay time from pageExistTime is reported as left_coin_store_page.
        presenter?.reportCallLocation()
        // 取消支付回调
        ProductPayHelper.getInstance().payCallback = null
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["stay_duration"] = pageExistTime
        AnalyticsReporter.trackEvent("left_coin_store_page", params)
    }
}
