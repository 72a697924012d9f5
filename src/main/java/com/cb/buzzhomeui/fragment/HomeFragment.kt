/*
 * Drives the home screen: it shows a discounted new-user pack with a per-user countdown, switches
 * a nested navigation graph between two list layouts, and shows a floating ad, an ad dialog, a
 * greeting dialog and a reward dialog. HomePresenter pushes data in two ways: through the LiveData
 * observed in initData, and through the HomeView callbacks such as onIntoAOrB, onFloatAd and
 * onSayHi. The countdown ticker lives on the bound CountDownView and is cancelled before a new one
 * starts, when the presenter posts stopCountDown, and in onDestroy. viewBinding must be bound in
 * initViewBinding before any of these paths run.
 */
package com.cb.buzzhomeui.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import cn.thinkingdata.android.ThinkingAnalyticsSDK

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.dialog.BaseNewDialog
import com.cb.base.dialog.Reward60sDialog
import com.cb.base.framework.BaseFragment2
import com.cb.buzzhomeui.R
import com.cb.buzzhomeui.databinding.FragmentHomeBinding
import com.cb.buzzhomeui.dialog.AdDialog
import com.cb.buzzhomeui.dialog.NewUserDialog
import com.cb.home.HomePresenter
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.provider.UGCServiceProvider
import com.cb.router.service.ugc.AlbumTipBtnCallback
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.net.httpworker.entity.AdsBean
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.SayHiData
import com.net.httpworker.entity.SignInConfig
import com.ui.view.CountDownView

import app.view.HomeView
import image.ImageLoader
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions
import org.greenrobot.eventbus.Subscribe
import event.EventMessage
import user.UserManager

import org.greenrobot.eventbus.ThreadMode

/**
 * ARouter registers the fragment under this path, so other modules can resolve it without a
 * compile-time reference to the class.
 */
@Route(path = "/home/fragment")
class HomeFragment : BaseFragment2<HomePresenter, HomeView>(), HomeView {
    lateinit var viewBinding: FragmentHomeBinding

