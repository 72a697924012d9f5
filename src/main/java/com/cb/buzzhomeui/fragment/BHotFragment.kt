/*
 * Shows a paged, snapping list of anchors with pull-to-refresh, load-more, a country filter, likes
 * and a daily box button. Requests go out through HotPresenter from initData, onRefresh,
 * onLoadMore and the country popup. Results come back through the AnchorListView callbacks, where
 * setAnchorListData either replaces the list for page 1 or appends only the new entries. The page
 * field is shared by the request paths and the callbacks, so it must still hold the requested page
 * when the result arrives. Anchor ids that are fully visible when scrolling stops are sent to
 * analytics in batches, and event bus messages can start a refresh or change a like state.
 */
package com.cb.buzzhomeui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.language.popup.LanguageFilterPopup
import com.cb.base.framework.BaseFragment2
import com.cb.buzzbaseres.RotatePagerFooter
import com.cb.buzzhomeui.R
import com.cb.buzzhomeui.activity.RankActivity
import com.cb.buzzhomeui.adapter.HotAnchorAdapterB
import com.cb.buzzhomeui.databinding.FragmentHotBBinding
import com.cb.home.HotPresenter
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.SignServiceProvider
import com.cb.router.service.sign.IDayBoxCallback
import com.gyf.immersionbar.ImmersionBar
import com.library.common.refresh.MaterialHeader
import com.net.httpworker.entity.AnchorBean
import com.net.httpworker.entity.CountryBean
import com.net.httpworker.entity.HomeLabel
import app.view.AnchorListView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import event.EventMessage
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import account.CachePrefs
import user.UserManager
import org.greenrobot.eventbus.ThreadMode

