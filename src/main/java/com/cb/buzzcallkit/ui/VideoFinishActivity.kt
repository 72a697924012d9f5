/*
 * Shows the after-call summary screen: call duration, the other party's name, avatar and level,
 * coins consumed and balance, and a like/dislike rating with selectable tags. start packs the call
 * details into Intent extras, and initData reads them back. initData then fires three independent
 * requests whose callbacks fill the views: the income lookup (delayed three seconds behind a
 * loading spinner), the anchor profile, and the tag lists kept in praise and bad. The like and
 * dislike buttons switch scoreAdapter between those lists. The confirm button submits the chosen
 * tags, logs the rating and finishes, and finishing posts an EventBus message.
 */
package com.cb.buzzcallkit.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.action.Logger
import app.transform.EmptyObserver
import com.bumptech.glide.Glide
import com.cb.base.basics.BaseActivity
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.buzzcallkit.R
import com.cb.buzzcallkit.adapter.VideoChatScoreAdapter
import com.cb.buzzcallkit.databinding.ActivityVideoFinishBinding
import com.cb.report.AnalyticsReporter
import com.gyf.immersionbar.ImmersionBar
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.DeductionData
import com.net.httpworker.entity.VideoChatEvaluate
import com.net.httpworker.repository.CallRepo
import com.net.httpworker.repository.UserRepo
import event.EventMessage
import image.ImageLoader
import loading.LoadingHelper
import mvp.BaseView
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import rx.ResponseObserver
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import billing.BillingLogPayload
import scheduler.SchedulerTransformer
import time.TimeFormatter
import user.UserManager

class VideoFinishActivity : BaseActivity<BaseNoUIPresenter, BaseView>() {
    private lateinit var viewBinding: ActivityVideoFinishBinding
    private lateinit var scoreAdapter: VideoChatScoreAdapter
    /**
     * The other party's id. The profile and mark requests convert it with toInt(), so it is
     * expected to be numeric when set.
     */
    private var uid: String? = ""
    /**
     * Holds the type extra passed to start, with TYPE_NORMAL as the default when it is absent.
     */
    private var type = 0
    /**
     * The call channel name. When it is empty, setFinishUIData skips the income lookup. It is also
     * sent as project in the mark request and as the channel id in analytics.
     */
    private var channel: String? = ""
    /**
     * Call length in seconds. initData multiplies it by 1000 before formatting, so 65 becomes
     * 65000 ms.
     */
    private var duration: Long = 0
    /**
     * Sets the direction in analyticsFinishReason: true makes the current user from_id and uid
     * to_id, and false swaps them.
     */
    private var isCaller: Boolean = false

    /**
     * Tag lists filled by getCallEvaluateList. They stay null until that request succeeds, and the
     * like and dislike buttons hand them to scoreAdapter unchanged.
     */
    private var praise: List<VideoChatEvaluate.Evaluate>? = null
    private var bad: List<VideoChatEvaluate.Evaluate>? = null

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_FAKE = 1
        const val TYPE_FAKE_CANCEL = 2

        /**
         * The extra keys written here must match the ones initData reads.
         * overridePendingTransition(0, 0) turns off the switch animation, and it is only called
         * when the context is an Activity.
         */
        @JvmStatic
        fun start(
            context: Context,
            channel: String?,
            uid: String?,
            type: Int,
            duration: Long,
            isCaller: Boolean
        ) {
            val intent = Intent(context, VideoFinishActivity::class.java)
            intent.putExtra("channel", channel)
            intent.putExtra("uid", uid)
            intent.putExtra("type", type)
            intent.putExtra("duration", duration)
            intent.putExtra("isCaller", isCaller)
            context.startActivity(intent)

            if (context is Activity) {
                context.overridePendingTransition(0, 0)
            }
        }

        /** The like button's handler, as initView sets it: selects like and lists the praise tags. */
        fun onLikeClick(activity: VideoFinishActivity, view: View) {
            view.isActivated = true
            activity.viewBinding.scoreDislikeBtn.isActivated = false
            activity.scoreAdapter.setEvaluateList(0, activity.praise)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_video_finish
    }

    override fun initViewBinding(parent: View?) {
        viewBinding = ActivityVideoFinishBinding.bind(parent!!)
    }

