/*
 * Shows a recharge prompt that cannot be cancelled, with a top-up link and, depending on the
 * isShowAd bundle flag, a button to earn cards by watching a rewarded ad. parseBundle stores that
 * flag, and initView uses it to show or hide the button. Tapping the button asks CardsPresenter
 * whether an ad may be shown, and the LiveData observed in initData then either calls showAd or
 * closes the dialog. showAd picks a ready ad unit and logs ad events through AnalyticsReporter.
 * When the ad closes, it opens CardRewardsDialog and dismisses itself.
 */
package com.cb.buzzstoreui.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.cb.advert.AdvertFactory
import com.cb.base.dialog.BaseCenterDialog
import com.cb.buzzstoreui.databinding.DialogInsufficientBalanceBinding
import com.cb.report.AnalyticsReporter
import com.cb.store.CardsPresenter
import com.library.common.ext.hide
import com.library.common.ext.show
import com.net.httpworker.entity.getPayEventValue
import app.advert.AdEventCallback
import app.advert.AdEventData
import appinfo.AppInfo
import charge.ChargeDialogListener

class InsufficientBalanceDialog : BaseCenterDialog() {
    private var presenter: CardsPresenter? = null
    private var dialogBinding: DialogInsufficientBalanceBinding? = null
    /**
     * Stays null until parseBundle runs. While it is null, llGetMoreCards keeps its layout
     * visibility.
     */
    private var isShowAd: Boolean? = null

    var listener: ChargeDialogListener? = null

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        dialogBinding = DialogInsufficientBalanceBinding.inflate(inflater,container,false)
        return dialogBinding?.root
    }

    override fun initView(view: View?) {
        // Back presses and outside taps are blocked, so the dialog closes through ivClose or the
        // ad flow instead.
        setDialogCancelable(false)
        setDialogCanceledOnTouchOutside(false)
        // The presenter is scoped to this dialog. initData observes through it, so initData must
        // run after this line or nothing is observed.
        presenter = ViewModelProvider(this)[CardsPresenter::class.java]
        isShowAd?.let {
            if (it){
                dialogBinding?.llGetMoreCards?.show()
            }else{
                dialogBinding?.llGetMoreCards?.hide()
            }
        }
        trackPayEvent("pop_recharge")

        dialogBinding?.apply {
            llTopUp.setOnClickListener {
                AppInfo.instance().openTopUp(requireContext())
                // Top-up leaves the dialog open.
                trackPayEvent("pop_fuzzy_msg_topup")
            }

            llGetMoreCards.setOnClickListener {
                // The presenter's answer arrives through the isShowAd LiveData observed in
                // initData.
                presenter?.getAdShow("get_more_cards")
                AnalyticsReporter.thinkingAnalytics?.track("get_more_cards", null)
                AnalyticsReporter.firebaseAnalytics?.logEvent("get_more_cards", null)
                AnalyticsReporter.facebookLogger?.logEvent("get_more_cards", null)
            }

            ivClose.setOnClickListener {
                listener?.closeDialog()
                trackPayEvent("pop_fuzzy_msg_no")
                dismissDialog()
            }
        }
    }

    /**
     * The show, top-up and close events share this method, so all three carry the same popup type
     * and code on top of the getPayEventValue fields.
     */
    private fun trackPayEvent(event: String) {
        val metaData = getPayEventValue()
        metaData.pop_type = "card_popup"
        metaData.pop_code = "8202"
        AnalyticsReporter.trackEvent(event, metaData.toMap())
    }

    override fun initData() {

        // The dialog is the lifecycle owner here. True shows a rewarded ad; false just closes.
        presenter?.isShowAd?.observe(this){ isShowAd: Boolean ->
            if (isShowAd){
                showAd()
            }else{
                dismissDialog()
            }
        }
    }

    private fun showAd() {
        // Tries the unit from pickRandomUnitId(0) first and falls back to pickRandomUnitId(1) only
        // when the first unit is not ready. canShow reflects the last unit checked.
        var pickRandomUnitId = AdvertFactory.getAdvert().pickRandomUnitId(0)
        var canShow = AdvertFactory.getAdvert().isAdReady(pickRandomUnitId)
        if (!canShow) {
            pickRandomUnitId = AdvertFactory.getAdvert().pickRandomUnitId(1)
            canShow = AdvertFactory.getAdvert().isAdReady(pickRandomUnitId)
        }
        // ad_call is logged whether or not an ad will be shown, and ad_if_ready records the
        // outcome. A null unit id is sent as an empty string.
        AnalyticsReporter.trackEvent("ad_call", mapOf("placement_id" to (pickRandomUnitId ?: ""),
            "adFormat" to "RewardedVideo", "placement" to "get_more_cards","ad_if_ready" to canShow))

        val activity = activity
        // Without a ready ad or an attached activity, the dialog simply closes and no reward card
        // is shown.
        if (canShow && activity != null) {
            AdvertFactory.getAdvert().showAd(pickRandomUnitId,activity,object : AdEventCallback {
                private var revenueTracked = false

                // ad_revenue is sent once per ad, by onAdClose or onReward, whichever runs first.
                private fun trackRevenue(adEventData: AdEventData?) {
                    if (revenueTracked) return
                    revenueTracked = true
                    AnalyticsReporter.trackEvent("ad_revenue", mapOf("countryCode" to (adEventData!!.country ?: ""),
                        "revenue" to adEventData.publisherRevenue,"currency" to (adEventData.currency ?: ""),"networkName" to (adEventData.networkFirmId ?: ""),
                        "adUnitild" to (adEventData.showId ?: ""),"adFormat" to (adEventData.topOnAdFormat ?: ""),
                        "placement" to "get_more_cards"))
                }

                override fun onAdClick() {}
                override fun onAdVideoError() {}
                override fun onAdVideoStart() {}

                override fun onAdShow(adEventData: AdEventData?) {
                    AnalyticsReporter.trackEvent("ad_show", mapOf("placement_id" to (adEventData!!.networkPlacementId ?: ""),
                        "adFormat" to (adEventData.topOnAdFormat ?: ""), "placement" to "get_more_cards"))
                }

                // Closing the ad is what opens the reward card, whether or not onReward ran first.
                override fun onAdClose(adEventData: AdEventData?) {
                    trackRevenue(adEventData)
                    showRewardCard()
                }

                override fun onAdVideoEnd(adEventData: AdEventData?) {
                    AnalyticsReporter.trackEvent("ad_complete", mapOf("placement_id" to (adEventData!!.networkPlacementId ?: ""),
                        "adFormat" to (adEventData.topOnAdFormat ?: ""), "placement" to "get_more_cards"))
                }

                override fun onReward(adEventData: AdEventData?) {
                    trackRevenue(adEventData)
                }
            })
        } else {
            dismissDialog()
        }
    }

    private fun showRewardCard() {
        // requireContext throws once the dialog is detached, so the reward dialog is shown only
        // while this one is added. This dialog is dismissed either way.
        if (this.isAdded) {
            CardRewardsDialog().showDialog(requireContext(), null)
        }
        dismissDialog()
    }


    override fun parseBundle(bundle: Bundle?) {
        // getBoolean gives false for a missing key, but a null bundle leaves isShowAd null.
        isShowAd = bundle?.getBoolean("isShowAd")
    }

    override fun setDialogWidthRate()=0.85f

    /**
     * This has the same effect as assigning listener directly. ivClose calls the listener's
     * closeDialog before dismissing.
     */
    fun setChargeListener(listener:ChargeDialogListener?){
        this.listener = listener
    }

}
