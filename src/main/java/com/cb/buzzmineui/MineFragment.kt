/*
 * Drives the personal account page: it binds the page layout and its three sections, wires each
 * tappable row to a route or an activity, and redraws the profile, coin, VIP, level and card areas
 * whenever the presenter's user data changes. Data flows from MinePresenter.userLiveData, observed
 * in initData, through onUserDataChanged into refreshUserInfoUI, which also reads UserManager for
 * the login type and for cached fallbacks. initViewBinding has to run before initView and any
 * refresh, because every view access goes through the nullable binding fields and does nothing
 * while they are null. cardNum is the one piece of state carried from a refresh to a click
 * handler. onResume and onPause pair the shimmer start and stop with page-view analytics.
 */
package com.cb.buzzmineui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.cb.base.framework.BaseFragment2
import com.cb.buzzmineui.activity.AboutActivity
import com.cb.buzzmineui.activity.CallLogsActivity
import com.cb.buzzmineui.activity.ChatCardActivity
import com.cb.buzzmineui.activity.LevelActivity
import com.cb.buzzmineui.activity.SettingActivity
import com.cb.buzzmineui.databinding.FragmentMineBinding
import com.cb.buzzmineui.databinding.MineChargeLayoutBinding
import com.cb.buzzmineui.databinding.MineFeaturesListLayoutBinding
import com.cb.buzzmineui.databinding.MineUserInfoLayoutBinding
import com.cb.buzzmineui.dialog.AccountDialog
import com.cb.mine.MinePresenter
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.UGCServiceProvider
import com.cb.router.service.ugc.AlbumTipBtnCallback
import com.library.common.ext.gone
import com.library.common.ext.visible
import com.net.httpworker.entity.UserData
import analytics.EventReporter
import analytics.EventParams
import image.ImageLoader
import options.ImageRequestOptions
import user.UserManager
import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import config.AppConstants
import mvp.BaseView
import com.cb.buzzmineui.R
import kotlin.math.min

/**
 * 我的页面
 */
@Route(path = "/mine/fragment")
class MineFragment : BaseFragment2<MinePresenter, BaseView>() {

    /**
     * Root binding for the page. It is null until initViewBinding gets a non-null root view, so
     * every view access below is a null-checked call that does nothing before then.
     */
    private var viewBinding: FragmentMineBinding? = null
    private var headerViewBind: MineUserInfoLayoutBinding? = null
    private var mineChargeLayoutBind: MineChargeLayoutBinding? = null
    private var mineFeaturesListLayoutBind: MineFeaturesListLayoutBinding? = null
    /**
     * Created lazily on the first account-info tap and reused for every later tap.
     */
    private var accountDialog: AccountDialog? = null

    /**
     * Card count as text, copied from the latest non-null user data in refreshUserInfoUI. It stays
     * empty until such data arrives and is sent to ChatCardActivity by openChatCard.
     */
    private var cardNum:String =""

    override fun getLayoutResId() = R.layout.fragment_mine

    /**
     * The bindings are created only when rootView is non-null; otherwise all four binding fields
     * stay null.
     */
    override fun initViewBinding(rootView: View?) {
        viewBinding =
            rootView?.let { FragmentMineBinding.bind(it) }
        // Each section binding is bound against the same root view as viewBinding, so its views
        // are found by id anywhere in the fragment layout.
        headerViewBind = viewBinding?.let { MineUserInfoLayoutBinding.bind(it.root) }
        mineChargeLayoutBind = viewBinding?.let { MineChargeLayoutBinding.bind(it.root) }
        mineFeaturesListLayoutBind = viewBinding?.let { MineFeaturesListLayoutBinding.bind(it.root) }
    }

