/*
 * Shows a bottom-anchored dialog where the user picks a card product and a payment method, then
 * starts a purchase. initView wires two lists whose taps mark one selected item each, and initData
 * starts a banner countdown, asks the CardsPresenter for payment methods, card products and user
 * info, and then observes its LiveData to fill the adapters and the card-count label. The pay
 * button needs a non-empty payment list plus both selections before it hands off to
 * ProductPayHelper. onDestroyView stops the countdown and clears the helper's pay callback.
 */
package com.cb.buzzstoreui.card

import analytics.AnalyticsUtil
import android.os.Bundle
import android.support.v4.media.RxSchedulers
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cb.buzzstoreui.BaseChargeDialog
import com.cb.buzzstoreui.R
import com.cb.buzzstoreui.adapter.CardProductAdapter
import com.cb.buzzstoreui.adapter.PayMethodAdapter
import com.cb.buzzstoreui.databinding.DialogPaymentBinding
import com.cb.store.CardsPresenter
import com.cb.store.ProductPayHelper
import com.library.common.ext.gone
import com.library.common.ext.setup
import com.library.common.ext.visible
import com.library.common.user.CommonDataStore
import com.net.httpworker.entity.Payment
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import time.TimeFormatter

class PaymentCardDialog : BaseChargeDialog() {

    /**
     * Set in getRootView; every view access goes through ?. so nothing happens while it is null.
     */
    private var binding: DialogPaymentBinding? = null
    private val payMethodAdapter: PayMethodAdapter by lazy {
        PayMethodAdapter()
    }

    private val cardProductAdapter: CardProductAdapter by lazy {
        CardProductAdapter()
    }

    private var presenter: CardsPresenter? = null

    /**
     * Stays empty until the presenter delivers a non-empty list, and the pay button does nothing
     * while it is empty.
     */
    private var paymentList = mutableListOf<Payment>()

    /**
     * Countdown subscription, disposed when the count reaches zero or in onDestroyView.
     */
    private var disposable: Disposable? = null

    override fun initView(view: View?) {
        // The presenter is scoped to this dialog, so its LiveData lives as long as the dialog
        // does.
        presenter = ViewModelProvider(this).get(CardsPresenter::class.java)
        binding?.rvPaymentList?.setup(
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false),
            payMethodAdapter,
            true
        )

        // Products are laid out in two columns.
        val mLayoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        binding?.rvProductList?.setup(
            mLayoutManager, cardProductAdapter, true
        )

        cardProductAdapter.setOnItemClickListener {adapter, view, position ->
            cardProductAdapter.setChecked(position)
        }

        payMethodAdapter.setOnItemClickListener { adapter, view, position ->
            payMethodAdapter.setCheck(position)
        }

