/*
 * Shows a swipeable preview of an anchor's album passed in the Intent, with a page counter, dot
 * indicator, name, intro, avatar and like, message, call and report actions. initView reads the
 * extras and returns early when the album or anchor is missing. That leaves previewAdapter
 * uninitialized, which is why closePage and onPause check it first. A locked album shows an unlock
 * prompt from the third page. Tapping the prompt fetches the balance, which either sends the
 * unlock request or opens a charge dialog. The like state lives in anchorData.checkLike and is
 * compared with isLike, captured at open, to adjust the shown count and to publish any change on
 * close.
 */
package com.cb.buzzhomeui.activity

import app.action.Logger
import analytics.EventParams
import analytics.EventReporter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import rx.ResponseObserver
import com.bumptech.glide.Glide
import com.cb.base.basics.BaseActivity
import com.cb.buzzhomeui.R
import com.cb.buzzhomeui.adapter.ImgPreviewAdapter
import com.cb.buzzhomeui.databinding.ActivityPreviewImgBinding
import com.cb.home.AnchorHomePresenter
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.CallingServiceProvider
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.provider.UGCServiceProvider
import com.gyf.immersionbar.ImmersionBar
import com.library.common.ext.setThrottleClickListener
import com.library.common.http.BaseResponse
import com.library.common.user.ConfigCenter
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.AlbumVideoBean
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.Block
import com.net.httpworker.model.UserModel
import com.net.httpworker.repository.UserRepo
import com.youth.banner.listener.OnPageChangeListener
import org.greenrobot.eventbus.Subscribe
import image.ImageLoader
import indicator.IndicatorAdapter
import indicator.IndicatorPageChangeListener as IndicatorPageListener
import loading.LoadingDialog
import event.EventMessage
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import options.ImageRequestOptions
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import appinfo.AppInfo
import com.cb.base.framework.BaseNoUIPresenter
import mvp.BaseView

class ImgPreviewActivity : BaseActivity<BaseNoUIPresenter, BaseView>() {

    private lateinit var viewBinding : ActivityPreviewImgBinding

    /**
     * Starting page, taken from the "index" extra; also used for the first setUnlockView call.
     */
    private var index = 0

    //相册是否已解锁
    private var isUnlock = false

    //账户钻石余额
    private var mBalanceDiamonds = 0

    //解锁相册所需的钻石数量
    private var albumPrice = 0

    // 主播Id
    private var anchorId = 0

    // 主播相册
    private var album: List<AlbumVideoBean>? = null

    private lateinit var previewAdapter : ImgPreviewAdapter

    private var anchorData : AnchorData? = null

    override fun getLayoutResId(): Int = R.layout.activity_preview_img