    /**
     * Only attaches listeners and shows no data. Several rows lead to the same place: avatar, edit
     * icon and name open the profile route; three charge rows open the diamond store; two rows
     * open the VIP store; two rows open LevelActivity.
     */
    override fun initView(savedInstanceState: Bundle?) {
        headerViewBind?.ivUserAvatar?.setOnClickListener { onAvatarProfileClick(it) }
        headerViewBind?.ivEditUser?.setOnClickListener { onNameProfileClick(it) }
        headerViewBind?.tvUserName?.setOnClickListener { onProfileBannerClick(it) }
        headerViewBind?.btnSocialLogin?.setOnClickListener { onLoginClick(it) }

        mineChargeLayoutBind?.llDiamondLayout?.setOnClickListener { onCoinStoreClick(it) }

        mineChargeLayoutBind?.rlCoin?.setOnClickListener {
            onCoinStoreTap(it)
        }
        mineChargeLayoutBind?.rlVip?.setOnClickListener { openVipStore(it) }

        mineFeaturesListLayoutBind?.rlService?.setOnClickListener { openServiceWeb(it) }
        mineFeaturesListLayoutBind?.rlAbout?.setOnClickListener {
            startAboutActivity(this, it)

        }

        viewBinding?.ivSettings?.setOnClickListener { openSettings(this, it) }
        mineFeaturesListLayoutBind?.rlLanguage?.setOnClickListener {
            onLanguageClick(it)
        }
        mineFeaturesListLayoutBind?.rlCallLogs?.setOnClickListener {
            onCallLogsClick(this, it)
        }
        mineFeaturesListLayoutBind?.rlAccountInfo?.setOnClickListener {
            onAccountInfoClick(this, it)
        }

        viewBinding?.llChargeTop?.setOnClickListener {
            onVipStoreClick(it)
        }
        mineChargeLayoutBind?.rlMyCoins?.setOnClickListener {
            onCoinStoreBannerClick(it)
        }
        mineChargeLayoutBind?.rlSignIn?.setOnClickListener {
            onEmptyClick(it)
        }

        mineChargeLayoutBind?.rlLevel?.setOnClickListener {
            openLevelActivity(this, it)
        }
        // Goes through the companion wrapper, which forwards to the private instance method of the
        // same name.
        viewBinding?.llLevelTop?.setOnClickListener {
            onUserLevelClick(this, it)
        }

        //点击卡
        viewBinding?.rlMyCards?.setOnClickListener {
            openChatCard(this, it)
        }

        viewBinding?.tvSecurity?.setOnClickListener {
            openSafeCenter(it)
        }

        viewBinding?.ivShare?.setOnClickListener {
            onShareAppClick(this, it)
        }
        // This assignment adds the underline flag to the paint's existing flags.
        viewBinding?.tvSecurity?.paint?.let { it.flags = it.flags or Paint.UNDERLINE_TEXT_FLAG }
    }

    /**
     * 根据等级获取图片资源
     */
    @SuppressLint("DiscouragedApi")
    @DrawableRes
    private fun getLevelImageRes(level: Int): Int {
        // Looks up a drawable named ic_level_ followed by the level capped at 10. For example,
        // level 4 gives ic_level_4 and level 15 gives ic_level_10. A null context falls back to
        // ic_level_0, and so does any exception from the lookup, after its stack trace is printed.
        return try {
            val lastLevelIndex = min(
                level, 10
            )
            context?.resources?.getIdentifier(
                "ic_level_$lastLevelIndex",
                "drawable",
                context?.packageName
            ) ?: R.drawable.ic_level_0
        } catch (e: Exception) {
            e.printStackTrace()
            R.drawable.ic_level_0
        }
    }

    private fun onEmptyClick(view: View) {
    }

    /**
     * Opens the profile route with an empty bundle. onNameProfileClick and onProfileBannerClick
     * build the identical navigation.
     */
    private fun onAvatarProfileClick(view: View) {
        val bundle = Bundle()
        ARouterHelper.getInstance().build("/ugc/profile/activity")
            .with(bundle).navigation()
    }

    private fun onNameProfileClick(view: View) {
        val bundle = Bundle()
        ARouterHelper.getInstance().build("/ugc/profile/activity")
            .with(bundle).navigation()
    }