    override fun setImmersionStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar()
            .keyboardEnable(true).init()
    }

    override fun initData() {
        uid = intent.getStringExtra("uid")
        type = intent.getIntExtra("type", TYPE_NORMAL)
        channel = intent.getStringExtra("channel")
        duration = intent.getLongExtra("duration", 0)
        isCaller = intent.getBooleanExtra("isCaller", false)

        setFinishUIData()

        viewBinding.tvVideoDuration.text = TimeFormatter.formatDuration(duration * 1000)

        // The profile and tag requests start right away and run alongside the delayed income
        // request; each callback updates only its own views.
        getUserDetail()
        getCallEvaluateList()

        // The anonymous HashMap subclass's init block only fills the map. uid may be null here.
        AnalyticsReporter.trackEvent("call_settle_page", object : HashMap<String, Any?>() {
            init {
                put("anchor_id", uid)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBarBackImage.setImageResource(R.drawable.icon_back_black_buzz)

        toolbar.visibility = View.GONE

        viewBinding.tvFinishConfirm.setOnClickListener { reportAnchorMark() }

        // Like pairs selection type 0 with praise, and dislike pairs -1 with bad. The two buttons
        // stay mutually exclusive through isActivated, and reportAnchorMark later reads
        // scoreLikeBtn.isActivated to tell like from dislike.
        viewBinding.scoreLikeBtn.setOnClickListener {
            it.isActivated = true
            viewBinding.scoreDislikeBtn.isActivated = false
            scoreAdapter.setEvaluateList(0, praise)
        }
        viewBinding.scoreDislikeBtn.setOnClickListener {
            it.isActivated = true
            viewBinding.scoreLikeBtn.isActivated = false
            scoreAdapter.setEvaluateList(-1, bad)
        }
        // Starts in the like state, which matches getCallEvaluateList loading praise with type 0
        // on success.
        viewBinding.scoreLikeBtn.isActivated = true
        viewBinding.scoreDislikeBtn.isActivated = false

        val gridLayoutManager = GridLayoutManager(this, 2)
        viewBinding.scoreTextRecycler.layoutManager = gridLayoutManager
        // The tag-list callback and both button handlers call scoreAdapter, so it must be assigned
        // before any of them runs.
        scoreAdapter = VideoChatScoreAdapter(this)
        viewBinding.scoreTextRecycler.adapter = scoreAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // stay_duration comes from the inherited pageExistTime and is sent as the page is
        // destroyed.
        AnalyticsReporter.trackEvent("left_call_settle_page", object : HashMap<String, Any?>() {
            init {
                put("anchor_id", uid)
                put("stay_duration", pageExistTime)
            }
        })
    }

    /**
     * 获取评价标签列表
     */
    private fun getCallEvaluateList() {
        val callRepo = CallRepo
        val request = BillingLogPayload()
        val observer = object : ResponseObserver<VideoChatEvaluate>() {
            override fun onSuccess(response: BaseResponse<VideoChatEvaluate>?) {
                // On failure, or when there is no data, praise and bad remain null.
                response?.data?.apply {
                    bad = bad_comments
                    // The activity's praise is qualified here because, inside this apply block,
                    // the bare name praise on the right-hand side refers to the response's list.
                    this@VideoFinishActivity.praise = praise
                    scoreAdapter.setEvaluateList(0, this@VideoFinishActivity.praise)
                }
            }

            override fun onFailure(throwable: Throwable?) {
            }
        }
        // The request body is built from an empty BillingLogPayload, and forActivity ties the call
        // to this activity.
        callRepo.callService.getMarkConfig(request.toRequestBody())
            .compose(callRepo.forActivity(this)).subscribe(observer)
    }

    /**
     * Maps a level to the drawable named ic_level_N, capping it at 10, so 14 gives ic_level_10 and
     * 3 gives ic_level_3. getIdentifier returns 0 for an unknown name rather than throwing, so the
     * fallback to ic_level_0 applies only when an exception is raised.
     */
    private fun getLevelImageRes(level: Int): Int {
        return try {
            var safeLevel = level
            if (level > 10) {
                safeLevel = 10
            }
            val resName =
                "ic_level_${safeLevel}"
            resources.getIdentifier(resName, "drawable", packageName)
        } catch (e: Exception) {
            e.printStackTrace()
            R.drawable.ic_level_0
        }
    }

    /**
     * 获取用户信息
     */
    private fun getUserDetail() {
        // Without a uid no profile request is made.
        if (TextUtils.isEmpty(uid)) {
            return
        }

        val userRepo = UserRepo
        val observer = object : ResponseObserver<AnchorData>() {
            override fun onSuccess(response: BaseResponse<AnchorData>?) {
                val userInfo = response!!.data
                if (userInfo != null && userInfo.anchor != null) {
                    viewBinding.userNameTv.text = userInfo.anchor!!.nickname
                    val url = userInfo.anchor!!.avatar
                    val context: Context? = this@VideoFinishActivity
                    val defaultAvatar = R.drawable.icon_default_avatar
                    // Replaces the shared ImageLoader.options with the default avatar as both
                    // placeholder and error image before loading.
                    ImageLoader.options = com.bumptech.glide.request.RequestOptions.placeholderOf(defaultAvatar).error(defaultAvatar)
                    if (context != null && viewBinding.ivAvatarFinish != null) {
                        try {
                            if (ImageLoader.options == null) {
                                Glide.with(context).load(url)
                                    .into(viewBinding.ivAvatarFinish)
                            } else {
                                Glide.with(context).load(url).apply(ImageLoader.options!!)
                                    .into(viewBinding.ivAvatarFinish)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Shows the level badge through getLevelImageRes; for example, levels 12 shows
                    // ic_level_10.
                    viewBinding.ivLevel.setImageResource(
                        getLevelImageRes(userInfo.anchor!!.levels)
                    )
                }
            }

            override fun onFailure(throwable: Throwable?) {
            }
        }
        userRepo.fetchAnchorData(
            this,
            uid!!.toInt(),
            observer
        )
    }

    /**
     * 上报主播标签、得分
     */
    private fun reportAnchorMark() {
        // Submitting needs at least one selected tag and a select type other than -1; otherwise a
        // prompt appears and the screen stays open.
        val reason = scoreAdapter.getSelectIdStr()
        val selectType = scoreAdapter.getSelectType()
        if (TextUtils.isEmpty(reason) || selectType == -1) {
            Logger.getInstance().show(R.string.str_please_select_reason)
            return
        }

        val callRepo = CallRepo
        val payload = BillingLogPayload()
        // uid goes out as an Int here and as a string in analyticsMark.
        payload.putField("anchor_id", uid?.toInt())
        payload.putField("project", channel)
        payload.putField("maid", reason)
        payload.putField("marks_type", selectType)
        // The result goes to an EmptyObserver, and finish runs at once without waiting for the
        // response.
        callRepo.callService.markProfile(payload.toRequestBody())
            .compose(SchedulerTransformer()).subscribe(EmptyObserver())
        // The like button's activated state decides whether the analytics event says like or
        // dislike.
        analyticsMark(viewBinding.scoreLikeBtn.isActivated, scoreAdapter.getSelectContent())
        finish()
    }

    /**
     * Every path through finish, including the confirm button, posts EventMessage(9018) on the
     * default EventBus before the activity closes.
     */
    override fun finish() {
        EventBus.getDefault().post(EventMessage(9018))
        super.finish()
    }


    /**
     * 获取账户信息
     */
    private fun setAccountUIData() {
        // Fills the balance from the account data instead of the call income: consumed is shown as
        // 0 and diamonds as the balance.
        val userRepo = UserRepo
        val callback = object : ResponseObserver<AccountData>() {
            override fun onSuccess(response: BaseResponse<AccountData>?) {
                response?.data?.apply {
                    viewBinding.tvVideoConsumed.text = "0"
                    viewBinding.tvVideoBalance.text = "" + diamonds
                }
            }

            override fun onFailure(throwable: Throwable?) {

            }
        }
        userRepo.fetchAccount(this, callback)
    }

    private fun setFinishUIData() {
        // Without a channel, no spinner is shown and no income is requested.
        if (TextUtils.isEmpty(channel)) {
            return
        }

        LoadingHelper.showTip(R.string.smart_loading)
        LoadingHelper.showLoading(this)
        // The three-second timer is bound to the lifecycle, so its callback only runs while the
        // activity is alive. The income for channel_name is fetched only after the timer fires.
        android.support.v4.media.RxSchedulers.applySchedulers(Observable.timer(3, TimeUnit.SECONDS)).compose(bindToLifecycle())
            .subscribe(Consumer {
                val callRepo = CallRepo
                val callback = object : ResponseObserver<DeductionData>() {
                    override fun onSuccess(response: BaseResponse<DeductionData>?) {
                        // The spinner is hidden on success and on failure alike.
                        LoadingHelper.hideLoading()
                        response?.data?.apply {
                            viewBinding.tvVideoConsumed.text = consumed.toString()
                            viewBinding.tvVideoBalance.text = balance.toString()
                            // The reason is reported only when something was consumed and the
                            // balance is zero or below. For example, consumed 30 with balance 0
                            // reports, but consumed 0 with balance 0 does not.
                            if (balance <= 0 && consumed != 0) {
                                analyticsFinishReason("金币不足")
                            }
                        }
                    }

                    override fun onFailure(throwable: Throwable?) {
                        LoadingHelper.hideLoading()
                    }
                }
                val request = BillingLogPayload()
                request.putField("channel_name", channel)
                callRepo.callService.getCallIncome(request.toRequestBody())
                    .compose(callRepo.forActivity(this)).subscribe(callback)
            })
    }

    /**
     * Builds a record of the channel, the direction and the reason and writes it only to the error
     * log. The catch covers JSONException thrown by put.
     */
    fun analyticsFinishReason(reason: String) {
        try {
            val finishJson = JSONObject()
            finishJson.put("channel_id", channel)
            if (isCaller) {
                finishJson.put("from_id", UserManager.getInstance().getUserId())
                finishJson.put("to_id", uid)
            } else {
                finishJson.put("from_id", uid)
                finishJson.put("to_id", UserManager.getInstance().getUserId())
            }
            finishJson.put("reason", reason)
            Log.e("analyticsFinishReason", finishJson.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends call_rating with the channel, the like or dislike rating, the anchor id and the
     * selected tag texts taken from scoreAdapter.
     */
    fun analyticsMark(isLike: Boolean, tags: List<String>) {
        val markJson = HashMap<String, Any?>()
        markJson["call_channel_id"] = channel
        if (isLike) {
            markJson["rating"] = "like"
        } else {
            markJson["rating"] = "dislike"
        }
        markJson["anchor_id"] = uid
        markJson["rating_tag"] = tags
        AnalyticsReporter.trackEvent("call_rating", markJson)
    }
}
