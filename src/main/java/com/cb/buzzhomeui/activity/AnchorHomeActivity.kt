/*
 * Shows an anchor's profile page. On start it copies the routed intent extras into its fields,
 * asks the presenter for the profile and the comments, and then redraws the header, info, album,
 * label, like and comment sections from the presenter's observed data. Four view bindings wrap the
 * same root view, and they must be bound before any UI code runs, because every access is
 * null-safe and otherwise does nothing. Leaving through the back button or the back arrow may
 * first show one interstitial ad, whose close finishes the activity. Like results are broadcast
 * over EventBus, and a matching block event closes the page.
 */
package com.cb.buzzhomeui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.advert.AdvertFactory
import com.cb.base.basics.BaseActivity
import com.cb.buzzhomeui.R
import com.cb.buzzhomeui.adapter.AnchorImgAdapter
import com.cb.buzzhomeui.adapter.AnchorImgDecoration
import com.cb.buzzhomeui.adapter.CommentContentAdapter
import com.cb.buzzhomeui.adapter.CommentListAdapter
import com.cb.buzzhomeui.databinding.ActivityAnchorInfoBinding
import com.cb.buzzhomeui.databinding.AnchorCommentLayoutBinding
import com.cb.buzzhomeui.databinding.AnchorHeaderLayoutBinding
import com.cb.buzzhomeui.databinding.AnchorInfoLayoutBinding
import com.cb.home.AnchorHomePresenter
import com.cb.router.provider.CallingServiceProvider
import com.cb.router.provider.UGCServiceProvider
import com.cb.router.service.ugc.AlbumTipBtnCallback
import com.facebook.appevents.l_2
import com.gyf.immersionbar.ImmersionBar
import com.library.common.ext.clickNoRepeat
import com.library.common.ext.gone
import com.library.common.ext.setup
import com.library.common.ext.visible
import com.net.httpworker.entity.AlbumVideoBean
import com.net.httpworker.entity.AnchorBean
import com.net.httpworker.entity.AnchorCommentEntity
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.Block
import com.net.httpworker.entity.LabelParent
import com.net.httpworker.entity.LabelSub
import com.net.httpworker.entity.getPayEventValue
import com.net.httpworker.entity.setPayEventValue
import app.action.ActivityHolder
import app.action.AppContext
import common.ToastHelper
import com.alibaba.android.arouter.launcher.ARouter as RouterLauncher
import imageoptions.ImageOptions
import image.ImageLoader
import event.EventMessage
import org.greenrobot.eventbus.Subscribe
import user.UserManager
import app.advert.AdEventData
import app.advert.AdvertListenerAdapter
import analytics.EventParams
import analytics.EventReporter
import mvp.BaseView
import helper.ImgHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.cb.report.AnalyticsReporter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Random
import kotlin.jvm.JvmField