    private fun onProfileBannerClick(view: View) {
        val bundle = Bundle()
        ARouterHelper.getInstance().build("/ugc/profile/activity")
            .with(bundle).navigation()
    }

    /**
     * Opens the login route with no extras.
     */
    private fun onLoginClick(view: View) {
        ARouterHelper.getInstance()
            .build("/login/activity")
            .navigation()
    }

    /**
     * Reports the diamond click before navigating and tags the store with source coin_store.
     * onCoinStoreClick and onCoinStoreBannerClick repeat exactly this sequence.
     */
    private fun onCoinStoreTap(view: View) {
        EventReporter.reportMineDiamondClick()

        ARouterHelper.getInstance()
            .build("/store/diamonds/activity")
            .withString("source", "coin_store")
            .navigation()
    }

    private fun onCoinStoreClick(view: View) {
        EventReporter.reportMineDiamondClick()
        ARouterHelper.getInstance()
            .build("/store/diamonds/activity")
            .withString("source", "coin_store")
            .navigation()
    }

    /**
     * Sends a mine_vip_click event, then opens the VIP store with source vip_store. openVipStore
     * does the same for the rlVip row.
     */
    private fun onVipStoreClick(view: View) {
        val params = EventParams()
        params.put("event", "mine_vip_click")
        EventReporter.reportEvent(params)
        ARouterHelper.getInstance().build("/store/vip/activity").withString(
            "source",
            "vip_store"
        ).navigation()
    }


    private fun openVipStore(view: View) {
        val params = EventParams()
        params.put("event", "mine_vip_click")
        EventReporter.reportEvent(params)
        ARouterHelper.getInstance().build("/store/vip/activity").withString(
            "source",
            "vip_store"
        ).navigation()
    }

    /**
     * The URL is read from UserManager prefs under service_url with an empty default. It is passed
     * as webUrl along with loadMethod and isCustomer both set to true.
     */
    private fun openServiceWeb(view: View) {
        val url = UserManager.instance().prefs.getString("service_url", "")
        ARouterHelper.getInstance()
            .build("/web/activity")
            .withString("webUrl", url)
            .withBoolean("loadMethod", true)
            .withBoolean("isCustomer", true)
            .navigation()
    }

    /**
     * Starts the activity through the passed fragment, which every caller in initView supplies as
     * this instance.
     */
    private fun startAboutActivity(fragment: MineFragment, view: View) {
        val intent = Intent(fragment.context, AboutActivity::class.java)
        fragment.startActivity(intent)
    }

    private fun openSettings(fragment: MineFragment, view: View) {
        val intent = Intent(fragment.context, SettingActivity::class.java)
        fragment.startActivity(intent)
    }

    companion object {
    /** Also the language item's handler of CameraSwitchClickListener.mineClick; it needs no fragment. */
    fun onLanguageClick(view: View) {
        // Reports mine_languagetips_click, then opens the language settings route with an empty
        // bundle.
        val params = EventParams()
        params.put("event", "mine_languagetips_click")
        EventReporter.reportEvent(params)

        ARouterHelper.getInstance()
            .build("/langu/set/activity")
            .with(Bundle())
            .navigation()
    }

    /**
     * Member resolution on the explicit fragment receiver picks the private instance method with
     * this signature, not this companion function, so the call forwards to the instance method.
     */
    fun onUserLevelClick(fragment: MineFragment, view: View) = fragment.onUserLevelClick(fragment, view)
    }

    private fun onCallLogsClick(fragment: MineFragment,view: View) {
        val intent = Intent(fragment.context, CallLogsActivity::class.java)
        fragment.startActivity(intent)
    }

    private fun onAccountInfoClick(fragment: MineFragment,view: View) {
        // The dialog is built only once. If context is null at the first tap, the field stays null
        // and nothing is shown, and a later tap tries again.
        if (accountDialog == null){
            accountDialog = context?.let { AccountDialog() }
        }
        accountDialog?.doShow(context)
    }

    private fun onCoinStoreBannerClick(view: View) {
        EventReporter.reportMineDiamondClick()
        ARouterHelper.getInstance()
            .build("/store/diamonds/activity")
            .withString("source", "coin_store")
            .navigation()
    }

