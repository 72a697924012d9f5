package com.cb.buzzhomeui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.adapter.FragmentPagerAdapter
import com.cb.base.basics.BaseActivity
import com.cb.buzzhomeui.R
import com.cb.buzzhomeui.databinding.ActivityMainBinding
import com.cb.buzzhomeui.databinding.MainBottomLayoutBinding
import com.cb.buzzhomeui.dialog.ServicePrivacyDialog
import com.cb.buzzhomeui.update.UpdateHost
import com.cb.home.MainPresenter
import com.cb.home.OnMainInit
import com.cb.router.provider.AccountServiceProvider
import com.cb.router.provider.MainServiceProvider
import com.gyf.immersionbar.ImmersionBar
import com.net.httpworker.entity.AnchorBean
import com.net.httpworker.entity.FavLanguage
import com.net.httpworker.repository.UserRepo
import app.action.Logger
import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import app.router.NavigationHelper
import app.update.UpdateCheckCallback
import app.view.DiscoverView
import analytics.EventReporter
import attribution.UserStayReporter
import android.support.v4.media.RxSchedulers
import config.AppConfig
import billing.BillingLogPayload
import theme.ThemeConfig
import transition.ExitSharedElementCallback
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Hosts the Home, Message and Mine pages in a ViewPager2 driven by the bottom bar. The
 * Constellation tab only reports its click and has no page of its own.
 */