@Route(path = "/home/anchor/activity")
class AnchorHomeActivity : BaseActivity<AnchorHomePresenter, BaseView>(),
    View.OnClickListener {

    /**
     * All four bindings are created in initViewBinding from the one root view; until then they are
     * null, and every ?. call on them in this class does nothing.
     */
    private var viewBinding: ActivityAnchorInfoBinding? = null
    private var headerBinding: AnchorHeaderLayoutBinding? = null
    private var infoBinding: AnchorInfoLayoutBinding? = null
    private var commentBinding: AnchorCommentLayoutBinding? = null

    private var anchorImgHelper: ImgHelper? = null
    private var mAnchor: AnchorData? = null
    private val commentContentAdapter by lazy { CommentContentAdapter() }
    private val commentListAdapter by lazy { CommentListAdapter() }

    private var mAnchorName: String? = ""

    /**
     * Filled from the "anchorId" intent extra by the autowired injector; 0 stays if the extra is
     * missing. It is the id for the profile, comment and like requests and is compared with the
     * signed-in user's id.
     */
    @JvmField
    @Autowired
    var anchorId: Int = 0

    @JvmField
    @Autowired
    var isFromChatting: Boolean = false

    /**
     * Sent with the page-show report and the message-click report.
     */
    @JvmField
    @Autowired
    var source: String? = null

    /**
     * Holds the label-building subscription from refreshAnchorUI and is disposed in onDestroy;
     * each later refresh replaces the reference.
     */
    private var disposable: Disposable? = null

    /**
     * Incremented once for each like response received.
     */
    private var count = 0
    private var isVoice = true

    /**
     * Spacing values used as label margins and padding in genTextView; they are computed on first
     * use, which needs the activity context.
     */
    private val hor by lazy { l_2.k(this, 10f) }
    private val ver by lazy { l_2.k(this, 6f) }
    private val color by lazy { Color.parseColor("#8033E5") }

    override fun createPresenter() = initPresenter(AnchorHomePresenter::class.java)

    override fun getLayoutResId(): Int = R.layout.activity_anchor_info

    /**
     * Profile and comment requests are sent first, then createObserver wires the presenter's
     * results to the views.
     */
    override fun initData() {
        //获取锚点信息
        presenter?.getUserProfile(anchorId)
        presenter?.getAnchorComments(anchorId)
        createObserver()
    }


    private fun createObserver() {
        presenter?.run {
            anchorData.observe(this@AnchorHomeActivity) { data ->
                refreshAnchorUI(data)
            }
            // Each like response first posts event 9017 with the anchor id, whether it is now
            // liked (checkLike equal to 1, false when data is null) and the like count (0 when
            // absent), then redraws the like icon and the counts.
            likeData.observe(this@AnchorHomeActivity) { data ->
                this@AnchorHomeActivity.count++
                EventBus.getDefault().post(
                    EventMessage(
                        9017,
                        *arrayOf<Any>(
                            this@AnchorHomeActivity.anchorId,
                            data != null && data.checkLike == 1,
                            data?.profile?.like ?: 0
                        )
                    )
                )
                refreshLikeImageAndCount(data)
            }
            anchorCommentData.observe(this@AnchorHomeActivity) { entity ->
                if (entity != null) {
                    refreshCommentData(entity)
                }
            }
            // True means the comment list is folded: both fold icons then show the unfold image
            // and the label offers all comments; false shows the fold-up icon and text.
            fold.observe(this@AnchorHomeActivity) { folded ->
                commentBinding?.run {
                    ivFoldIcon.setImageResource(if (folded) R.drawable.ic_home_unfold_buzz else R.drawable.ic_home_fold)
                    ivTopUnfold.setImageResource(if (folded) R.drawable.ic_home_unfold_buzz else R.drawable.ic_home_fold)
                    tvFoldDesc.text = getString(if (folded) R.string.str_all_comments else R.string.str_fold_up)
                }
            }
            // Only a value of exactly 1 shows the toast; null or any other value shows nothing.
            isLikedLiveData.observe(this@AnchorHomeActivity) { liked ->
                if (liked != null && liked == 1) {
                    ToastHelper.getInstance()
                    val message = getString(R.string.str_like_her)
                    // The toast uses a shared custom view, centred and raised by 300 pixels; any
                    // failure while building it is printed and no toast appears.
                    try {
                        val toast = Toast.makeText(AppContext.context, message, Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER, 0, -300)
                        ToastHelper.prepare(toast)
                        toast.view = ToastHelper.toastView
                        ToastHelper.toastText.text = message
                        toast.duration = Toast.LENGTH_SHORT
                        toast.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        isNeedEventBus = true
        // Field injection runs first, so anchorId and source hold the intent extras before the
        // report and the id check below read them.
        val autowiredService = RouterLauncher.getInstance().build("/arouter/service/autowired")
            .navigation() as AutowiredService?
        autowiredService?.autowire(this)
        ImmersionBar.with(this@AnchorHomeActivity).fitsSystemWindows(false).transparentStatusBar()
            .statusBarDarkFont(true).keyboardEnable(true).init()
        val params = EventParams()
        params.put("event", "personalhomepage_show")
        params.put("source", source)
        EventReporter.report(params)
        // The content and the bottom bar stay invisible until refreshAnchorUI receives non-null
        // data and shows them.
        viewBinding?.nestedScrollView?.visibility = View.INVISIBLE
        viewBinding?.anchorBottomLayout?.visibility = View.INVISIBLE
        infoBinding?.labelFlowView?.isNestedScrollingEnabled = false
        //初始化图片先关配置
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        infoBinding?.rcAnchorImg?.layoutManager = linearLayoutManager
        infoBinding?.rcAnchorImg?.addItemDecoration(l_2.k(this, 6f).let { AnchorImgDecoration(it) })
        anchorImgAdapter = AnchorImgAdapter(this)
        infoBinding?.rcAnchorImg?.adapter = anchorImgAdapter

        anchorImgHelper = ImgHelper()
        // When the anchor id equals the signed-in user's id, the message button and its shimmer
        // are hidden. For example, anchorId 1234 and user id "1234" match as strings.
        val session_id = "$anchorId"
        if (session_id == UserManager.getInstance().getUserId()) {
            viewBinding?.shimmerLayout?.visibility = View.INVISIBLE
            viewBinding?.btnStartMessage?.visibility = View.INVISIBLE
        }
        // With a presenter, the back arrow behaves like the back button: one ad if it is still
        // due, otherwise finish. With no presenter the click does nothing.
        viewBinding?.ivBack?.setOnClickListener {
            presenter?.let {
                if (it.isShowAd) {
                    showAd()
                } else {
                    finish()
                }
            }
        }
        viewBinding?.ivReport?.setOnClickListener {
            UGCServiceProvider.showPreReportDia(this, 1, anchorId.toString())
        }
        // Tapping an album item records the view once per anchor and user, then opens the
        // previewer with the full list, the anchor and the tapped position.
        anchorImgAdapter?.setOnItemClickListener { position, _ ->
            this@AnchorHomeActivity.doReportImgVideoed()

            val intent = Intent(AppContext.context, ImgPreviewActivity::class.java)
            intent.putParcelableArrayListExtra("album", anchorImgAdapter?.list as ArrayList<AlbumVideoBean>?)
            intent.putExtra("anchor", mAnchor)
            intent.putExtra("index", position)

            startActivity(intent)
        }
        viewBinding?.btnStartMessage?.setOnClickListener {
            goChatActivity()
        }
        // clickNoRepeat with 1000 ignores repeat taps within that interval, so a burst of taps
        // starts only one call.
        viewBinding?.btnStartVideo?.clickNoRepeat(1000) {
            goVideoActivity()
        }

        headerBinding?.llLikeView?.setOnClickListener {
            presenter?.like(anchorId)
        }
        initCommentLayout()
    }


    private fun initCommentLayout() {
        // Variant 4 hides the whole comment card, but both lists are still set up below.
        if (UserManager.getInstance().getVariant() == 4) {
            commentBinding?.commentCardView?.gone()
        } else {
            commentBinding?.commentCardView?.visible()
        }
        // Rating categories show in a two-column grid and comments in a vertical list.
        commentBinding?.rvContent?.setup(
            GridLayoutManager(this, 2),
            commentContentAdapter,
            false
        )
        commentBinding?.rvCommentList?.setup(
            LinearLayoutManager(this, LinearLayout.VERTICAL, false),
            commentListAdapter,
            false
        )
        // Both fold triggers go through onClick to expandOrFold.
        commentBinding?.ivTopUnfold?.setOnClickListener(this)
        commentBinding?.llAllComments?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivTopUnfold, R.id.llAllComments -> {
                expandOrFold()
            }
        }
    }

    private fun goChatActivity() {
        val session_id = anchorId.toString()

        val postcard: Postcard = RouterLauncher.getInstance().build("/im/chat/activity")
        postcard.withString("peerId", session_id).navigation()


        val map = mutableMapOf<String, Any>()
        map.put("source_page", "anchor_profile_page")
        map.put("anchor_id", anchorId)
        AnalyticsReporter.trackEvent("click_msg", map)

        EventReporter.reportPersonalHomeMsgClick(source)
    }


    /**
     * Cancel finishes every activity held in ActivityHolder, not just this page; confirm does
     * nothing.
     */
    class AlbumTipCallback : AlbumTipBtnCallback {
        override fun onCancel(view: View) {
            for (activity in ActivityHolder.instance.activities) {
                activity.finish()
            }
        }

        override fun onConfirm(view: View) {
        }
    }

    private fun showAblumTips() {
        // The dialog appears only when the user has not yet seen the tip and the variant is 4.
        if (!UserManager.getInstance().isAlbumTipShown() && UserManager.getInstance().getVariant() == 4) {
            UGCServiceProvider.showAlbumTipDialog(this, AlbumTipCallback())
        }
    }

    private fun goVideoActivity() {
        val session_id = anchorId.toString()
        CallingServiceProvider.call("anchor_profile_page", session_id)
    }

    private fun showAd() {
        // The flag is cleared first, so the ad is tried at most once per presenter. A ready ad
        // finishes the page when it closes; if none is ready the page finishes at once. The
        // ad_call event is sent in both cases with the readiness result.
        presenter?.isShowAd = false
        val placement =
            AdvertFactory.getAdvert().pickRandomUnitId(1)
        val adReady = AdvertFactory.getAdvert().isAdReady(placement)

        var bundle = mutableMapOf<String, Any>()
        // A null placement is logged as an empty string.
        bundle.put("placement_id", placement ?: "")
        bundle.put("adFormat", "Interstitial")
        bundle.put("placement", "close_anchor_profile_page")
        bundle.put("ad_if_ready", adReady)
        AnalyticsReporter.trackEvent("ad_call", bundle)
        if (AdvertFactory.getAdvert().isAdReady(placement)) {
            AdvertFactory.getAdvert().showAd(placement, this,
                object : AdvertListenerAdapter() {
                    // Revenue data is logged on close and then the page finishes; missing fields
                    // fall back to empty strings or 0.0.
                    override fun onAdClose(eventData: AdEventData?) {
                        val bundle = mutableMapOf<String, Any>()
                        bundle.put("countryCode", eventData?.country ?: "")
                        bundle.put("revenue", eventData?.publisherRevenue ?: 0.0)
                        bundle.put("currency", eventData?.currency ?: "")
                        bundle.put("networkName", eventData?.networkFirmId ?: "")
                        bundle.put("adUnitild", eventData?.showId ?: "")
                        bundle.put("adFormat", eventData?.topOnAdFormat ?: "")
                        bundle.put("placement", "close_anchor_profile_page")
                        AnalyticsReporter.trackEvent("ad_revenue", bundle)
                        finish()
                    }

                    override fun onAdShow(eventData: AdEventData?) {
                        val bundle = mutableMapOf<String, Any>()
                        bundle.put("placement_id", eventData?.networkPlacementId ?: "")
                        bundle.put("adFormat", eventData?.topOnAdFormat ?: "")
                        bundle.put("placement", "close_anchor_profile_page")
                        AnalyticsReporter.trackEvent("ad_show", bundle)
                    }

                    override fun onAdVideoEnd(eventData: AdEventData?) {
                        val bundle = mutableMapOf<String, Any>()
                        bundle.put("placement_id", eventData?.networkPlacementId ?: "")
                        bundle.put("adFormat", eventData?.topOnAdFormat ?: "")
                        bundle.put("placement", "close_anchor_profile_page")
                        AnalyticsReporter.trackEvent("ad_complete", bundle)
                    }
                })
        } else {
            finish()
        }
    }

    /**
     * Pausing stops the shimmer and the video and logs the time stayed; onResume restarts both and
     * logs a page view, so each resume and pause pair frames one visit.
     */
    override fun onPause() {
        super.onPause()
        viewBinding?.shimmerLayout?.stopShimmer()
        headerBinding?.videoPlayerMain?.onVideoPause()
        val map = mutableMapOf<String, Any>()
        map.put("stay_duration", stayDuration)
        map.put("anchor_id", anchorId.toString())
        AnalyticsReporter.trackEvent("left_anchor_profile_page", map)
    }

    override fun onResume() {
        super.onResume()
        viewBinding?.shimmerLayout?.startShimmer()
        headerBinding?.videoPlayerMain?.onVideoResume()
        val map = mutableMapOf<String, Any>()
        map.put("anchor_id", anchorId.toString())
        AnalyticsReporter.trackEvent("anchor_profile_page", map)
    }

    override fun initViewBinding(rootView: View?) {
        // Each sub-binding looks up its views in the same root, so the header, info and comment
        // layouts must be part of the activity layout.
        viewBinding = rootView?.let { ActivityAnchorInfoBinding.bind(it) }
        headerBinding = viewBinding?.root?.let { AnchorHeaderLayoutBinding.bind(it) }
        infoBinding = viewBinding?.root?.let { AnchorInfoLayoutBinding.bind(it) }
        commentBinding = viewBinding?.root?.let { AnchorCommentLayoutBinding.bind(it) }
    }

    override fun onBackPressed() {
        // A null presenter goes straight to the default back handling; otherwise the ad may take
        // over back once, and either the ad close or a missing ad finishes the page.
        if (presenter == null) super.onBackPressed()
        presenter?.let {
            if (it.isShowAd) {
                showAd()
            } else {
                super.onBackPressed()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops label building and releases the video player.
        disposable?.dispose()
        headerBinding?.videoPlayerMain?.release()
    }

    private var anchorImgAdapter: AnchorImgAdapter? = null


    /**
     * Stores every viewed pair as "<anchorId><userId>#" in one string and reports only the first
     * view. Example: anchor 12, user 34, stored "1234#56#"; prefixing "#" gives "#1234#56#", which
     * contains "#1234#", so nothing is reported. The leading "#" stops a match on the tail of
     * another entry.
     */
    private fun doReportImgVideoed() {

        if (!"#${UserManager.getInstance().getVideoedAnchorIds()}".contains("#${anchorId}${UserManager.getInstance().getUserId()}#")) {
            val userManager = UserManager.getInstance()
            val newIds = "${anchorId}${UserManager.getInstance().getUserId()}#"
            val oldIds = userManager.getVideoedAnchorIds()
            userManager.storage.putString("videoed_anchor_ids", oldIds + newIds)
            EventReporter.reportEventWithLikeCount("profile", anchorId)
        }

    }

    /**
     * Builds one single-line, ellipsized, centred label chip with the fixed colour and spacing.
     */
    private fun genTextView(sub: LabelSub): TextView {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = ver
        layoutParams.marginEnd = hor
        return TextView(this).apply {
            setBackgroundResource(R.drawable.shape_personal_label)
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
            setLines(1)
            textSize = 13f
            setPadding(hor, ver, hor, ver)
            text = sub.name
            setTextColor(color)
            this.layoutParams = layoutParams
        }
    }

    /**
     * Null data is ignored. Otherwise this shows the content and fills the anchor fields, album,
     * avatar, like count and label chips.
     */
    private fun refreshAnchorUI(it: AnchorData?) {

        if (it == null) {
            return
        }
        viewBinding?.nestedScrollView?.visibility = View.VISIBLE


        isVoice = it.config.isVoice
        infoBinding?.tvAnchorId?.text =
            String.format(getString(R.string.str_anchor_id), it.anchor.id)
        infoBinding?.tvFansCount?.text =
            String.format(getString(R.string.str_fans_count), it.profile.like)

        val anchor = it.anchor
        // Everything up to the avatar needs a non-null anchor; the profile and labels below are
        // handled either way.
        anchor?.run {
            mAnchor = it
            // Stores pay tracking data for calls started from this page.
            setPaySource(anchor)
            mAnchorName = anchor.nickname
            headerBinding?.tvAnchorName?.text = anchor.nickname
            headerBinding?.tvAge?.text = l_2.o(anchor.birthday)
            viewBinding?.tvPrice?.text = anchor.price.toString()

            val countryIcon = anchor.country_icon
            val ivCountry = headerBinding?.ivCountry
            val countryPlaceholder = R.drawable.shape_placeholder
            // The shared image options are replaced before each load, so the country icon gets the
            // shape placeholder and the avatar gets the holder background.
            ImageLoader.requestOptions = ImageOptions.withPlaceholder(countryPlaceholder).error(countryPlaceholder)
            if (ivCountry != null) {
                try {
                    if (ImageLoader.requestOptions == null) {
                        Glide.with(this@AnchorHomeActivity as Context).load(countryIcon).into(ivCountry)
                    } else {
                        val builder: RequestBuilder<Drawable> =
                            Glide.with(this@AnchorHomeActivity as Context).load(countryIcon)
                        builder.apply(ImageLoader.requestOptions!!).into(ivCountry)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            infoBinding?.tvAnchorProfile?.text =
                if (anchor.introduction.isNullOrEmpty()) anchor.offical_desc else anchor.introduction
            // Profile text prefers the introduction, then the official description, then a default
            // string.
            infoBinding?.tvAnchorProfile?.text =
                if (anchor.introduction.isNullOrEmpty()) if (anchor.offical_desc.isNullOrEmpty()) getString(
                    R.string.str_girl_desc
                ) else anchor.offical_desc else anchor.introduction

            // An empty height shows the fixed text "170cm/50kg"; otherwise height and weight are
            // joined with a slash.
            headerBinding?.tvHeightWeight?.text = if (!TextUtils.isEmpty(anchor.height)) String.format(
                "%s/%s",
                anchor.height,
                anchor.weight
            ) else String.format("%s/%s", "170cm", "50kg")

            // Looks up a drawable by level, so level 3 gives ic_level_3; getIdentifier returns 0
            // when no such drawable exists.
            val resId = resources.getIdentifier(
                "ic_level_${anchor.levels}",
                "drawable",
                packageName
            )
            headerBinding?.ivLevel?.setImageResource(resId)
            // An online value of 1 shows the offline icon, 2 shows busy, and any other value shows
            // online.
            when (anchor.online) {
                1 -> {
                    viewBinding?.ivOnlineStatus?.setImageResource(R.drawable.ic_offline)
                }
                2 -> {
                    viewBinding?.ivOnlineStatus?.setImageResource(R.drawable.ic_busy)
                }
                else -> {
                    viewBinding?.ivOnlineStatus?.setImageResource(R.drawable.ic_online)
                }
            }

            viewBinding?.anchorBottomLayout?.visibility = View.VISIBLE

            // Free anchors get a badge that shakes: five cycles of a 5-pixel horizontal shift
            // within 1000 ms.
            if (anchor.is_free == 1) {
                viewBinding?.tvFreeView?.visibility = View.VISIBLE
                val translateAnimation = TranslateAnimation(0f, 5f, 0f, 0f)
                //设置插补器
                translateAnimation.interpolator = CycleInterpolator(5f)
                //设置动画时间
                translateAnimation.duration = 1000
                //动画开始
                viewBinding?.tvFreeView?.startAnimation(translateAnimation)
            }
            // Album pictures are appended after the anchor's videos in the same list; if both are
            // empty, the avatar becomes the only item.
            var albumImg: ArrayList<AlbumVideoBean> = anchor.albumVideo ?: arrayListOf()
            it.albums?.forEach { album ->
                albumImg.add(AlbumVideoBean().apply { img = album.resource })
            }
            //添加一条头像记录
            if (albumImg.isNotEmpty()) {
                anchorImgAdapter?.run {
                    addAll(albumImg)
                }
            } else {
                var emptyAvatar = AlbumVideoBean().apply { img = anchor.avatar }
                anchorImgAdapter?.run {
                    add(emptyAvatar)
                }
            }

            val avatar = anchor.avatar
            val ivAnchorAvatar = headerBinding?.ivAnchorAvatar
            val avatarPlaceholder = R.drawable.img_holder_bg
            ImageLoader.requestOptions = ImageOptions.withPlaceholder(avatarPlaceholder).error(avatarPlaceholder)
            if (ivAnchorAvatar != null) {
                try {
                    if (ImageLoader.requestOptions == null) {
                        Glide.with(this@AnchorHomeActivity as Context).load(avatar).into(ivAnchorAvatar)
                    } else {
                        val builder: RequestBuilder<Drawable> =
                            Glide.with(this@AnchorHomeActivity as Context).load(avatar)
                        builder.apply(ImageLoader.requestOptions!!).into(ivAnchorAvatar)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        it.profile?.run {
            headerBinding!!.tvLikeCount.text = it.profile.like.toString()
            // nextInt(19) yields 0 to 18, so the rate shown is 80 to 98 percent and is drawn anew
            // on each refresh; for example 17 gives "97%".
            val connectionRate = Random().nextInt(19) + 80
            headerBinding?.tvConnectionRate?.text = String.format("%s%%", connectionRate)
        }
        // Each parent label's sub-labels are flattened and turned into chips, which are added to
        // the flow view on the main thread in order. With no labels the disposable becomes null.
        disposable = it.labels?.let { labels ->
            Observable.fromIterable(labels).subscribeOn(Schedulers.io())
                .flatMap { labelParent: LabelParent ->
                    Observable.fromIterable(labelParent.sub)
                }
                .flatMap { sub: LabelSub ->
                    Observable.just(genTextView(sub))
                }.observeOn(AndroidSchedulers.mainThread()).subscribe { textView ->
                    infoBinding?.labelFlowView?.addView(textView)
                }
        }
    }


    /**
     * Event 9015 carries a Block as its first parameter; if that block is active for this anchor's
     * uid, the page closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveZEvent(eventMessage: EventMessage?) {
        eventMessage ?: return
        when (eventMessage.code) {
            9015 -> {
                val block = (eventMessage.params[0] as Block)
                if (block.block && block.uid == anchorId.toString()) {
                    finish()
                }
            }
        }
    }

    /**
     * A checkLike of 1 shows the red heart, otherwise the default heart; the method then posts
     * sticky event 9016 and updates both like counts.
     */
    private fun refreshLikeImageAndCount(anchorData: AnchorData?) {
        anchorData?.run {
            if (checkLike == 1) {
                headerBinding?.lottieView?.setImageResource(R.drawable.ic_like_red)
            } else {
                headerBinding?.lottieView?.setImageResource(R.drawable.ic_like_def)
            }
            EventBus.getDefault().postSticky(EventMessage(9016))
            headerBinding?.tvLikeCount?.text = this.profile?.like.toString()
            infoBinding?.tvFansCount?.text =
                String.format(getString(R.string.str_fans_count), anchorData.profile.like)
        }
    }

    private fun refreshCommentData(anchorCommentEntity: AnchorCommentEntity) {
        commentBinding?.run {
            // mark_score fills both the score text and the star rating.
            tvRatingScore.text = String.format(getString(R.string.str_score), anchorCommentEntity.mark_score)
            ratingBar.rating = anchorCommentEntity.mark_score.toFloat()
            tvRatingCount.text =
                String.format(getString(R.string.str_rating_count), anchorCommentEntity.list_total)
            commentContentAdapter.setNewData(anchorCommentEntity.mark_count)
            commentListAdapter.foldOrExpand(anchorCommentEntity.mark_list)
        }
    }

    private fun expandOrFold() {
        // Flips the presenter's fold value, whose observer updates the icons, then applies the new
        // state to the adapter's full comment list. fold must already hold a value.
        presenter?.fold?.value = !(presenter?.fold?.value!!)
        commentListAdapter.foldOrExpand(commentListAdapter.fullList, presenter?.fold?.value!!)
    }

    private fun setPaySource(bean: AnchorBean?) {
        // Reads the shared pay event value, sets the source and, when a bean is given, the anchor
        // id and type, then writes it back; without a bean the previous id and type stay.
        var bundle = getPayEventValue()
        bundle.order_source = "anchor_profile_call"
        bean?.run {
            bundle.anchor_id = "${this.id}"
            bundle.anchor_type = "${this.sub_item}"
        }
        setPayEventValue(bundle)
    }
}