    /**
     * Opens LevelActivity, then sends click_user_level to three analytics sinks, skipping any sink
     * whose instance is null. onUserLevelClick repeats this for the top level badge.
     */
    private fun openLevelActivity(fragment: MineFragment,view: View) {
        val intent = Intent(fragment.context, LevelActivity::class.java)
        fragment.startActivity(intent)
        AnalyticsReporter.thinkingAnalytics?.track("click_user_level", null)
        AnalyticsReporter.firebaseAnalytics?.logEvent("click_user_level", null)
        AnalyticsReporter.appEventsLogger?.logEvent("click_user_level", null)
    }

    private fun onUserLevelClick(fragment: MineFragment,view: View) {
        val intent = Intent(fragment.context, LevelActivity::class.java)
        fragment.startActivity(intent)
        AnalyticsReporter.thinkingAnalytics?.track("click_user_level", null)
        AnalyticsReporter.firebaseAnalytics?.logEvent("click_user_level", null)
        AnalyticsReporter.appEventsLogger?.logEvent("click_user_level", null)

    }

    private fun openChatCard(fragment: MineFragment,view: View) {
        val userDataIntent = Intent(fragment.context,ChatCardActivity::class.java)
        // The card_num extra carries the text form of the count, which is empty before the first
        // user update.
        userDataIntent.putExtra("card_num",cardNum)
        fragment.startActivity(userDataIntent)
    }


    private fun openSafeCenter(view: View) {
        // Builds the safety-center address from AppConstants.WEB_BASE_URL plus a fixed hash route.
        // It opens that address through the same web route, with the same flags, as the service
        // page.
        val url ="${AppConstants.WEB_BASE_URL}/new_h5/#/safe_center"
        ARouterHelper.getInstance()
            .build("/web/activity")
            .withString("webUrl",  url)
            .withBoolean("loadMethod", true)
            .withBoolean("isCustomer", true)
            .navigation()
    }

    /**
     * Shows the share chooser first, then logs click_share_app to each non-null sink. The events
     * are logged even when the chooser fails to start, because shareToGp catches that exception.
     */
    private fun onShareAppClick(fragment: MineFragment,view: View) {
        fragment.shareToGp()
        AnalyticsReporter.thinkingAnalytics?.track("click_share_app", null)
        AnalyticsReporter.firebaseAnalytics?.logEvent("click_share_app", null)
        AnalyticsReporter.appEventsLogger?.logEvent("click_share_app", null)
    }


    /**
     * Bridges the LiveData observer to the refresh. A null user makes refreshUserInfoUI fall back
     * to the values cached in UserManager.
     */
    private fun onUserDataChanged(fragment: MineFragment,user: UserData?) {
        Log.i("UserModel", "observeForever:1")
        fragment.refreshUserInfoUI(user)
    }