        binding?.btnPay?.setOnClickListener {
            if (paymentList.isEmpty()) {
                return@setOnClickListener
            }
            startPay()
        }
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogPaymentBinding.inflate(inflater)
        return binding?.root
    }

    override fun initData() {
        // The countdown starts before the requests, and the observers are registered after them;
        // LiveData hands its latest value to an observer when it becomes active.
        checkTime()
        presenter?.getPayment()
        presenter?.getCardListForPop()
        presenter?.getUserInfo()
        createObserver()
    }


    private fun checkTime() {
        // Holds the banner's end time in epoch milliseconds; 0 means no end time has been stored
        // yet.
        var leftTime = CommonDataStore.getInstance().prefs.getLong("feature_time", 0L)
        val currentTime = System.currentTimeMillis()
        // The banner shows while the stored end time is still ahead, or when none is stored; with
        // none stored, the end becomes now plus 86,400,000 ms (24 hours).
        if (currentTime < leftTime || leftTime == 0L) {
            binding?.ivBanner?.visible()
            if (leftTime == 0L) {
                leftTime = System.currentTimeMillis() + 1000 * 24 * 60 * 60
                CommonDataStore.getInstance().prefs.putLong("feature_time", leftTime)
            }
            // Whole seconds left; for example, a fresh 24-hour window gives 86,400.
            var temp = ((leftTime - currentTime) / 1000).toInt()
            // The interval first fires at once and then every second, and each tick decrements
            // before drawing, so the first value shown is 86,399 seconds.
            disposable = RxSchedulers.applySchedulers(Observable.interval(0, 1, TimeUnit.SECONDS))
                    .subscribe { t ->
                        temp--
                        if (temp > 0) {
                            // The seconds are turned back into milliseconds for the formatter.
                            val day: String = TimeFormatter.formatCountdown(((temp) * 1000).toLong())
                            binding?.tvTime?.text = day.toString()
                        }

                        // The timer stops and the banner hides once the count reaches 0 or goes
                        // below it.
                        if (temp <= 0) {
                            disposable?.dispose()
                            binding?.ivBanner?.gone()
                        }
                    }
        } else {
            // Once the end time has passed, a new end time 24 hours ahead is stored, so the next
            // opening shows the banner again.
            val nextTime = System.currentTimeMillis() + 1000 * 24 * 60 * 60
            CommonDataStore.getInstance().prefs.putLong("feature_time", nextTime)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticks so they no longer write to views after they are destroyed.
        disposable?.dispose()
        ProductPayHelper.getInstance().payCallback = null
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        val windowParams = window?.attributes
        // Dims the screen behind the dialog to 0.9.
        windowParams?.dimAmount = 0.9f
        window?.attributes = windowParams
    }

    override fun setDialogWidthRate(): Float {
        // ViewGroup.LayoutParams.MATCH_PARENT is -1, so this returns -1f.
        return ViewGroup.LayoutParams.MATCH_PARENT.toFloat()
    }

    override fun parseBundle(bundle: Bundle?) {}

    override fun reportCallLocation() {

    }

    override fun payFinish(successful: Boolean) {

    }



    private fun createObserver() {
        presenter?.run {
            paymentListLiveData.observe(this@PaymentCardDialog, Observer {
                if (it.isNullOrEmpty()) {
                    return@Observer
                }
                // Stored so that the pay button's empty check and the price filter see the
                // delivered list.
                this@PaymentCardDialog.paymentList = it as MutableList<Payment>
                payMethodAdapter.setNewData(it)
            })
            carProductListLiveData.observe(this@PaymentCardDialog, Observer {
                if (it.isNullOrEmpty()) {
                    return@Observer
                }
                // Pre-checks the first product so a product is already selected before any tap.
                it.forEachIndexed { index, product ->
                    product.checked = index == 0
                }
                cardProductAdapter.setNewData(it)
            })

            userLiveData.observe(this@PaymentCardDialog, Observer {
                // A null user makes the argument the text "null".
                binding?.tvMyCardsNum?.text = getString(R.string.str_my_cards, it?.card_num.toString())
            })
        }
    }

    /**
     * 移除不支持当前价格的支付方式
     */
    private fun removeNoSupportPriceForPayment() {
        val mSelectedProduct = cardProductAdapter.getCheckedProduct()
        // Returns without change when no product is checked or there are no payment methods.
        if (mSelectedProduct == null || paymentList == null || paymentList.size <= 0) {
            return
        }

        val productPrice = covertString2Double(mSelectedProduct.goo_price)
        // Walks from the end so each removal leaves the indices that are still unvisited
        // unchanged; for example, a product priced "0.99" drops a method with minimum_limit
        // "1.00".
        for (i in paymentList.size - 1 downTo 0) {
            val payment = paymentList[i]

            val paymentLimitPrice = covertString2Double(payment.minimum_limit)
            if (productPrice < paymentLimitPrice) {  //不满足最小支付限额的舍去..
                paymentList.removeAt(i)

            }
        }
    }

    /**
     * Null, empty or unparseable text gives 0.0, so a method with a missing limit is never
     * dropped.
     */
    private fun covertString2Double(source: String?): Double {
        try {
            if (TextUtils.isEmpty(source) || source == null) {
                return 0.0
            }

            return source.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 0.0
    }

    private fun startPay() {
        val payMethod = payMethodAdapter.getSelectedItem()
        val product = cardProductAdapter.getCheckedProduct()
        // Returns silently when either selection is missing.
        if (payMethod == null || product == null) {
            return
        }
        AnalyticsUtil.trackPayStart(this)
        // The listener is set before startPay is called.
        setLaunchPayPaymentListener()
        ProductPayHelper.getInstance().startPay("card", payMethod, product)
    }
}