@Route(path = "/home/main/activity")
class MainActivity : BaseActivity<MainPresenter,DiscoverView>(),
    DiscoverView {
    private lateinit var viewBinding: ActivityMainBinding
    private lateinit var bottomLayoutBinding: MainBottomLayoutBinding
    private var lastPressBackTime:Long = 0
    private var lastIndex = 0

    /**
     * Page indices. They must match the order fragments are added in initFragments: home, message,
     * mine.
     */
    companion object{
        private const val HOME = 0
        private const val MESSAGE = HOME + 1
        private const val MINE = MESSAGE + 1
    }
    private val mFragments: MutableList<Fragment>  = ArrayList()

    @SuppressLint("CheckResult")
    override fun createPresenter(): MainPresenter {
        return initPresenter(MainPresenter::class.java)!!
    }

    override fun initViewBinding(view: View?) {
        viewBinding = ActivityMainBinding.bind(view!!)
        bottomLayoutBinding = MainBottomLayoutBinding.bind(viewBinding.root)

    }

    override fun getLayoutResId(): Int = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content view is added, so this and the
        // shared-element setup run ahead of super.onCreate.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setExitSharedElementCallback(ExitSharedElementCallback())
        window.setSharedElementsUseOverlay(false)
        // OnMainInit is registered before super.onCreate so it also sees this activity's creation.
        lifecycle.addObserver(OnMainInit)
        super.onCreate(savedInstanceState)
    }
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.translate)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
        initFragments()
        bottomLayoutBinding.rlHome.setOnClickListener(this::onHomeTabSelected)
        bottomLayoutBinding.rlConstellation.setOnClickListener(this::onConstellationTabClick)
        bottomLayoutBinding.rlMessage.setOnClickListener(this::onMessageTabSelected)
        bottomLayoutBinding.rlMine.setOnClickListener(this::onMineTabSelected)
        // Starts on Home, which also paints the bottom bar for the current theme.
        selectTabHome()
    }
    private fun onMineTabSelected(view: View){
        selectTabMine()
        EventReporter.reportBottomNavigateClick("Mine")
    }

    private fun onConstellationTabClick(view: View) {
        EventReporter.reportBottomNavigateClick("Constellation")

    }

    private fun onHomeTabSelected(view: View) {
        selectTabHome()
        EventReporter.reportBottomNavigateClick("Home")
    }

    private fun onMessageTabSelected(view: View) {
        selectTabMessage()
        EventReporter.reportBottomNavigateClick("Message")
    }

    private fun initFragments() {
        val homeFragment = NavigationHelper.getFragment("/home/fragment")
        val mineFragment = NavigationHelper.getFragment("/mine/fragment")
        val messageFragment = NavigationHelper.getFragment("/im/chat/fragment")

        mFragments.add(homeFragment)
        mFragments.add(messageFragment)
        mFragments.add(mineFragment)
        viewBinding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // A limit equal to the page count keeps all three fragments alive, so switching tabs does
        // not recreate them.
        viewBinding.viewPager.offscreenPageLimit = mFragments.size
        // Swiping is off. Pages change only through the bottom bar or switchFragmentByPosition.
        viewBinding.viewPager.isUserInputEnabled = false
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Each selectTab call below asks for the page that is already current. ViewPager2 does
            // not re-dispatch a selection for the current item, so this does not loop.
            override fun onPageSelected(position: Int) {
                when (position) {
                    HOME -> {
                        selectTabHome()
                    }
                    MESSAGE -> {
                        selectTabMessage()
                    }
                    MINE -> {
                        selectTabMine()

                    }
                }
            }
        })
        val mAdapter = FragmentPagerAdapter(this, mFragments)
        viewBinding.viewPager.adapter = mAdapter
    }



    private fun selectTabHome(){
        val currentTheme = ThemeConfig.instance.currentTheme()
        // Only Home is themed. Theme "a" gives dark icons on a white bar; any other theme gives
        // white icons on a half-transparent black bar. Message and Mine always use the white bar.
        val bottomHomeLottie = if ("a" == currentTheme) R.drawable.ic_tab_home_sel else R.drawable.ic_tab_home_sel_white
        val bottomBgColor = if ("a" == currentTheme) R.color.white else R.color.black_translate_50
        // 切换
        bottomLayoutBinding.lottieViewHome.setImageResource(bottomHomeLottie)
        bottomLayoutBinding.lottieViewConstellation.setImageResource(if ("a" == currentTheme)R.drawable.ic_tab_match_def else R.drawable.ic_tab_match_def_white)
        bottomLayoutBinding.lottieViewMessage.setImageResource(if ("a" == currentTheme) R.drawable.ic_tab_msg_def else R.drawable.ic_tab_msg_def_white)
        bottomLayoutBinding.lottieViewMine.setImageResource(if ("a" == currentTheme)R.drawable.ic_tab_my_def else R.drawable.ic_tab_my_def_white)
        bottomLayoutBinding.bottomCardView.setBackgroundResource(bottomBgColor)
        switchFragmentByPosition(HOME)
    }

    private fun selectTabMessage(){
        val bottomHomeLottie = R.drawable.ic_tab_home_def
        val bottomBgColor = R.color.white
         // 切换
        bottomLayoutBinding.lottieViewHome.setImageResource(bottomHomeLottie)
        bottomLayoutBinding.lottieViewConstellation.setImageResource(R.drawable.ic_tab_match_def)
        bottomLayoutBinding.lottieViewMessage.setImageResource(R.drawable.ic_tab_msg_sel)
        bottomLayoutBinding.lottieViewMine.setImageResource(R.drawable.ic_tab_my_def)
        bottomLayoutBinding.bottomCardView.setBackgroundResource(bottomBgColor)
        switchFragmentByPosition(MESSAGE)
    }

    private fun selectTabMine(){
        val bottomHomeLottie = R.drawable.ic_tab_home_def
        val bottomBgColor = R.color.white
        // 切换
        bottomLayoutBinding.lottieViewHome.setImageResource(bottomHomeLottie)
        bottomLayoutBinding.lottieViewConstellation.setImageResource(R.drawable.ic_tab_match_def)
        bottomLayoutBinding.lottieViewMessage.setImageResource(R.drawable.ic_tab_msg_def)
        bottomLayoutBinding.lottieViewMine.setImageResource(R.drawable.ic_tab_my_sel)
        bottomLayoutBinding.bottomCardView.setBackgroundResource(bottomBgColor)
        switchFragmentByPosition(MINE)
    }

    private var disposable: Disposable? = null
    // 上报
    private fun startReportStay(){
        val interval = Observable.interval(1, 1,TimeUnit.MINUTES)
        disposable = RxSchedulers.applySchedulers(interval)
            .map {
                val min = it + 1 // 期待，分钟为单位
                min
            }.subscribe {
                UserStayReporter.postStayDuration(it.toInt())
            }

    }
    override fun initData() {
        // The update request is bound to the host activity's lifecycle, so it is only sent when
        // UpdateHost provides one.
        if (AppConfig.appType != 12) {
            val updateHost = UpdateHost(this)
            val activity = updateHost.activity
            if (activity != null) {
                val updateCheck = BillingLogPayload()
                UserRepo.apiService
                    .checkUpdate(updateCheck.toRequestBody())
                    .compose(UserRepo.forActivity(activity))
                    .subscribe(UpdateCheckCallback(updateHost))
            }
        }
        // Extras from the launching intent are handed to the presenter here.
        presenter!!.parseFcm(intent.extras)
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }
    /**
     * Two presses within 2000 ms are needed to exit. lastPressBackTime starts at 0, so the first
     * press always shows the hint. For example, presses at 10000 and 11500 ms exit. A second press
     * at 12500 ms only shows the hint again and restarts the window.
     */
    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        val clickInterval = currentTimeMillis - lastPressBackTime
        if (clickInterval > 2000) {
            Logger.getInstance().show(R.string.press_again_exit)
            lastPressBackTime = currentTimeMillis
        } else {
            finish()
        }
        
    }
    
    fun switchFragmentByPosition(position: Int) {
        // false jumps straight to the page without a scroll animation.
        viewBinding.viewPager.setCurrentItem(position,false)
    }


    override fun updateImUnReadNum(unReadNum: Int) {
        // A count of 0 or below hides the badge, 1 to 98 shows the number, and 99 or more shows
        // "99+".
        var text: String = ""
        if (unReadNum >= 99) {
            bottomLayoutBinding.tvNewMessageCount.visibility = View.VISIBLE
            text = "99+"
        } else if (unReadNum > 0) {
            bottomLayoutBinding.tvNewMessageCount.visibility = View.VISIBLE
            text = unReadNum.toString()
        } else
            bottomLayoutBinding.tvNewMessageCount.visibility = View.GONE
        bottomLayoutBinding.tvNewMessageCount.text = text
    }


    /**
     * 显示建议用户添加常用语言
     */
    @SuppressLint("CheckResult")
    fun showFavLanguagePage(list: MutableList<FavLanguage.FavLanguageBean>?) {
        // list must be an ArrayList or null, because it is cast before being put into the route
        // extras.
        val build = ARouterHelper.getInstance().build("/langu/fav/activity")
        build.withInt("type", 2)
            .withParcelableArrayList("data",list as ArrayList<FavLanguage.FavLanguageBean>?)
            .navigation()
    }

    override fun hasShowDiscoverPage(isShow: Boolean) {

    }

    override fun showServicePrivacyDialog() {
        val servicePrivacyDialog = ServicePrivacyDialog()
        servicePrivacyDialog.setConfirmListener(PrivacyConfirmListener(this))
        servicePrivacyDialog.showDialog(this,null)
    }

    override fun onAccountTokenError() {
        AccountServiceProvider.tokenError(this)
    }

    override fun onDeviceDisconnect() {
        AccountServiceProvider.deviceOffline(this)
    }

    override fun showRateScoreDialog() {
        AccountServiceProvider.showRateScoreApp(this)
    }

    override fun onShowOtherGirlDialog(cmd: String, list: MutableList<AnchorBean>?, roomID: String) {
        MainServiceProvider.showRecommondDia(this,cmd,list,roomID)
    }
    override fun onDestroy() {
        // Disposes the stay-report subscription if one was started.
        disposable?.dispose()
        super.onDestroy()
    }
}