    /**
     * 刷新用户信息
     */
    @SuppressLint("SetTextI18n")
    private fun refreshUserInfoUI(user: UserData?) {

        Log.i("UserModel", "refreshUserInfoUI:1")
        // Login type 4 shows the edit icon and hides the login button, both level entries, the
        // share icon and the security link. Any other type hides the login button and the level
        // row but shows the top level badge.
        val loginType = UserManager.instance().loginType
        if (loginType == 4) {
            headerViewBind?.btnSocialLogin?.visibility = View.GONE
            headerViewBind?.ivEditUser?.visibility = View.VISIBLE
            mineChargeLayoutBind?.rlLevel?.visibility = View.GONE
            viewBinding?.llLevelTop?.visibility = View.GONE
            viewBinding?.ivShare?.gone()
            viewBinding?.tvSecurity?.gone()
        } else {
            val loginTypeShot = UserManager.instance().prefs.getInt("login_type",0)
            if (loginTypeShot == 7) {

                headerViewBind?.btnSocialLogin?.visibility = View.GONE
            } else {
                headerViewBind?.btnSocialLogin?.visibility = View.GONE
            }
            mineChargeLayoutBind?.rlLevel?.visibility = View.GONE
            viewBinding?.llLevelTop?.visibility = View.VISIBLE
        }
        Log.i("UserModel", "refreshUserInfoUI:2")
        // With no user data, only the name, id and avatar are filled from UserManager's cache
        // before returning. The coin, VIP, level and card views keep whatever they showed before.
        if (user == null) {
            //cache
            headerViewBind?.tvUserName?.text = UserManager.instance().getNickname()
            headerViewBind?.tvUserId?.text =
                String.format(getString(R.string.str_id), UserManager.instance().userId)
            val url = UserManager.instance().avatarUrl
            val ctx = context
            val view: ImageView? = headerViewBind?.ivUserAvatar
            // Request options are reset to a fresh instance before each load. Glide runs only when
            // both the context and the avatar view exist, and an exception thrown here is printed
            // rather than passed on.
            ImageLoader.requestOptions = ImageRequestOptions.create()
            if (ctx != null && view != null) {
                try {
                    val options = ImageLoader.requestOptions
                    if (options == null) {
                        Glide.with(ctx).load(url).into(view)
                    } else {
                        Glide.with(ctx).load(url).apply(options).into(view)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            return
        }


        Log.i("UserModel", "refreshUserInfoUI:" + user.diamonds)
        // Fields of the inner user are read through null checks, so a missing inner user yields
        // null name, id and avatar values rather than an exception.
        val userBean = user.user
        headerViewBind?.tvUserName?.text = userBean?.nickname
        headerViewBind?.tvUserId?.text =
            String.format(getString(R.string.str_id), userBean?.id)

        // 钻石数
        mineChargeLayoutBind?.tvCoins?.text = user.diamonds.toString()
        // The diamond count appears twice: as a bare number in tvCoins and with a fixed English
        // prefix in tvCoinNum, so 250 becomes My coins:250.
        mineChargeLayoutBind?.tvCoinNum?.text = "My coins:" + user.diamonds
        viewBinding?.tvCardsNum?.text = user.card_num.toString()
        cardNum = user.card_num.toString()
        // 头像
        val url = if (TextUtils.isEmpty(userBean?.avatar_verify)) {
            userBean?.avatar
        } else {
            userBean?.avatar_verify
        }
        // The url above uses avatar_verify whenever it is non-empty and the plain avatar
        // otherwise. The load below repeats the cached-path logic with that url.
        val ctx = context
        val view: ImageView? = headerViewBind?.ivUserAvatar
        ImageLoader.requestOptions = ImageRequestOptions.create()
        if (ctx != null && view != null) {
            try {
                val options = ImageLoader.requestOptions
                if (options == null) {
                    Glide.with(ctx).load(url).into(view)
                } else {
                    Glide.with(ctx).load(url).apply(options).into(view)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Default button text. State 3 replaces it with the renew string, and every other state
        // keeps it.
        mineChargeLayoutBind?.tvVip?.text = getString(R.string.str_go_now)

        // VIP状态
        when(userBean?.vip_state){
            // State 3 shows the same become-VIP prompt as the default branch, but with the renew
            // label; the VIP badge stays hidden.
            3 -> {
                mineChargeLayoutBind?.tvDiamondsVip?.setText(R.string.str_vip_tips)
                mineChargeLayoutBind?.tvDiamondsVip?.textSize = 13F
                mineChargeLayoutBind?.tvVip?.setText(R.string.str_vip_renew)
                mineChargeLayoutBind?.tvDate?.visibility = View.GONE
                mineChargeLayoutBind?.tvDate?.text = userBean.vip_expire_at

                viewBinding?.tvExDes?.text = getString(R.string.str_become_vip)
                viewBinding?.tvExDate?.text = ""
                headerViewBind?.ivVipState?.visibility = View.GONE
            }

            // State 2 is the only case that makes an expiry date visible, in both tvDate and
            // tvExDate, and it also shows the VIP badge.
            2 -> {
                mineChargeLayoutBind?.tvDiamondsVip?.setText(R.string.str_vip_normal_tips)
                mineChargeLayoutBind?.tvDate?.text = userBean.vip_expire_at
                mineChargeLayoutBind?.tvDiamondsVip?.textSize = 13F
                mineChargeLayoutBind?.tvDate?.visibility = View.VISIBLE

                viewBinding?.tvExDes?.text = getString(R.string.str_expiration_data)
                viewBinding?.tvExDate?.text = userBean.vip_expire_at

                headerViewBind?.ivVipState?.visibility = View.VISIBLE
            }

            // State 1 shows the badge and the lifetime text with no date.
            1 -> {
                mineChargeLayoutBind?.tvDiamondsVip?.setText(R.string.str_tip_permanent_tips)
                mineChargeLayoutBind?.tvDiamondsVip?.textSize = 13F
                mineChargeLayoutBind?.tvDate?.visibility = View.GONE

                viewBinding?.tvExDes?.text = getString(R.string.str_life_vip)
                viewBinding?.tvExDate?.text = ""
                headerViewBind?.ivVipState?.visibility = View.VISIBLE
            }

            else -> {
                // A null or unrecognised vip_state is shown as no VIP: the prompt text appears,
                // and the date and badge are hidden.
                mineChargeLayoutBind?.tvDiamondsVip?.setText(R.string.str_vip_tips)
                mineChargeLayoutBind?.tvDiamondsVip?.textSize = 13F
                mineChargeLayoutBind?.tvDate?.visibility = View.GONE

                viewBinding?.tvExDes?.text = getString(R.string.str_become_vip)
                viewBinding?.tvExDate?.text = ""
                headerViewBind?.ivVipState?.visibility = View.GONE
            }
        }

        // 等级·积分信息
        val levelInfo = user.user_levels_info ?: return
        // When level info is missing, the refresh has already returned, so the level views and the
        // card row visibility below keep their previous state.
        val level = levelInfo.user_levels
        // Levels map to five background and icon sets: 0, 1 to 2, 3 to 4, 5 to 7, and 8 to 10. A
        // level outside 0 to 10 matches no branch and leaves the previous images in place.
        when (level) {
            0 -> {
                mineChargeLayoutBind?.rlLevel?.setBackgroundResource(R.drawable.bg_my_lv0)
                mineChargeLayoutBind?.ivImageLevel?.setImageResource(R.drawable.img_level_lv0)
            }

            in 1..2 -> {
                mineChargeLayoutBind?.rlLevel?.setBackgroundResource(R.drawable.bg_my_lv1)
                mineChargeLayoutBind?.ivImageLevel?.setImageResource(R.drawable.img_level_lv1)
            }

            in 3..4 -> {
                mineChargeLayoutBind?.rlLevel?.setBackgroundResource(R.drawable.bg_my_lv3)
                mineChargeLayoutBind?.ivImageLevel?.setImageResource(R.drawable.img_level_lv3)
            }

            in 5..7 -> {
                mineChargeLayoutBind?.rlLevel?.setBackgroundResource(R.drawable.bg_my_lv5)
                mineChargeLayoutBind?.ivImageLevel?.setImageResource(R.drawable.img_level_lv5)
            }

            in 8..10 -> {
                mineChargeLayoutBind?.rlLevel?.setBackgroundResource(R.drawable.bg_my_lv8)
                mineChargeLayoutBind?.ivImageLevel?.setImageResource(R.drawable.img_level_lv8)
            }
        }

        // The same formatted level text feeds both level labels. The top badge comes from
        // getLevelImageRes, which applies its own cap at 10.
        val levelTips = getString(R.string.str_lev, "${levelInfo.user_levels}")
        val levelResId = getLevelImageRes(levelInfo.user_levels)
        viewBinding?.ivLevelTop?.setImageResource(levelResId)
        mineChargeLayoutBind?.tvLevel?.text = levelTips
        mineChargeLayoutBind?.tvLevelSub?.text = levelTips

        // 距离升级差距多少
        val value = levelInfo.empirical_value
        // empirical_cur is the points target held as text. An empty value gives 0; text that
        // cannot be parsed gives 1E10, so the bar reads close to 0 percent.
        val target= try {
            if (levelInfo.empirical_cur.isNotEmpty()){
                levelInfo.empirical_cur.toFloat()
            }else{
                0f
            }
        }catch (e:Exception){
            e.printStackTrace()
            1E10f
        }
        // Worked example: value 30 and target 120 give percent 25 and gapPoint 90. A zero target
        // skips the division and shows 0 percent.
        val percent = if (target == 0f) 0f else value / target * 100
        val gapPoint = target - value
        val rangePointDesc = getString(R.string.str_distance_upgrade)
        // The gap is truncated to a whole number, and the next level is user_levels plus one, so
        // level 3 reads as reaching level 4.
        mineChargeLayoutBind?.tvLevelDes?.text = String.format(rangePointDesc, "${levelInfo.user_levels+1}", "${gapPoint.toLong()}")
        // Progress drops the fraction, so 33.7 percent shows as 33.
        mineChargeLayoutBind?.pbLevel?.progress = percent.toInt()


        // The cards row is visible only when the user's card flag is set, and it is hidden
        // otherwise.
        if (user.isIs_card_flag){
            viewBinding?.rlMyCards?.visible()
        }else{
            viewBinding?.rlMyCards?.gone()

        }
    }

    /**
     * Builds a plain-text send intent whose text is AppConstants.SHARE_TEXT_PREFIX followed by the
     * stored user_share_link. With no stored link the prefix alone is sent, and the intent is
     * wrapped in a chooser titled Share To.
     */
    private fun shareToGp(){
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.type = "text/plain"
        val share_link = UserManager.instance().prefs.getString("user_share_link","")
        val text = AppConstants.SHARE_TEXT_PREFIX + share_link
        shareIntent.putExtra(Intent.EXTRA_TEXT,text)
        val realShareIntent = Intent.createChooser(shareIntent,"Share To")
        // A null context skips the launch, and a failure to start is printed instead of thrown.
        try {
            context?.startActivity(realShareIntent)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun showAlbumTips(){
        if (!UserManager.instance().isGuest){
            val loginType = UserManager.instance().loginType
            if (loginType == 4){
                UGCServiceProvider.showAlbumTipDialog(requireContext(),object : AlbumTipBtnCallback{
                    override fun onConfirm(view: View) {
                    }

                    override fun onCancel(view: View) {
                        //直接退出
                        requireActivity().finish()
                    }

                })
            }
        }
    }

    override fun initData() {
        // Observing with the fragment as lifecycle owner delivers updates only while it is at
        // least started and drops the observer on destroy. A null presenter means nothing is
        // observed.
        presenter?.userLiveData?.observe(this) {
            onUserDataChanged(this, it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The shimmer runs only while the page is resumed; onPause stops both layouts.
        mineChargeLayoutBind?.shimmerLayout?.startShimmer()
        mineChargeLayoutBind?.shimmerVipLayout?.startShimmer()

        // Page-view events fire on every resume, not only the first display, going to three
        // analytics sinks and to EventReporter.
        AnalyticsReporter.thinkingAnalytics?.track("my_page", null)
        AnalyticsReporter.firebaseAnalytics?.logEvent("my_page", null)
        AnalyticsReporter.appEventsLogger?.logEvent("my_page", null)
        EventReporter.reportPageEvent("mine_page_show")

    }

    override fun onPause() {
        super.onPause()
        mineChargeLayoutBind?.shimmerLayout?.stopShimmer()
        mineChargeLayoutBind?.shimmerVipLayout?.stopShimmer()

        // The stay duration comes from stayDuration and is sent when the page is left.
        AnalyticsReporter.trackEvent("left_my_page", linkedMapOf("stay_duration" to stayDuration))
    }

    override fun createPresenter(): MinePresenter? {
        return initPresenter(MinePresenter::class.java)
    }


}
