/*
 * Runs a daily box overlay that adds itself full-screen to a given container and swaps between up
 * to three layouts. show either runs a countdown on the waiting layout or goes straight to
 * loadDayBox. loadDayBox asks UserRepo for the box with argument 1 and, depending on the reply,
 * shows either a play-ad waiting layout or an anchor grid with a free-call button. getDoubleAward
 * (argument 2) replaces everything with the double-reward layout, which dismisses itself after
 * three seconds. Bindings, timing values and reward values are kept in fields that helper
 * listeners reach through internal access or the companion functions.
 */
package com.cb.buzzsignui

import android.content.Context
import android.support.v4.media.RxSchedulers
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import androidx.core.text.TextUtilsCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.action.ActivityHolder
import app.action.AppContext
import app.call.callbacks.CameraSwitchClickListener
import app.call.callbacks.CountdownTickConsumer
import com.cb.advert.AdvertFactory
import com.cb.buzzsignui.databinding.LayoutDayBoxAwaitBinding
import com.cb.buzzsignui.databinding.LayoutDayBoxBinding
import com.cb.buzzsignui.databinding.LayoutDoubleBoxBinding
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.CallingServiceProvider
import com.cb.router.provider.SignServiceProvider
import com.facebook.appevents.l_2
import com.library.common.ext.blockClicks
import com.library.common.ext.clicks
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.DayBoxData
import com.net.httpworker.entity.payEventValue
import com.net.httpworker.repository.UserRepo
import daybox.DayBoxAdListener
import daybox.DayBoxDelayedOffsetRunnable
import daybox.DayBoxKeyListener
import daybox.DayBoxOffsetRunnable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import rx.ResponseObserver
import user.UserManager
import time.TimeFormatter