    private val mFragmentList: MutableList<Fragment> = mutableListOf()
    private var isShowDiscocer = true
    /**
     * Holds the first ad from the latest onFloatAd call, and is null until that call happens.
     */
    private var floatAdBean: AdsBean? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home
    }

    override fun initViewBinding(view: View?) {
        // The root view is force-unwrapped, so a null view throws here, and every later use of
        // viewBinding relies on this binding.
        viewBinding = FragmentHomeBinding.bind(view!!)
    }

    override fun createPresenter(): HomePresenter? {
        return initPresenter(HomePresenter::class.java)
    }

    override fun initData() {
        // Both observers are bound to this fragment's lifecycle, so values are delivered only
        // while it is started or resumed.
        presenter!!.productLiveData.observe(this) { product -> handleProductLiveData(product) }
        // The posted integer is ignored, and any emission simply cancels the running countdown.
        presenter!!.stopCountDown.observe(this) { integer -> handleStopCountDown(integer) }
    }



    override fun initView(savedInstanceState: Bundle?) {
        val thinkingAnalytics: ThinkingAnalyticsSDK? = AnalyticsReporter.thinkingAnalytics
        // The same page-view event goes to three analytics backends, and each one is skipped when
        // its reporter instance is null.
        thinkingAnalytics?.track("anchor_list_page", null)
        val firebaseAnalytics: FirebaseAnalytics? = AnalyticsReporter.firebaseAnalytics
        firebaseAnalytics?.logEvent("anchor_list_page", null)
        val appEventsLogger: AppEventsLogger? = AnalyticsReporter.appEventsLogger
        appEventsLogger?.logEvent("anchor_list_page", null)
        isNeedEventBus = true
        // The empty listener still makes the ad row clickable, so taps on it are consumed rather
        // than passed to views beneath it.
        viewBinding.llAdSet.setOnClickListener { }
    }


    private fun handleNewPackClick(view: View){
        // Opens the store module's coin charge dialog, and the clicked view is not used.
        StoreServiceProvider.showCoinChargeDialog(requireActivity(), 13, null)
    }


    /**
     * The pack row is hidden when there is no product or its discount text is empty, and otherwise
     * it is filled in and shown.
     */
    private fun showNewPackLayout(product: Product?) {
        if (product == null) {
            viewBinding.llNewPack.visibility= View.GONE
            return
        }
        viewBinding.llNewPack.visibility = View.VISIBLE
        var off = product.discount
        if (TextUtils.isEmpty(off)) {
            viewBinding.llNewPack.visibility = View.GONE
            return
        }
        // Every space becomes a line break, so "50% OFF" is shown as "50%" above "OFF".
        off = off.replace(" ", "\n")
        viewBinding.tvNewPackOff.text = off
        viewBinding.countDownView.setTextSize(10f)
        viewBinding.countDownView.setTextColonSize(10f)

        val sign = product.sign
        viewBinding.countDownView.setOnTickListener(NewPackTickListener(this, sign))
        // Any ticker already running is cancelled before a new one is set up, so repeated product
        // updates do not leave two tickers driving the same view.
        viewBinding.countDownView.cancelTimer()
        val userManager = UserManager.getInstance()
        // Remaining countdown stored per user and product sign, one day by default
        val countTime = userManager.storage.getLong("count_time_" + userManager.getUserId() + sign, 86400000L)
        // When no value is stored, the default of 86400000 ms (24 hours) applies and the timer
        // runs. A stored value of 0 or less hides the countdown.
        if (countTime > 0) {
            viewBinding.countDownView.visibility = View.VISIBLE
            viewBinding.countDownView.setTextSize(11f)
            viewBinding.countDownView.setTextColonSize(11f)
            viewBinding.countDownView.setTextColonColor(Color.parseColor("#FFFFFF"))
            viewBinding.countDownView.setTextColor(Color.parseColor("#FFFFFF"))
            val countDownView: CountDownView = viewBinding.countDownView
            // The ticker is assigned to the view's timer property first and then started.
            countDownView.Ticker(countTime).also { countDownView.timer = it }.start()
        } else {
            viewBinding.countDownView.visibility = View.GONE
        }
        viewBinding.llNewPack.setOnClickListener { view -> handleNewPackClick(view) }
    }

    fun onAblumTips() {
        // Cancel finishes the host activity, and activity!! throws if the fragment is detached.
        // Confirm re-runs the presenter's doOnResume.
        UGCServiceProvider.showAlbumTipDialog(requireContext(), object : AlbumTipBtnCallback {
            override fun onCancel(view: View) {
                activity!!.finish()
            }

            override fun onConfirm(view: View) {
                presenter!!.doOnResume()
            }
        })
    }

    override fun onIntoAOrB(type: String) {
        val mapHashMap = HashMap<String,Any>()
        val navHostFragment = viewBinding.fragmentContainerView.getFragment<Fragment>() as NavHostFragment
        val navController = NavHostFragment.findNavController(navHostFragment)
        // currentDestination is force-unwrapped, so this throws if the graph has no current
        // destination.
        val startDestinationId = navController.currentDestination!!.id
        // The graph navigates only from the opposite destination. For example, "a" while on
        // hotFragment does nothing, so repeated calls never push a second copy.
        if (type == "a" && startDestinationId == R.id.BHotFragment) {
            navController.navigate(R.id.action_BHotFragment_to_hotFragment)
        }
        if (type == "b" && startDestinationId == R.id.hotFragment) {
            navController.navigate(R.id.action_hotFragment_to_BHotFragment)
        }
        // Any type other than "a" is reported as single_list.
        if (type == "a") {
            AnalyticsReporter.trackEvent("ab_mode", object : HashMap<String?, Any?>() {
                init {
                    put("list_mode", "double_list")
                }
            })
        } else {
            AnalyticsReporter.trackEvent("ab_mode", object : HashMap<String?, Any?>() {
                init {
                    put("list_mode", "single_list")
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.countDownView.cancelTimer()
        // The countdown is stopped here, along with StoreServiceProvider.delete, so no ticker
        // keeps updating the view after the fragment is gone.
        StoreServiceProvider.delete()
    }

    override fun onSignIn(signInConfig: SignInConfig?) {
    }

    override fun onFloatAd(adsBeans: MutableList<AdsBean>) {
        // Only the first ad is used, and an empty list throws IndexOutOfBoundsException.
        floatAdBean = adsBeans[0]
        val context: Context? = getContext()
        val widePic = floatAdBean!!.getWide_pic()
        val ivAdSet: ImageView? = viewBinding.ivAdSet
        val placeholder = R.drawable.shape_placeholder
        // This overwrites the shared ImageLoader options, so the placeholder shape shows while
        // loading and on error, and any other code reading ImageLoader.requestOptions sees the new
        // value.
        ImageLoader.requestOptions = ImageRequestOptions.placeholderOf(placeholder).error(placeholder)
        // The image load is skipped when the fragment has no context, but the ad row is still made
        // visible below.
        if (context != null && ivAdSet != null) {
            try {
                if (ImageLoader.requestOptions == null) {
                    Glide.with(context).load(widePic).into(ivAdSet)
                } else {
                    val builder: RequestBuilder<Drawable> = Glide.with(context).load(widePic)
                    val options = ImageLoader.requestOptions
                    builder.apply(options!!).into(ivAdSet)
                }
            } catch (e: Exception) {
                // A failed Glide call is only printed, and the ad row still becomes visible.
                e.printStackTrace()
            }
        }
        viewBinding.llAdSet.visibility = View.VISIBLE
    }

    override fun onAdDialog(adsBeans: MutableList<AdsBean>) {
        val adDialog: BaseNewDialog = AdDialog()
        // Only the first ad reaches the dialog, passed as a Parcelable under the key "ads".
        val ads = adsBeans[0]
        val bundle = Bundle()
        bundle.putParcelable("ads", ads)
        adDialog.showDialog(context,bundle)
    }

    private fun handleProductLiveData(product: Product?){
        showNewPackLayout(product)
    }
    /**
     * The emitted value is not read.
     */
    private fun handleStopCountDown(integer: Int?){
        viewBinding.countDownView.cancelTimer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: EventMessage) {
    }


/**
 * Forwards the list the greeting dialog returns to the presenter's sayHi, and does nothing when
 * there is no presenter.
 */
private fun handleSayHi(list:List<Int?>){
if (presenter != null) presenter!!.sayHi(list)
}

    override fun onSayHi(data: SayHiData?, isNew: Boolean) {
        if (data == null) {
            return
        }
        // The dialog opens only for a non-empty list, and it receives the whole SayHiData as
        // "anchorList" together with the isNew flag.
        if (data.list != null && data.list!!.size > 0) {
            val newUserDialog = NewUserDialog()
            newUserDialog.setOnSayHiListener { list -> handleSayHi(list) }

            val bundle = Bundle()
            bundle.putParcelable("anchorList", data)
            bundle.putBoolean("isNew", isNew)
            newUserDialog.showDialog(context,bundle)
        }
    }

    override fun onReward60sDialog(time: Int) {
        // The dialog needs a context, so nothing is shown while the fragment is detached, and the
        // time value is passed as "seconds".
        if (context != null) {
            val reward60sDialog = Reward60sDialog()
            val bundle = Bundle()
            bundle.putInt("seconds", time)
            reward60sDialog.showDialog(context,bundle)
        }
    }

}
