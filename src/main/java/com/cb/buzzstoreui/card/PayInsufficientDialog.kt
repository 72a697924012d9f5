/*
 * Shows a centered, non-cancelable dialog for a payment that fell short, then sends the user to a
 * top-up, a rewarded ad or another store dialog. The pop code read in parseBundle picks the
 * artwork and the top-up destination in initView, and it is also put into the tracked events and
 * the ad key. initView attaches a CardsPresenter from ViewModelProvider, and the presenter answers
 * through the StoreView overrides, most of which dismiss this dialog and open a different store
 * dialog. initData watches the presenter's isShowAd flag: true starts a rewarded ad through
 * showAd, false closes the dialog, and a rewarded ad that closes opens CardRewardsDialog.
 */
package com.cb.buzzstoreui.card

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.action.ActivityHolder
import app.advert.AdEventData
import app.advert.AdvertListenerAdapter
import app.store.StoreView
import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import com.cb.advert.AdvertFactory
import com.cb.base.dialog.BaseCenterDialog
import com.cb.buzzstoreui.R
import com.cb.buzzstoreui.databinding.DialogPayInsufficientBinding
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.service.store.IStoreCallback
import com.cb.store.CardsPresenter
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.getPayEventValue
import appinfo.AppInfo
import charge.ChargeDialogListener

class PayInsufficientDialog : BaseCenterDialog(), StoreView {

    /**
     * Only the close button notifies this listener; both the public setter and setChargeListener
     * write this same field.
     */
    var listener: ChargeDialogListener? = null

    private var dialogBinding: DialogPayInsufficientBinding? = null

    /**
     * Pop code from the bundle's "code" key; it stays null when the bundle or key is absent, and
     * then no when branch in initView matches, so the images keep their layout defaults and the
     * top-up button only tracks and dismisses.
     */
    private var code: String? = null

