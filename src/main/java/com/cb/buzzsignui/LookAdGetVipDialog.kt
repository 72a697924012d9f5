/*
 * Shows a dialog in which the user watches ads to work toward VIP. On start it asks AdPresenter
 * for the "vip" view config, and it redraws a progress bar and two labels each time that LiveData
 * emits. Tapping the watch button shows an ad that is ready. The listener then reports the view
 * back with lookAd("vip"). The close button runs the caller's callback and then dismisses the
 * dialog.
 */
package com.cb.buzzsignui

import app.advert.AdEventData
import app.advert.AdvertListenerAdapter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.cb.advert.AdPresenter
import com.cb.advert.AdvertFactory
import com.cb.base.dialog.BaseCenterDialog
import com.cb.buzzsignui.databinding.DialogLookAdGetVipBinding
import com.net.httpworker.entity.ad.ViewConfig
import java.math.RoundingMode
import java.text.DecimalFormat

class LookAdGetVipDialog : BaseCenterDialog() {

    /**
     * Scoped to this dialog through ViewModelProvider(this), so the observer and the ad listener
     * share one presenter.
     */
    private val presenter by lazy {
        ViewModelProvider(this).get(AdPresenter::class.java)
    }
    private lateinit var dialogBinding: DialogLookAdGetVipBinding
    private var onCloseDialog: (() -> Unit)? = null
    override fun getRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        dialogBinding =
            DialogLookAdGetVipBinding.inflate(inflater, container, false)

        return dialogBinding.root
    }

    override fun setDialogWidthRate(): Float {
        return -1f
    }

    override fun parseBundle(bundle: Bundle?) {
    }

    override fun initData() {
        // The dialog is the lifecycle owner, so updates stop with it; each config emission redraws
        // the progress.
        presenter.mViewConfigData.observe(this) {
            updateUI(it)
        }
        presenter.getAdViewConfig("vip")
    }

    override fun initView(view: View?) {
        // Back press and outside taps are disabled, so the close button is how the user leaves,
        // and onCloseDialog fires on that path.
        setDialogCancelable(false)
        setDialogCanceledOnTouchOutside(false)

        dialogBinding.lookAdBtn.setOnClickListener {
            lookAd()
        }
        dialogBinding.closeBtn.setOnClickListener {
            onCloseDialog?.invoke()
            dismissDialog()
        }
    }

    private fun lookAd() {
        if (activity == null) return
        // Tries a unit from pickRandomUnitId(0) first and falls back to pickRandomUnitId(1); if
        // neither is ready, the tap shows nothing.
        var unitId =
            AdvertFactory.getAdvert()
                .pickRandomUnitId(0)
        if (AdvertFactory.getAdvert()
                .isAdReady(unitId)
        ) {
            AdvertFactory.getAdvert()
                .showAd(
                    unitId,
                    activity!!,
                    listener
                )
        } else {
            unitId =
                AdvertFactory.getAdvert()
                    .pickRandomUnitId(1)
            if (AdvertFactory.getAdvert()
                    .isAdReady(unitId)
            ) {
                AdvertFactory.getAdvert()
                    .showAd(
                        unitId,
                        activity!!,
                        listener
                    )
            }
        }
    }

    private val listener = object :
        AdvertListenerAdapter() {
        // Rewarded videos count the view here, when the reward is granted.
        override fun onReward(g: AdEventData?) {
            presenter.lookAd("vip")
        }

        override fun onAdVideoEnd(g: AdEventData?) {
        }

        override fun onAdClose(g: AdEventData?) {
            // Other formats count when the ad closes. Rewarded video is excluded here so it is not
            // counted a second time after onReward. A null event still counts.
            if (g?.topOnAdFormat != "RewardedVideo") {
                presenter.lookAd("vip")
            }
        }
    }

    private fun updateUI(it: ViewConfig) {
        dialogBinding.progressBar.progress = it.counts
        dialogBinding.progressBar.max = it.total_counts
        // Example: counts 3 and total_counts 7 give 0.4285714; times 100 is 42.857, and FLOOR with
        // "0.##" prints "42.85%".
        val progressValue = it.counts.toFloat() / it.total_counts.toFloat()
        val format = DecimalFormat("0.##")
        format.roundingMode = RoundingMode.FLOOR
        val pValue = format.format((progressValue * 100).toDouble()) + "%"
        dialogBinding.progressTv.text = context?.getString(R.string.look_ad_progress_value, pValue)
        val totalCountTv = context?.getString(R.string.look_ad_need_total_value, it.total_counts.toString())
        if (totalCountTv.isNullOrEmpty()) return
        val spannableStr = SpannableString(totalCountTv)
        val sizeSpan = AbsoluteSizeSpan(44, true)
        // Enlarges to 44dp as many leading characters as total_counts has digits (100 gives 3);
        // this hits the number only if the resource text starts with it.
        spannableStr.setSpan(
            sizeSpan,
            0,
            it.total_counts.toString().length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        dialogBinding.totalCountTv.text = spannableStr
    }

    fun setOnCloseDialogListener(onCloseDialog: (() -> Unit)?) {
        this.onCloseDialog = onCloseDialog
    }
}