class BHotFragment : BaseFragment2<HotPresenter, AnchorListView>(), OnRefreshLoadMoreListener,
    AnchorListView {

    /**
     * Null until initViewBinding runs, or if it gets a null view; every use goes through ?. so
     * view calls do nothing while it is null.
     */
    private var viewBinding: FragmentHotBBinding? = null

    private var adapter: HotAnchorAdapterB? = null
    /**
     * Starts at 1; setAnchorListData reads it to choose between replacing the list and appending
     * to it.
     */
    private var page: Int = 1
    /**
     * Sent with every list request and changed only when a country is picked in the popup.
     */
    private var country_code: String? = ""
    private val header by lazy { MaterialHeader(context) }
    private val footer by lazy { RotatePagerFooter(context) }
    /**
     * Stays null until onLanguageList delivers a non-empty list, so the filter clicks do nothing
     * before then.
     */
    private var popupwind: LanguageFilterPopup? = null

    // Anchor ids that have been shown, reported in batches
    private val showData: MutableList<String> by lazy {
        mutableListOf()
    }

    /**
     * Adds the ids of all completely visible items and sends one event once ten or more are held.
     * An id is added again each time it is fully visible when scrolling stops. For example, if
     * each stop adds one id, the tenth stop sends ten ids and empties the list.
     */
    private fun countShowData(recyclerView: RecyclerView) {
        val visibleDataList = adapter?.list?.let {
            AnalyticsReporter.getCompletelyVisibleItems(
                recyclerView,
                it
            )
        }
        val toMutableList = visibleDataList?.map {
            it.id.toString()
        }?.toMutableList()
        if (toMutableList?.isNotEmpty() == true) {
            showData.addAll(toMutableList)

        }
        // The whole list goes out in one map entry and is then cleared, so a batch can be larger
        // than ten if one stop adds several ids.
        if (showData.size >= 10) {
            val map = mutableMapOf<String, Any>().apply {
                put("anchor_id_show", showData)
            }
            AnalyticsReporter.trackEvent("single_list_page_show", map)
            showData.clear()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_hot_b
    }

    override fun initData() {
        // The first load asks for page 1 with the manual flag false, so onAnchorList never scrolls
        // after it.
        presenter?.getAnchorList(1, country_code, false, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        isNeedEventBus = true
        ImmersionBar.with(this)
            .titleBar(
                viewBinding?.topLayout
            )
            .init()
        viewBinding?.refreshLayout?.setOnRefreshLoadMoreListener(this)
        adapter = context?.let { HotAnchorAdapterB(it) }
        viewBinding?.recyclerView?.adapter = adapter


        // Makes each scroll settle on a single item, which is why the list moves one anchor at a
        // time.
        PagerSnapHelper().apply {
            attachToRecyclerView(viewBinding?.recyclerView)
        }
        // The retry action on the notice view starts a normal refresh and hides the notice at
        // once.
        viewBinding?.multipleView?.setListener {
            viewBinding?.refreshLayout?.autoRefresh()
            viewBinding?.multipleView?.visibility = View.GONE
        }

        viewBinding?.rankBtn?.setOnClickListener {
            startActivity(Intent(it.context, RankActivity::class.java))
            AnalyticsReporter.thinkingAnalytics?.track("click_rang", null)
            AnalyticsReporter.firebaseAnalytics?.logEvent("click_rang", null)
            AnalyticsReporter.appEventsLogger?.logEvent("click_rang", null)

        }
        viewBinding?.filterBtn?.setOnClickListener {
            Log.i("BHotFragment", "popupwind:$popupwind")
            popupwind?.let { it1 -> PopupWindowCompat.showAsDropDown(it1, it, 0, 0, 0) }

        }
        viewBinding?.filterTv?.setOnClickListener {
            popupwind?.let { it1 -> PopupWindowCompat.showAsDropDown(it1, it, 0, 0, 0) }

        }
        viewBinding?.dayBoxBtn?.setOnClickListener {
            AnalyticsReporter.thinkingAnalytics?.track("click_daily_box", null)
            AnalyticsReporter.firebaseAnalytics?.logEvent("click_daily_box", null)
            AnalyticsReporter.appEventsLogger?.logEvent("click_daily_box", null)

            showDayBoxDialog()
        }
        viewBinding?.dayBoxStatusTv?.setOnClickListener {
            AnalyticsReporter.thinkingAnalytics?.track("click_daily_box", null)
            AnalyticsReporter.firebaseAnalytics?.logEvent("click_daily_box", null)
            AnalyticsReporter.appEventsLogger?.logEvent("click_daily_box", null)
            showDayBoxDialog()
        }

        adapter?.setOnItemViewBtnClick(object : HotAnchorAdapterB.OnLikeClickListener {
            override fun onLikeClick(userId: String, followed: Boolean, position: Int) {
                presenter?.likeOrUnLike(userId, followed, position)

            }
        })

        // Only the idle state counts, so items that pass by during a fling are not reported.
        viewBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    countShowData(recyclerView)
                }
            }

        })


        viewBinding?.refreshLayout?.setRefreshHeader(header)
        viewBinding?.refreshLayout?.setRefreshFooter(footer)
        viewBinding?.refreshLayout?.setHeaderInsetStart(90f)

        viewBinding?.refreshLayout?.setFooterTriggerRate(0.5f)
    }

    override fun createPresenter(): HotPresenter? {
        return initPresenter(HotPresenter::class.java)
    }


    /**
     * Uses INVISIBLE, not GONE, so the three controls keep their space in the layout when hidden.
     */
    override fun onMyRole(role: Int) {
        if (role == 4) {
            viewBinding?.rankBtn?.visibility = View.INVISIBLE
            viewBinding?.dayBoxBtn?.visibility = View.INVISIBLE
            viewBinding?.dayBoxStatusTv?.visibility = View.INVISIBLE
        } else {
            viewBinding?.rankBtn?.visibility = View.VISIBLE
            viewBinding?.dayBoxBtn?.visibility = View.VISIBLE
            viewBinding?.dayBoxStatusTv?.visibility = View.VISIBLE
        }

    }

    override fun onAnchorList(
        isManual: Boolean,
        list: List<AnchorBean>?,
        isRecommond: Boolean,
    ) {
        // Saves the index of the last item before the new data is added; it is 0 if there is no
        // adapter.
        val count = adapter?.itemCount?.minus(1) ?: 0

        setAnchorListData(list)
        viewBinding?.refreshLayout?.finishRefresh()
        viewBinding?.refreshLayout?.finishLoadMore()
        showNoDataUi(false)
        // The old item count, which is the index of the first appended item. For example, 20 old
        // items give count 19 and toCount 20, and if 10 new items arrive the list scrolls to item
        // 20 after 500 ms.
        val toCount = count + 1

        adapter?.let {
            // Scrolls only for manual requests, only if there were at least two items before, and
            // only if the list grew past the old count.
            if (isManual && count != 0 && toCount < it.itemCount) {
                viewBinding?.recyclerView?.postDelayed({
                    viewBinding?.recyclerView?.smoothScrollToPosition(toCount)
                }, 500)
            }
        }

    }

    override fun onDayBoxConfig(openBox: Boolean, time: String?) {
        var mTime = time
        // When the box can be opened, a string resource replaces the given time text.
        if (openBox) mTime = this.getString(R.string.receive)
        viewBinding?.dayBoxStatusTv?.text = mTime
        if (openBox) {
            viewBinding?.dayBoxBtn?.playAnimation()
        } else {
            viewBinding?.dayBoxBtn?.pauseAnimation()
            viewBinding?.dayBoxBtn?.apply {
                // A paused animation is set back to its first frame, so the button does not stop
                // halfway.
                this.frame = this.minFrame.toInt()
            }
        }
        val cachePrefs = CachePrefs.instance
        // The dialog opens by itself only once per install. The flag is stored before the dialog
        // is shown, and it is not stored for role 4, so for role 4 the check runs again on each
        // call.
        if (cachePrefs.prefs.getBoolean("day_box_show", false)) {
            return
        }
        if (UserManager.getInstance().getRole() != 4) {
            cachePrefs.prefs.edit("day_box_show", true)
            showDayBoxDialog()
        }
    }

    override fun onAnchorNetError() {
        // Undoes the increment made in onLoadMore, so the next load-more asks for the same page
        // again.
        if (page > 1) page -= 1
        viewBinding?.refreshLayout?.finishRefresh()
        viewBinding?.refreshLayout?.finishLoadMore()

        // The error notice appears only if the adapter is empty; a failed load-more keeps the
        // items already shown.
        showNoDataUi(true)

    }

    override fun onLabelList(labels: MutableList<HomeLabel>?) {
    }

    override fun onLanguageList(
        languages: MutableList<CountryBean>?,
        newLanguages: MutableList<CountryBean>?,
    ) {
        initCountryIndicator(languages)
    }

    override fun onLikeResult(userId: String?, like: Boolean, likeNum: Int) {
        adapter?.updateLikeStatus(userId, like, likeNum)
    }

    /**
     * The page number goes up before the request and goes back if the request fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        presenter?.getAnchorList(page, country_code, true, 0)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes setAnchorListData clear the adapter rather than append to it.
        page = 1
        viewBinding?.multipleView?.visibility = View.GONE

        presenter?.getAnchorList(page, country_code, true, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveZEvent(event: EventMessage?) {
        if (event == null) return
        when (event.code) {

            // Starts the same refresh as a pull, which resets page to 1.
            9015 -> {
                viewBinding?.refreshLayout?.autoRefresh()


            }

            9017 -> {
                // The args are cast by position with no checks, so a message with missing or
                // mistyped args throws here.
                val pos = event.args[0] as Int
                val followed = event.args[1] as Boolean
                val likeCount = event.args[2] as Int
                adapter?.updateLikeStatus(pos.toString(), followed, likeCount)
            }


        }
    }

    /**
     * Removing duplicates depends on how AnchorBean defines equality. The LinkedHashSet keeps the
     * order the server sent.
     */
    private fun getNoDuplicateList(list: List<AnchorBean>?): List<AnchorBean>? {
        // A null input gives null, which setAnchorListData treats as nothing to add.
        if (list == null) return null
        if (adapter?.list != null) {
            // For example, with [A, B] already shown and [B, C, D] received, the result is [C, D]
            // in that order.
            val target = LinkedHashSet(list)
            val old = HashSet(adapter?.list ?: mutableListOf<AnchorBean>())
            target.removeAll(old)
            return target.toList()
        }
        return list
    }

    private fun initCountryIndicator(countryList: MutableList<CountryBean>?) {
        // An empty or null list leaves any popup already built in place.
        if (countryList == null || countryList.isEmpty()) return
        popupwind = context?.let {
            LanguageFilterPopup(it, countryList)
        }
        popupwind?.listener = object : LanguageFilterPopup.OnCountrySelectedListener {
            override fun onCountrySelected(country: CountryBean) {
                country_code = country.code
                viewBinding?.filterTv?.text = country.name
                viewBinding?.refreshLayout?.autoRefresh()
            }
        }
        // The label shows the first entry, while country_code keeps its old value until the user
        // picks a country.
        viewBinding?.filterTv?.text = countryList[0].name
    }

    /**
     * Unlike the network error view, this one shows the refresh control.
     */
    private fun onEmptyView() {
        adapter?.clear()

        viewBinding?.multipleView?.setNoticeText(R.string.text_no_data)
        viewBinding?.multipleView?.setImageViewResource(com.cb.buzzhomeui.R.drawable.icon_no_content)

        viewBinding?.multipleView?.setRefreshVisible(true)
        viewBinding?.multipleView?.visibility = View.VISIBLE
    }

    private fun onNetError() {
        adapter?.clear()

        viewBinding?.multipleView?.setNoticeText(R.string.refresh_error)
        viewBinding?.multipleView?.setImageViewResource(com.cb.buzzhomeui.R.drawable.icon_net_error)

        viewBinding?.multipleView?.setRefreshVisible(false)
        viewBinding?.multipleView?.visibility = View.VISIBLE
    }

    private fun setAnchorListData(list: List<AnchorBean>?) {
        // An empty or null page changes nothing, so a page-1 refresh that returns no items keeps
        // the old items on screen.
        if (list == null || list.isEmpty()) return
        if (page == 1) {
            adapter?.clear()
            if (list.size > 0) {
                adapter?.addAll(list)

                viewBinding?.multipleView?.visibility = View.GONE
                viewBinding?.recyclerView?.scrollToPosition(0)
            }
            // Reports the items visible after a fresh page 1, because no scroll event will fire
            // for them.
            viewBinding?.recyclerView?.let { countShowData(it) }

        } else {
            // Later pages add only anchors not already in the adapter.
            val noDuplicateList = getNoDuplicateList(list)
            if (noDuplicateList?.isNotEmpty() == true) {
                adapter?.addAll(noDuplicateList)
            }

        }

    }

    private fun showDayBoxDialog() {
        // Both values come from the presenter. A null leftSeconds means the config has not loaded
        // yet, so a refresh is asked for and no dialog is shown.
        val leftSeconds = presenter?.leftSeconds
        val totalTime = presenter?.totalSeconds
        if (leftSeconds == null) {
            presenter?.refreshDayBoxConfig()
            return
        }
        // The dialog is attached to the activity's decor view; with no activity this is null and
        // is passed on as null.
        val decorView = activity?.window?.decorView as ViewGroup?

        SignServiceProvider.showDayBoxDialog(
            decorView,
            leftSeconds <= 0,
            leftSeconds,
            totalTime,
            arrayListOf("x1"),
            object : IDayBoxCallback {
                // Lets the dialog ask for fresh config, which comes back through onDayBoxConfig.
                override fun onRefreshDayBoxConfig() {
                    presenter?.refreshDayBoxConfig()
                }
            })

    }

    override fun onResume() {
        super.onResume()

    }

    override fun initViewBinding(view: View?) {
        viewBinding = view?.let { FragmentHotBBinding.bind(it) }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog lives on the activity's decor view, so it is dismissed here or it would stay
        // after the view is gone.
        SignServiceProvider.dismissDayBoxDialog()
        val parent = activity?.window?.decorView as ViewGroup?

        parent?.removeView(viewBinding?.root)
    }

    private fun showNoDataUi(isNetError: Boolean) {
        // With no adapter, neither the notice nor the list is changed.
        val itemCount = adapter?.itemCount ?: return
        // An empty adapter shows the error or empty notice depending on the caller; any items hide
        // the notice.
        if (itemCount <= 0) {
            if (isNetError) {
                onNetError()
            } else {
                onEmptyView()
            }

        } else {
            viewBinding?.multipleView?.visibility = View.GONE
        }
    }

    companion object {
        /** The day-box button's handler: the listener initView sets on it does the work. */
        fun onDailyBoxBtnClick(fragment: BHotFragment, view: View) {
            // performClick runs the listener set in initView, including its analytics calls, and
            // does nothing while the binding is null.
            fragment.viewBinding?.dayBoxBtn?.performClick()
        }
    }
}