    /**
     * Created in initView; until then every call through it is a safe call on null and does
     * nothing.
     */
    private var presenter: CardsPresenter? = null

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // The binding is kept so initView can reach the views; the root is inflated without
        // attaching and returned for the base class to place.
        dialogBinding = DialogPayInsufficientBinding.inflate(inflater, container, false)
        return dialogBinding?.root
    }

    override fun goDiamondStore() {
        // The route carries source "coin_store" and the current pop code, unlike the top-up
        // button, which sends source "pay_insufficient" and no pop code.
        dismissDialog()

        ARouterHelper.getInstance().build("/store/diamonds/activity")
            .withString("source", "coin_store")
            .withString("pop_code", code)
            .navigation()
    }

    override fun goVipStore() {
        // Same as goDiamondStore, but for the VIP route with source "vip_store".
        dismissDialog()

        ARouterHelper.getInstance().build("/store/vip/activity")
            .withString("source", "vip_store")
            .withString("pop_code", code)
            .navigation()
    }

    override fun initView(view: View?) {
        // With both flags off, back presses and outside taps cannot close the dialog; it leaves
        // only through its buttons, a presenter callback or the ad flow.
        setDialogCancelable(false)
        setDialogCanceledOnTouchOutside(false)
        presenter = ViewModelProvider(this)[CardsPresenter::class.java]
        // Registers this dialog as the presenter's view, so the presenter's results arrive through
        // the StoreView overrides below.
        presenter?.onAttachView(this)
        dialogBinding?.apply {
            // The pop code tells which balance ran short: VIP, coins or cards
            when (code) {
                "8203" -> {
                    ivTopImg.setImageResource(R.drawable.img_dia_vip_grey)
                    ivTopUp.setImageResource(R.drawable.ic_vip_insuff)
                }

                "8204" -> {
                    ivTopImg.setImageResource(R.drawable.img_dia_coins_grey)
                    ivTopUp.setImageResource(R.drawable.icon_coin_common)
                }

                "8205" -> {
                    ivTopImg.setImageResource(R.drawable.img_dia_card_grey)
                    ivTopUp.setImageResource(R.drawable.ic_cards_white)
                }
            }

            // Logs the tap and dismisses before routing: 8203 and 8204 open a store route, while
            // 8205 calls AppInfo.openStore instead of a route.
            llTopUp.setOnClickListener {
                trackEvent("pop_fuzzy_msg_topup")
                dismissDialog()
                when (code) {
                    "8203" -> {
                        ARouterHelper.getInstance().build("/store/vip/activity")
                            .withString("source", "pay_insufficient")
                            .navigation()
                    }

                    "8204" -> {
                        ARouterHelper.getInstance().build("/store/diamonds/activity")
                            .withString("source", "pay_insufficient")
                            .navigation()
                    }

                    "8205" -> {
                        AppInfo.getInstance().openStore(requireContext())
                    }
                }
            }

            // Unlike the other two buttons, this one does not dismiss the dialog itself; closing
            // is left to the StoreView callbacks or the isShowAd observer.
            llNoThanks.setOnClickListener {
                trackEvent("pop_fuzzy_msg_no")
                presenter?.noThank()
            }

            // This is the only place the listener is called, so closing by any other path leaves
            // it uninformed.
            ivClose.setOnClickListener {
                listener?.closeDialog()
                dismissDialog()
            }
        }
    }

    override fun onShowAd() {
        // The ad key embeds the pop code, e.g. "8204" gives "pay_insufficient_dialog_8204", and a
        // null code gives "pay_insufficient_dialog_null".
        presenter?.getAdShow("pay_insufficient_dialog_$code")
    }

    override fun showAdCard() {
        // Dismisses first, then opens the insufficient-balance dialog with true; showCardCharge
        // does the same with false. The callback is empty, so nothing from the new dialog reaches
        // this one.
        dismissDialog()
        StoreServiceProvider.showInsufficientBalanceDialog(
            requireContext(),
            true, object : IStoreCallback {
                override fun goCharge(product: Product) {}
                override fun closeDialog() {}
            }
        )
    }

    override fun showCardCharge() {
        dismissDialog()
        StoreServiceProvider.showInsufficientBalanceDialog(
            requireContext(),
            false, object : IStoreCallback {
                override fun goCharge(product: Product) {}
                override fun closeDialog() {}
            }
        )
    }

    override fun showCoinChargeDialog() {
        // Follows the same pattern as the other show methods: close this dialog, then open the
        // coin charge dialog centered with a no-op callback.
        dismissDialog()
        StoreServiceProvider.showCoinChargeDialog(
            requireContext(),
            Gravity.CENTER,
            object : IStoreCallback {
                override fun goCharge(product: Product) {}
                override fun closeDialog() {}
            }
        )
    }

    override fun showFirstChargeVip() {
        // Same close-then-open pattern, here for the first-charge VIP dialog.
        dismissDialog()
        StoreServiceProvider.showFirstChargeVipDialog(
            requireContext(),
            Gravity.CENTER,
            object : IStoreCallback {
                override fun goCharge(product: Product) {}
                override fun closeDialog() {}
            }
        )
    }

    override fun showNewUser() {
        dismissDialog()
        StoreServiceProvider.showNewUserDialog(
            requireContext(),
            Gravity.CENTER,
            object : IStoreCallback {
                override fun goCharge(product: Product) {}
                override fun closeDialog() {}
            }
        )
    }

    fun showVipLimit() {

    }

    override fun showVipChargeDialog() {
        // Same close-then-open pattern for the VIP charge dialog; its charge and close events are
        // dropped by the empty callback.
        dismissDialog()
        StoreServiceProvider.showVipChargeDialog(
            requireContext(),
            Gravity.CENTER,
            object : IStoreCallback {
                override fun goCharge(product: Product) {}
                override fun closeDialog() {}
            }
        )

    }

    override fun showWillingDiamond() {
        dismissDialog()
        StoreServiceProvider.showDiamondWillingDialog(
            requireContext(),
            Gravity.CENTER,
            object : IStoreCallback {
                override fun goCharge(product: Product) {}
                override fun closeDialog() {}
            }
        )
    }

    override fun showWillingVip() {
        // Same close-then-open pattern for the VIP willing dialog.
        dismissDialog()
        StoreServiceProvider.showVipWillingDialog(
            requireContext(),
            Gravity.CENTER,
            object : IStoreCallback {
                override fun goCharge(product: Product) {}
                override fun closeDialog() {}
            }
        )
    }

    override fun viewAdCoinDialog() {

    }

    override fun viewAdVipDialog() {

    }

    override fun initData() {
        // The observer is bound to this dialog's lifecycle, so it is removed when the dialog is
        // destroyed.
        presenter?.isShowAd?.observe(this) { isShowAd: Boolean ->
            if (isShowAd) {
                // A true value starts the rewarded ad flow; false closes the dialog with no ad.
                showAd()
            } else {
                dismissDialog()
            }
        }
    }

    override fun onDismissDialog() {
        // Lets the presenter close the dialog through the StoreView contract.
        dismissDialog()
    }

    private fun showAd() {
        // Picks a random unit with argument 0 first; the id may be null, which the ad_call event
        // records as an empty string.
        var placementId = AdvertFactory.getAdvert().pickRandomUnitId(0)
        var isReady = AdvertFactory.getAdvert().isAdReady(placementId)

        // Fall back to the second placement when the first has no ad ready
        if (!isReady) {
            placementId = AdvertFactory.getAdvert().pickRandomUnitId(1)
            isReady = AdvertFactory.getAdvert().isAdReady(placementId)
        }

        // ad_call is logged whether or not an ad is ready, and ad_if_ready holds the last
        // readiness check, which is the second placement's when the first was not ready.
        AnalyticsReporter.trackEvent("ad_call", buildMap {
            put("placement_id", placementId ?: "")
            put("adFormat", "RewardedVideo")
            put("placement", "get_more_cards")
            put("ad_if_ready", isReady)
        })

        if (isReady) {
            // Shows the ad on the activity ActivityHolder reports as current, falling back to this
            // dialog's activity when that is null.
            val activity = ActivityHolder.instance.currentActivity
            AdvertFactory.getAdvert().showAd(
                placementId,
                activity ?: requireActivity(),
                object : AdvertListenerAdapter() {
                    // revenueLogged is shared by onReward and onAdShow so that whichever runs
                    // first sends ad_revenue; rewarded tells onAdClose which way to go.
                    private var revenueLogged = false
                    private var rewarded = false

                    override fun onReward(data: AdEventData?) {
                        // Set before the revenue check, so the reward counts even when onAdShow
                        // already logged revenue.
                        rewarded = true
                        if (revenueLogged) return
                        revenueLogged = true
                        AnalyticsReporter.trackEvent(
                            "ad_revenue",
                            buildMap {
                                put("countryCode", data?.country ?: "")
                                put("revenue", data?.publisherRevenue)
                                put("currency", data?.currency ?: "")
                                put("networkName", data?.networkFirmId ?: "")
                                put("adUnitild", data?.showId ?: "")
                                put("adFormat", data?.topOnAdFormat ?: "")
                                // code.toString() turns a null code into the text "null" rather
                                // than an empty value.
                                put("placement", code.toString())
                            }
                        )
                    }

                    override fun onAdVideoEnd(data: AdEventData?) {
                        AnalyticsReporter.trackEvent("ad_complete", buildMap {
                            put("placement_id", data?.networkPlacementId ?: "")
                            put("adFormat", data?.topOnAdFormat ?: "")
                            put("placement", code.toString())
                        })
                    }

                    override fun onAdShow(data: AdEventData?) {
                        AnalyticsReporter.trackEvent("ad_show", buildMap {
                            put("placement_id", data?.networkPlacementId ?: "")
                            put("adFormat", data?.topOnAdFormat ?: "")
                            put("placement", code.toString())
                        })

                        // A revenue event is logged on show; onReward logs it only when this did
                        // not run, so ad_revenue is sent once per ad.
                        if (revenueLogged) return
                        revenueLogged = true
                        AnalyticsReporter.trackEvent(
                            "ad_revenue",
                            buildMap {
                                put("countryCode", data?.country ?: "")
                                put("revenue", data?.publisherRevenue)
                                put("currency", data?.currency ?: "")
                                put("networkName", data?.networkFirmId ?: "")
                                put("adUnitild", data?.showId ?: "")
                                put("adFormat", data?.topOnAdFormat ?: "")
                                put("placement", code.toString())
                            }
                        )
                    }

                    override fun onAdClose(data: AdEventData?) {
                        // A viewer who earned the reward gets the card reward dialog; one who
                        // closed early only sees this dialog close.
                        if (rewarded) showRewardCard() else dismissDialog()
                    }
                }
            )
        } else {
            // Neither placement is ready, so the flow ends without an ad.
            dismissDialog()
        }
    }

    private fun showRewardCard() {
        // requireContext throws when the fragment is not attached, so the reward dialog is skipped
        // then; the dismiss below runs either way.
        if (isAdded) {
            CardRewardsDialog().showDialog(requireContext(), null)
        }
        dismissDialog()
    }

    override fun parseBundle(bundle: Bundle?) {
        // The when blocks in initView compare this value to literal strings, so it must match
        // "8203", "8204" or "8205" exactly to pick a branch.
        code = bundle?.getString("code")
    }

    fun setChargeListener(listener: ChargeDialogListener?) {
        this.listener = listener
    }

    private fun trackEvent(action: String) {
        // Starts from the shared pay event values and overwrites pop_code with this dialog's code
        // before turning it into a map.
        AnalyticsReporter.trackEvent(action, getPayEventValue().apply {
            pop_code = code
        }.toMap())
    }

    override fun setDialogWidthRate(): Float {
        return 0.85f
    }

    override fun showInsufficientBalance(code: String) {

    }

    companion object {
        /** The top-up button's handler: the listener initView sets on it does the work. */
        fun onTopUpClicked(dialog: PayInsufficientDialog, view: View) {
            dialog.dialogBinding?.llTopUp?.performClick()
        }
    }
}