    override fun initViewBinding(view: View?) {
        viewBinding = ActivityPreviewImgBinding.bind(view!!)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val magicIndicator: MagicIndicator
        isNeedEventBus = true
        //接收从另外一个页面传过来的数据
        album = intent.getParcelableArrayListExtra("album")
        // Defaults to true, so a missing extra treats the album as already unlocked.
        isUnlock = intent.getBooleanExtra("albums_unlock", true)
        anchorData = intent.getParcelableExtra("anchor")
        index = intent.getIntExtra("index", 0)
        val position = intent.getIntExtra("position", 0)
        // Returning here skips the banner, the anchor views and every listener set below. initData
        // then finds anchorData unusable or the adapter unset.
        if (album == null || album!!.size == 0 || anchorData == null || anchorData?.anchor == null) {
            return
        }
        //保存Anchor Id
        anchorId = anchorData!!.anchor.id
        // isLike keeps the like state from when the page opened and is never changed later. It is
        // the baseline for the count arithmetic and the close-time check.
        isLike = anchorData!!.checkLike == 1

        // Runs before the banner exists so the counter and unlock prompt match the starting page.
        // On a locked album it also loads albumPrice.
        setUnlockView(index)

        //初始化Banner
        previewAdapter = ImgPreviewAdapter(album!!)
        previewAdapter.setIsUnlock(isUnlock)


        viewBinding.banner.addBannerLifecycleObserver(this).setAdapter(previewAdapter)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    previewAdapter.stopVideo(position)
                    setUnlockView(position)
                    // The indicator also gets page events through the callback registered on
                    // viewPager2 below.
                    viewBinding.magicIndicator.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            }).setCurrentItem(index,false)

        val viewPager2 = viewBinding.banner.viewPager2
        val pageSize = album?.size ?: 0
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the indicator items evenly across the navigator width.
        commonNavigator.isAdjustMode = true
        val indicatorAdapter = IndicatorAdapter(pageSize)
        commonNavigator.adapter = indicatorAdapter
        viewBinding.magicIndicator.navigator = commonNavigator
        magicIndicator = viewBinding.magicIndicator
        viewPager2.registerOnPageChangeCallback(IndicatorPageListener(magicIndicator))

        //非空判断
        val data = anchorData ?: return
        val anchor = data.anchor ?: return
        //设置主播名称
        viewBinding.tvContent1.text = anchor.nickname

        //设置简介信息
        viewBinding.tvContent2.text = if(anchor.introduction.isEmpty()) getString(R.string.str_girl_desc) else anchor.introduction

        //获取Avatar
        val avatar = anchor.avatar
        val ivAvatar: RoundedImageView? = viewBinding.ivAvatar
        // The options are written to the shared ImageLoader field, so the avatar load uses the
        // default avatar as placeholder and error image.
        ImageLoader.options = ImageRequestOptions.placeholder(R.drawable.icon_default_avatar)
            .error(R.drawable.icon_default_avatar)
        if (ivAvatar != null) {
            try {
                if (ImageLoader.options == null) {
                    Glide.with(this as Context).load(avatar).into(ivAvatar)
                } else {
                    Glide.with(this as Context)
                        .load(avatar).apply(ImageLoader.options!!)
                        .into(ivAvatar)

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        viewBinding.lottieLike.setOnClickListener { likeAnchor() }

        viewBinding.ivMessage.setOnClickListener { openChat(it) }

        // 1000 is the throttle interval handed to setThrottleClickListener for the call button.
        viewBinding.btnCall.setThrottleClickListener(1000){
            CallingServiceProvider.call("anchor_profile_page", "" + anchorId)
        }

        viewBinding.btnMore.setOnClickListener { showReportDialog(it) }
    }

    override fun initData() {

        viewBinding.btnBack.setOnClickListener { onCloseClick(it) }

        viewBinding.tvUnlock.setOnClickListener { onDiamondPurchase(it) }

        //刷新相关控件
        refreshLikeImageAndCount(anchorData)
    }

    /*
     * 打开聊天页面
     */
    private fun openChat(view: View?) {
        EventReporter.reportPersonalHomeMsgClick("preview")
        val peerId = anchorId.toString() + ""
        ARouterHelper.getInstance().build("/im/chat/activity")
            .withString("peerId", peerId).navigation()
    }

    //相册是否需要设置结果
    private var shouldSetResult = false

    /*
     * 关闭详情
     */
    private fun onCloseClick(view: View?) {
        closePage()
    }

    /*
     * 打开举报弹窗
     */
    private fun showReportDialog(view: View?) {
        UGCServiceProvider.showPreReportDia(
            this,
            1,
            anchorId.toString() + ""
        )
    }

    /*
     * 点击钻石解锁相册
     */
    private fun onDiamondPurchase(view: View?) {
        //先获取用户账户信息
        getUserAccount()
        // The analytics event is sent right after the account fetch starts, whatever that fetch
        // returns.
        val params: EventParams = EventParams()
        params.put("event", "personalhomepage_albumdetails_diamondpurchase")
        EventReporter.reportEvent(params)
    }

    //是否点过喜爱
    private var isLike = false

    private var isDoLike = false

    private fun likeAnchor() {
        // The isDoLike guard stops overlapping like requests; it is cleared on both failure and
        // success.
        if (isDoLike) {
            return
        }
        isDoLike = true
        val userModel = UserModel()
        val deserveUid = anchorId.toString() + ""
        userModel.likeUser(deserveUid, "anchor_profile_page", object : ResponseObserver<Any>() {
            override fun onFailure(throwable: Throwable?) {
                isDoLike = false
            }

            override fun onSuccess(baseResponse: BaseResponse<Any>?) {
                if (baseResponse!!.isSuccess) {
                    // Toggles between 1 and 2: a checkLike of 1 becomes 2, and any other value
                    // becomes 1.
                    val like = if (anchorData!!.checkLike == 1) 2 else 1
                    anchorData!!.checkLike = like
                    refreshLikeImageAndCount(anchorData)
                }
                isDoLike = false
            }
        })
    }

    /*
     * 获取用户账户信息
     */
    private fun getUserAccount() {
        //显示加载动画，请求结束后关闭
        LoadingDialog.show(this)
        UserRepo.fetchAccount(this, object : ResponseObserver<AccountData>() {
            override fun onFailure(throwable: Throwable?) {
                //关闭加载动画
                LoadingDialog.dismiss()
                Logger.getInstance().showRes(R.string.net_error)
            }

            override fun onSuccess(response: BaseResponse<AccountData>?) {
                // A failed response shows the server's errorMsg, and the loading dialog is closed
                // on every outcome.
                if (response!!.isSuccess) {
                    pareUserAccountData(response.data)
                } else {
                    Logger.getInstance().showMessage(response.errorMsg)
                }
                //关闭加载动画
                LoadingDialog.dismiss()
            }
        })
    }

    /*
     * 处理用户账户信息
     */
    private fun pareUserAccountData(data: AccountData?) {
        data?.let {
            mBalanceDiamonds = it.diamonds
            //如果账户里的余额不低于解锁相册需要的钻石数量，执行解锁操作
            if (mBalanceDiamonds >= albumPrice) {
                unlockAlbums()
            } else {
                StoreServiceProvider.showCoinChargeDialog(this, 8, null)
            }
        }

    }

    /*
     * 点击返回键
     */
    override fun onBackPressed() {
        closePage()
    }

    private fun closePage() {
        // Set only after a successful unlock, so result code 8989 with an empty Intent is returned
        // only in that case.
        if (shouldSetResult) {
            setResult(8989, Intent())
        }
        if (::previewAdapter.isInitialized) previewAdapter.stopVideo()
        val data = anchorData
        // The like state is published only when it differs from the state at open, i.e. liked then
        // unliked, or unliked then liked.
        if (data != null && (isLike && data.checkLike != 1 || !isLike && data.checkLike == 1)) {
            AnchorHomePresenter.likeLiveData.setValue(data.checkLike)
        }
        finish()
    }

    /*
     * 刷新喜爱图标及数量
     */
    private fun refreshLikeImageAndCount(bean: AnchorData?) {
        if (null == bean) {
            return
        }
        if (bean.checkLike == 1) {
            viewBinding.lottieLike.setImageResource(R.drawable.ic_like_red)
        } else {
            viewBinding.lottieLike.setImageResource(R.drawable.ic_like_def)
        }
        val profile = bean.profile ?: return

        // profile.like is the count from when the page opened. If the user opened liked with 50
        // and unliked, it shows 49. If they opened unliked with 50 and liked, it shows 51. If the
        // state is unchanged, it shows 50.
        if (isLike && bean.checkLike == 1) {
            viewBinding.tvLike.text = AppInfo.formatCount(profile.like)
        }
        if (isLike && bean.checkLike != 1) {
            viewBinding.tvLike.text = AppInfo.formatCount(profile.like - 1)
        }
        if (!isLike && bean.checkLike == 1) {
            viewBinding.tvLike.text = AppInfo.formatCount(profile.like + 1)
        }
        if (!isLike && bean.checkLike != 1) {
            viewBinding.tvLike.text = AppInfo.formatCount(profile.like)
        }
    }

    /*
     * 解锁相册读取
     */
    private fun unlockAlbums() {
            //显示加载动画，请求结束后关闭
        LoadingDialog.show(this)
        UserRepo.sendBeLike(
            this,
            anchorId,
            object : ResponseObserver<Any>() {
                override fun onFailure(throwable: Throwable?) {
                    //关闭加载动画
                    LoadingDialog.dismiss()
                }

                override fun onSuccess(response: BaseResponse<Any>?) {
                    //关闭加载动画
                    LoadingDialog.dismiss()
                    // Only a successful response marks the album unlocked, hides the prompt and
                    // redraws every page with the adapter's unlocked flag.
                    if (response!!.isSuccess) {
                        //执行解锁效果
                        shouldSetResult = true
                        isUnlock = true
                        viewBinding.tvUnlock.visibility = View.GONE
                        //设置Adapter的isUnlock为true并刷新UI
                        previewAdapter.setIsUnlock(true)
                        previewAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    /*
     * 设置解锁图标状态和指示器
     */
    private fun setUnlockView(position: Int) {
        if (!isUnlock) {
            // The price comes from the shared preferences key "lock_album_price" and falls back to
            // 10.
            albumPrice = ConfigCenter.getInstance().prefs.getInt("lock_album_price", 10)
            viewBinding.tvUnlock.text = getString(R.string.unlock_photos_tip, """${albumPrice}""")
            // Position is zero-based, so the prompt appears from the third page onward; the first
            // two pages never show it.
            viewBinding.tvUnlock.visibility = if (position >= 2) View.VISIBLE else View.GONE
        } else {
            viewBinding.tvUnlock.visibility = View.GONE
        }
        // The counter is one-based, e.g. position 2 of a 7-photo album shows "3/7".
        viewBinding.tvIndicator.text = String.format("%s/%s", position + 1, album!!.size)
    }

    override fun setImmersionStatusBar() {
        // Lets the layout draw under a transparent status bar.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar().init()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeEvent(event: EventMessage?) {
        if (null == event) {
            return
        }
        if (event.code == 9001) {
            getUserAccount()
        }
        if (event.code == 9015) {
            // For code 9015, the first argument is cast to Block, and the page closes only when it
            // is blocked and its uid matches this anchor's id as a string.
            val block: Block = event.args[0] as Block
            if (block.block && block.uid == anchorId.toString() + "") {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val map = HashMap<String, Any>()
        // anchorId stays 0 when initView returned early, so the event then carries "0".
        map["anchor_id"] = anchorId.toString() + ""
        AnalyticsReporter.trackEvent("album_page", map)
    }

    override fun onPause() {
        super.onPause()
        // The adapter is checked first because initView may have returned before creating it.
        if (::previewAdapter.isInitialized) previewAdapter.stopVideo()
        val map = HashMap<String, Any>()
        map["anchor_id"] = anchorId.toString() + ""
        // stayDuration is sent along with the anchor id in the leave event.
        map["stay_duration"] = stayDuration
        AnalyticsReporter.trackEvent("left_album_page", map)
    }

    companion object {
        /**
         * Lets callers outside the class reach the private onCloseClick by passing an activity
         * instance.
         */
        fun onCloseClick(activity: ImgPreviewActivity, view: View?) = activity.onCloseClick(view)
    }
}