class DayBoxDialog @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Cleared on detach, so callbacks that arrive after the view leaves the window no longer reach
     * the listener.
     */
    var boxListener: BoxListener? = null
    var container: ViewGroup? = null
    internal var awaitBinding: LayoutDayBoxAwaitBinding? = null
    private var dayBoxBinding: LayoutDayBoxBinding? = null
    internal var doubleBinding: LayoutDoubleBoxBinding? = null
    var turntableConfig: List<String>? = null
    /**
     * Seconds still to wait. It is multiplied by 1000 before formatting and compared with
     * totalTime for the progress bar.
     */
    internal var leftTime: Long = 0
    /**
     * Defaults to 18 * 3600, the same fallback that show uses when no total is passed.
     */
    internal var totalTime: Long = 64800
    /**
     * Diamonds returned by getDoubleCoin. DoubleCoinAnimListener writes this value to the coin
     * text once the rotation ends.
     */
    internal var doubleReward = 0
    /**
     * Keeps its previous value when a response carries no multiple, so the first lookup searches
     * for "x1".
     */
    private var multiple = 1
    var rotate: RotateAnimation? = null
    var rotate2: RotateAnimation? = null
    internal var countdownDisposable: Disposable? = null
    /**
     * Set to true when playRewardAd skips the ad and goes straight to getDoubleAward.
     */
    var adFinish = false

    init {
        // A clickable, focused overlay takes the touches meant for views below it and receives key
        // events for DayBoxKeyListener.
        isClickable = true
        isFocusableInTouchMode = true
        requestFocus()
        setOnKeyListener(DayBoxKeyListener(this@DayBoxDialog))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the one-second interval so CountdownTickConsumer gets no ticks after the view is
        // gone.
        countdownDisposable?.dispose()
        boxListener = null
    }

    /**
     * Must run before any other step, because it stores the timing values and attaches this view
     * to the container. Null leftTime becomes 0 and null totalTime becomes 64800.
     */
    fun show(
        container: ViewGroup?, isReady: Boolean, leftTime: Long?, totalTime: Long?,
        multiConfig: List<String>?
    ) {
        this@DayBoxDialog.container = container
        this@DayBoxDialog.leftTime = leftTime ?: 0
        this@DayBoxDialog.totalTime = totalTime ?: (18 * 3600)
        turntableConfig = multiConfig
        container?.addView(
            this,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // A ready box skips the waiting layout entirely and fetches its contents at once.
        if (isReady) {
            loadDayBox()
        }
        else {
            val await = LayoutInflater.from(context)
                .inflate(R.layout.layout_day_box_await, null)
            awaitBinding = LayoutDayBoxAwaitBinding.bind(await)
            addView(await, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

            //设置进度条进度和倒计时时间
            awaitBinding?.apply {
                llPlayAd.visibility = View.GONE
                tvNoThanks.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                progressBarTv.visibility = View.VISIBLE
                backLightImg.playAnimation()

                // Elapsed share of the wait. For example, leftTime 16200 of totalTime 64800 gives
                // (1 - 0.25) * 100 = 75, so both the text and the bar show 75. The toFloat keeps
                // the division from being integer division.
                val percent = (1 - (this@DayBoxDialog.leftTime / this@DayBoxDialog.totalTime.toFloat())) * 100
                progressBarTv.text = "${percent.toInt()}%"
                progressBar?.progress = percent.toInt()
                leftTimeTv.text = TimeFormatter.formatTime(this@DayBoxDialog.leftTime * 1000)
            }
            // With time left, a one-second interval drives CountdownTickConsumer. With none, the
            // waiting layout just built is removed and the box is loaded right away.
            if (this.leftTime > 0) {
                countdownDisposable = RxSchedulers.applySchedulers(Observable.interval(1, 1, TimeUnit.SECONDS))
                    .subscribe(CountdownTickConsumer(this@DayBoxDialog, 1))
            }
            else {
                removeAllViews()
                loadDayBox()
            }

            awaitBinding?.closeBtn?.setOnClickListener {
                SignServiceProvider.dismissDayBoxDialog()
            }

            // 宝箱位移
            val intervalPx = l_2.k(context, 180f) / 5.6
            // The same offset values are computed again in loadDayBox. Here they go to the delayed
            // runnable, and there to the immediate one.
            val intervalTran = l_2.k(context, 32f) / 2
            val tranX = (l_2.q(context) / 2 - intervalPx + intervalTran).toDouble()
            val tranY = context.resources.displayMetrics.heightPixels / 2 +
                intervalPx - l_2.r(context).toDouble()
            // Posting waits until dayBoxImg has been laid out before the offset runnable runs.
            awaitBinding?.dayBoxImg?.post(DayBoxDelayedOffsetRunnable(this@DayBoxDialog,tranX,tranY))

            // The same "daily_box_cool" event is sent to all three reporters, and each is skipped
            // if its instance is null.
            AnalyticsReporter.thinkingAnalytics?.track("daily_box_cool", null)
            AnalyticsReporter.firebaseAnalytics?.logEvent("daily_box_cool", null)
            AnalyticsReporter.appEventsLogger?.logEvent("daily_box_cool", null)
        }
    }

    fun loadDayBox() {
        // Argument 1 fetches the box itself. The reply's view flag chooses between the play-ad
        // waiting layout and the anchor grid. Non-success replies go to the error-code branches,
        // and every branch of the failure paths dismisses the dialog.
        UserRepo.fetchDayBox(1, object : ResponseObserver<DayBoxData>() {
            override fun onSuccess(response: BaseResponse<DayBoxData>?) {
                if (response?.isSuccess == true) {
                    if (response.data?.view == true) {
                        val await = LayoutInflater.from(context)
                            .inflate(R.layout.layout_day_box_await, null)
                        awaitBinding = LayoutDayBoxAwaitBinding.bind(await)
                        addView(
                            await,
                            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                        )

                        // In this state the progress bar, percentage and close button are hidden,
                        // and the text prompts for coins instead of showing a countdown.
                        awaitBinding?.apply {
                            llPlayAd.visibility = View.VISIBLE
                            tvNoThanks.visibility = View.VISIBLE

                            progressBar.visibility = View.GONE
                            progressBarTv.visibility = View.GONE
                            closeBtn.visibility = View.GONE
                            leftTimeTv.text = context.getString(R.string.str_click_get_coins)
                            backLightImg.playAnimation()
                            closeBtn.setOnClickListener {
                                SignServiceProvider.dismissDayBoxDialog()
                            }
                        }

                        // 宝箱位移
                        val intervalPx = l_2.k(context, 180f) / 5.6
                        val intervalTran = l_2.k(context, 32f) / 2
                        val tranX = (l_2.q(context) / 2 - intervalPx + intervalTran).toDouble()
                        val tranY = context.resources.displayMetrics.heightPixels / 2 +
                            intervalPx - l_2.r(context).toDouble()
                        awaitBinding?.dayBoxImg?.post(DayBoxOffsetRunnable(this@DayBoxDialog,tranX,tranY))

                        //播放广告
                        awaitBinding?.tvNoThanks?.setOnClickListener {
                            SignServiceProvider.dismissDayBoxDialog()
                        }
                        // Unlike the other buttons, this one does not dismiss. playRewardAd either
                        // shows an ad or requests the double award directly.
                        awaitBinding?.llPlayAd?.setOnClickListener {
                            playRewardAd(this@DayBoxDialog)
                        }
                    } else {
                        val box = LayoutInflater.from(context)
                            .inflate(R.layout.layout_day_box, null)
                        dayBoxBinding = LayoutDayBoxBinding.bind(box)
                        addView(
                            box,
                            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                        )
                        // The close action here is a shared listener instance, unlike the inline
                        // lambdas used in the waiting layout.
                        dayBoxBinding?.closeBtn?.setOnClickListener(CameraSwitchClickListener.dayBoxClose)

                        val intervalPx = l_2.k(context, 174f) / 2//边距
                        val intervalMargin = l_2.k(context, 128f) / 6//item间距
                        val width = (l_2.q(context) - 2 * intervalPx - 2 * intervalMargin) / 3

                        // Anchors are laid out three per row.
                        val layoutManager = GridLayoutManager(context, 3)
                        dayBoxBinding?.recyclerView?.layoutManager = layoutManager
                        val anchorAdapter = DayBoxAnchorAdapter(context)
                        dayBoxBinding?.recyclerView?.adapter = anchorAdapter

                        dayBoxBinding?.freeCallBtn?.let {
                            // If an anchor is selected, the pay source is recorded before the
                            // "box_call" call starts. The dialog is dismissed whether or not an
                            // anchor was selected.
                            it.clicks(1000) {
                                anchorAdapter.getSelectAnchor()?.let { anchor->
                                    setPaySource(anchor.id.toString())
                                    CallingServiceProvider.call(
                                        "box_call",
                                        anchor.id.toString()
                                    )
                                }
                                SignServiceProvider.dismissDayBoxDialog()
                            }
                        }

                        // The box image gets blockClicks, so taps on it do not fall through to the
                        // layout behind.
                        dayBoxBinding?.dayBoxImg?.blockClicks()
                        dayBoxBinding?.contentLayout?.animate()?.setDuration(200)?.scaleX(1f)?.scaleY(1f)

                        // The back-light animation starts 200 ms later, matching the duration of
                        // the content scale-in on the line above.
                        dayBoxBinding?.backLightImg?.postDelayed({
                            dayBoxBinding?.backLightImg?.playAnimation()
                        }, 200)

                        // If diamonds is null, Kotlin's null toString puts the text "null" in this
                        // field, and the same holds for the analytics values below.
                        dayBoxBinding?.coinNumTv?.text = response.data?.diamonds.toString()
                        val adapter = dayBoxBinding?.recyclerView?.adapter as DayBoxAnchorAdapter?
                        response.data?.list?.let { list ->
                            if (list.isNotEmpty()) adapter?.addAll(list)
                        }
                        // Notifies the listener only after the layout and list are filled.
                        boxListener?.onDataReady()
                        LinkedHashMap<String, Any>().also {
                            val anchorIds = response.data?.list?.map { anchor -> anchor.id.toString() }
                            it["reward"] = response.data?.diamonds.toString()
                            // Sent as the list's string form, for example "[12, 34]" for two
                            // anchors.
                            it["anchor_id_show"] = anchorIds.toString()
                            AnalyticsReporter.trackEvent("daily_box", it)
                        }
                    }
                } else {
                    // Error codes 8501 and 8502 open different ad dialogs on the current activity,
                    // but both report onDataReady rather than failure before dismissing. Any other
                    // code reports onDataFailed.
                    if (response?.errorCode == "8501") {
                        val activity = ActivityHolder.currentActivity()
                        Log.i("DayBoxDialog", "8501 context:$activity")
                        LookAdGetCoinDialog().showDialog(activity, null)
                        boxListener?.onDataReady()
                        SignServiceProvider.dismissDayBoxDialog()
                    } else if (response?.errorCode == "8502") {
                        val activity = ActivityHolder.currentActivity()
                        Log.i("DayBoxDialog", "8502")
                        LookAdGetVipDialog().showDialog(activity, null)
                        boxListener?.onDataReady()
                        SignServiceProvider.dismissDayBoxDialog()
                    } else {
                        Log.i("DayBoxDialog", "else")
                        boxListener?.onDataFailed()
                        SignServiceProvider.dismissDayBoxDialog()
                    }
                }
            }

            // A network or parse failure is handled like an unknown error code: the listener is
            // told of the failure and the dialog closes.
            override fun onFailure(e: Throwable?) {
                boxListener?.onDataFailed()
                SignServiceProvider.dismissDayBoxDialog()
            }
        })
    }

    /**
     * Argument 2 claims the doubled reward. On a non-success reply or a failure only the listener
     * is told, and the current layout stays up.
     */
    private fun getDoubleAward() {
        UserRepo.fetchDayBox(2, object : ResponseObserver<DayBoxData>() {
            override fun onSuccess(response: BaseResponse<DayBoxData>?) {
                if (response?.isSuccess != true) {
                    boxListener?.onDataFailed()
                    return
                }
                removeAllViews()
                val box = LayoutInflater.from(context).inflate(R.layout.layout_double_box, null)
                doubleBinding = LayoutDoubleBoxBinding.bind(box)
                addView(box, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                // The double layout closes itself 3000 ms after it appears.
                box.postDelayed({ SignServiceProvider.dismissDayBoxDialog() }, 3000)
                doubleBinding?.coinNumTv?.text = "+" + response?.data?.diamonds
                LinkedHashMap<String, Any>().also {
                    it["reward"] = response?.data?.diamonds ?: 0
                    AnalyticsReporter.trackEvent("daily_box_multiple", it)
                }
            }

            override fun onFailure(e: Throwable?) {
                boxListener?.onDataFailed()
            }
        })
    }

    /**
     * Argument 3 fetches the multiple and its reward, then builds the turntable rotation that ends
     * in DoubleCoinAnimListener.
     */
    private fun getDoubleCoin() {
        UserRepo.fetchDayBox(3, object : ResponseObserver<DayBoxData>() {
            override fun onSuccess(response: BaseResponse<DayBoxData>?) {
                doubleReward = response?.data?.diamonds ?: 0
                response?.data?.multiple?.let {
                    multiple = it
                }

                // The multiple is looked up as a label such as "x2" in turntableConfig. A null
                // config falls back to index 1.
                val index = turntableConfig?.indexOf("x$multiple") ?: 1
                // Each slot spans 22.5 degrees, and the extra 11.25 lands in the slot's middle.
                // For example, index 2 gives 2 * 22.5 + 11.25 = 56.25 degrees, index 1 gives
                // 33.75, and a label not found (-1) gives 0.
                val degrees = if (index < 0) 0f else index * 22.5f + 11.25f
                // The pivot is at 75% of the width and 50% of the height. fillAfter keeps the
                // wheel at its final angle once the rotation ends.
                rotate2 = RotateAnimation(
                    0f, degrees, Animation.RELATIVE_TO_SELF, 0.75f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                rotate2?.interpolator = LinearInterpolator()
                rotate2?.duration = 500
                rotate2?.fillAfter = true
                rotate2?.setAnimationListener(DoubleCoinAnimListener(this@DayBoxDialog))

                LinkedHashMap<String, Any>().also {
                    it["reward"] = doubleReward
                    AnalyticsReporter.trackEvent("daily_box_multiple", it)
                }
            }

            override fun onFailure(e: Throwable?) {
                boxListener?.onDataFailed()
            }
        })
    }

    /**
     * Grows the box image 5.6 times over 200 ms. The horizontal move is mirrored by locale: +x for
     * right-to-left locales, -x otherwise.
     */
    fun animateBoxIn(boxImg: View?,x:Int, y: Int) {
        val layoutDirection: Int = TextUtilsCompat.getLayoutDirectionFromLocale(
            AppContext.context.resources.configuration.locale)
        boxImg?.animate()
            ?.setDuration(200)
            ?.scaleX(5.6f)?.scaleY(5.6f)
            ?.translationX(if (layoutDirection == View.LAYOUT_DIRECTION_RTL) x.toFloat() else (-x).toFloat())
            ?.translationY(y.toFloat())
    }

    interface BoxListener {
        fun onDataReady()
        fun onDataFailed()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Users with type 4 get nothing here. If the ad is not ready or there is no current
         * activity, adFinish is set and the double award is requested without an ad.
         */
        fun playRewardAd(dialog: DayBoxDialog) {
            dialog.apply {
                if (UserManager.getInstance().getUserType() == 4) return
                val unitId = AdvertFactory.getAdvert().pickRandomUnitId(0)
                val context = ActivityHolder.currentActivity()
                val isReady = AdvertFactory.getAdvert().isAdReady(unitId)
                // The ad_call event is logged before the readiness branch, so it is recorded for
                // shown and skipped ads alike. A null unit id is logged as an empty string.
                LinkedHashMap<String, Any>().also {
                    it["placement_id"] = unitId ?: ""
                    it["adFormat"] = "RewardedVideo"
                    it["placement"] = "daily_box_receive"
                    it["ad_if_ready"] = isReady
                    AnalyticsReporter.trackEvent("ad_call", it)
                }
                if (isReady && context != null) {
                    AdvertFactory.getAdvert().showAd(unitId, context, DayBoxAdListener(this))
                } else {
                    adFinish = true
                    getDoubleAward()
                }
            }
        }

        /**
         * Gives code outside the class access to the private getDoubleAward and setPaySource.
         */
        fun onDoubleAwardClick(dialog: DayBoxDialog) {
            dialog.getDoubleAward()
        }

        fun applyPaySource(dialog: DayBoxDialog,anchorId: String) {
            dialog.setPaySource(anchorId)
        }
    }

    /**
     * Sets the order source to "box_call" and the chosen anchor id on the shared payEventValue,
     * then assigns the object back to it.
     */
    private fun setPaySource(anchorId: String) {
        payEventValue = payEventValue.apply {
            order_source = "box_call"
            anchor_id = anchorId
        }
    }
}
