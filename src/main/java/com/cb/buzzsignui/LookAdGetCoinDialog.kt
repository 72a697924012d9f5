/*
 * Offers coins for watching ads in a dialog the user can't cancel. initData observes the
 * presenter's view config and requests the "coins" config, and updateUI shows its counts against
 * total_counts as a bar, a floored percentage and an enlarged total. The watch button shows the
 * first ready ad unit, trying pickRandomUnitId(0) and then pickRandomUnitId(1). The listener
 * reports each watch through presenter.lookAd("coins"). The close button runs the optional
 * callback before dismissing.
 */
package com.cb.buzzsignui

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.cb.advert.AdPresenter
import com.cb.advert.AdvertFactory
import com.cb.base.dialog.BaseCenterDialog
import com.cb.buzzsignui.databinding.DialogLookAdGetCoinBinding
import com.net.httpworker.entity.ad.ViewConfig
import java.math.RoundingMode
import java.text.DecimalFormat
import app.advert.AdEventData
import app.advert.AdvertListenerAdapter

class LookAdGetCoinDialog : BaseCenterDialog() {

    /**
     * ViewModelProvider(this) scopes the presenter to this dialog, so initData and the ad listener
     * share one instance.
     */
    private val presenter: AdPresenter by lazy {
        ViewModelProvider(this).get(AdPresenter::class.java)
    }

    private lateinit var dialogBinding: DialogLookAdGetCoinBinding

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        dialogBinding = DialogLookAdGetCoinBinding.inflate(inflater, container, false)
        return dialogBinding.root
    }

    override fun initData() {
        presenter.mViewConfigData.observe(this) {
            updateUI(it)
        }
        presenter.getAdViewConfig("coins")
    }

    override fun initView(view: View?) {
        setDialogCancelable(false)
        setDialogCanceledOnTouchOutside(false)
        dialogBinding.lookAdBtn.setOnClickListener {
            lookAd()
        }
        dialogBinding.closeBtn.setOnClickListener {
            this.onCloseDialog?.invoke()
            dismissDialog()
        }
    }

    private fun updateUI(viewConfig: ViewConfig) {
        dialogBinding.progressBar.progress = viewConfig.counts
        dialogBinding.progressBar.max = viewConfig.total_counts
        // With total_counts of 0 this float division gives NaN or Infinity instead of throwing.
        val currentProgress = viewConfig.counts.toFloat() / viewConfig.total_counts.toFloat()
        // 定义一个DecimalFormat对象 保留两位小数
        val df = DecimalFormat("0.##")
        // FLOOR never rounds up and "0.##" drops trailing zeros: 2 of 3 gives 66.66 rather than
        // 66.67, and 1 of 2 gives "50".
        df.roundingMode = RoundingMode.FLOOR // 设置舍入模式为 FLOOR
        // 使用DecimalFormat对象格式化数字
        val formattedNumber = df.format(currentProgress * 100)
        dialogBinding.progressTv.text =
            context?.getString(
                R.string.look_ad_progress_value,
                "$formattedNumber%"
            )

        val string =
            context?.getString(
                R.string.look_ad_need_total_value,
                viewConfig.total_counts.toString()
            )
        if (!string.isNullOrEmpty()) {
            val spannableString = SpannableString(string)
            // The 44 dip span (true means dip units) covers as many leading characters as the
            // total has digits, e.g. 2 for a total of 10, which matches the number only when the
            // formatted string starts with it.
            spannableString.setSpan(
                AbsoluteSizeSpan(
                    44,
                    true
                ), 0, viewConfig.total_counts.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            dialogBinding.totalCountTv.text = spannableString
        }
    }

    private fun lookAd() {
        // This early return is what makes the later activity!! calls non-null.
        activity ?: return

        val unitId = AdvertFactory.getAdvert().pickRandomUnitId(0)
        if (AdvertFactory.getAdvert().isAdReady(unitId)) {
            AdvertFactory.getAdvert().showAd(unitId, activity!!, listener)
        } else {
            // A second unit is picked only when the first isn't ready; if neither is ready,
            // nothing is shown and the user gets no feedback.
            val unitId = AdvertFactory.getAdvert().pickRandomUnitId(1)
            if (AdvertFactory.getAdvert().isAdReady(unitId)) {
                AdvertFactory.getAdvert().showAd(unitId, activity!!, listener)
            } else {
                return
            }
        }
    }

    private val listener = object : AdvertListenerAdapter() {
        override fun onAdClose(info: AdEventData?) {
            // Rewarded videos are credited in onReward instead, so closing one doesn't report it
            // twice.
            if (info?.topOnAdFormat != "RewardedVideo") {
                presenter.lookAd("coins")
            }
        }

        override fun onReward(info: AdEventData?) {
            presenter.lookAd("coins")
        }

        override fun onAdVideoEnd(error: AdEventData?) {
        }
    }

    override fun parseBundle(bundle: Bundle?) {

    }

    override fun setDialogWidthRate(): Float {
        return WindowManager.LayoutParams.MATCH_PARENT.toFloat()
    }

    /**
     * Stays null unless setOnCloseDialogListener is called, in which case the close button only
     * dismisses.
     */
    private var onCloseDialog: ((() -> Unit)?) = null

    fun setOnCloseDialogListener(onCloseDialog: ((() -> Unit)?)) {
        this.onCloseDialog = onCloseDialog
    }

    companion object {
        /**
         * Lets code outside the class trigger the private lookAd on a given dialog; the view
         * argument is unused.
         */
        fun onLookAdClick(dialog: LookAdGetCoinDialog, view: View) = dialog.lookAd()
    }
}
