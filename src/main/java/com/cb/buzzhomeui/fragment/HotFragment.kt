/*
 * Shows a two-column grid of anchors that HotPresenter loads page by page for one country code,
 * with pull-to-refresh and load-more. The presenter answers through the AnchorListView callbacks,
 * which fill the adapters and switch between the grid and the notice view used for empty or error
 * states. The shared `page` field ties these together: onRefresh resets it to 1, onLoadMore raises
 * it, onAnchorNetError rolls it back, and setAnchorListData reads it to choose between replacing
 * the list and appending to it. The first load starts when onLanguageList publishes a country code
 * that initData observes. Scroll stops batch the ids of visible anchors into analytics, and the
 * fragment also handles a sticky broadcast event and the daily box dialog.
 */
package com.cb.buzzhomeui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cb.base.framework.BaseFragment2
import com.cb.buzzbaseres.SuperLikeDialogBuzz
import com.cb.buzzhomeui.R
import com.cb.buzzhomeui.activity.RankActivity
import com.cb.buzzhomeui.adapter.CountryAdapter
import com.cb.buzzhomeui.adapter.HotAnchorAdapter
import com.cb.buzzhomeui.databinding.FragmentHotABinding
import com.cb.buzzhomeui.dialog.LanguageFilterPopupA
import com.cb.home.HotPresenter
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.SignServiceProvider
import com.cb.router.service.sign.IDayBoxCallback
import com.gyf.immersionbar.ImmersionBar
import com.library.common.ext.visible
import com.net.httpworker.entity.AnchorBean
import com.net.httpworker.entity.BroadcastDataList
import com.net.httpworker.entity.CountryBean
import com.net.httpworker.entity.HomeLabel
import app.view.AnchorListView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import event.EventMessage
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import account.CachePrefs
import user.UserManager
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 热门
 *
 */
class HotFragment : BaseFragment2<HotPresenter, AnchorListView>(), OnRefreshLoadMoreListener, AnchorListView {


    /**
     * Holds the shown anchors. Its item count decides between the grid and the notice view, and
     * its list is the baseline for duplicate removal and for the visible-id lookup.
     */
    private var adapter: HotAnchorAdapter? = null
    private var countryAdapter: CountryAdapter? = null
    /**
     * A 1-based page index that is raised before each load-more request and lowered again if that
     * request fails.
     */
    private var page = 1
    /**
     * Stays "ALL" until onLanguageList picks a code. It is passed to every anchor request and
     * every enter or leave event.
     */
    private var country_code: String? = "ALL"
    /**
     * Read by the scroll listener, whose checks act only while it is false. The listener sets it
     * back to false whenever the list is not settling.
     */
    private var isUserControl = false
    /**
     * Collects the ids of anchors seen fully on screen, repeats included, until countShowData
     * sends them as one event.
     */
    private val showData: MutableList<String> by lazy { mutableListOf<String>() }
    /**
     * Null until the country list arrives, so clicking the filter icon before then does nothing.
     */
    private var popup: LanguageFilterPopupA? = null
    private var viewBinding: FragmentHotABinding? = null

    /**
     * Asks AnalyticsReporter for the adapter items that are completely visible and appends their
     * ids to the buffer. It sends the buffer once it holds 10 or more. For example, 6 visible ids
     * and then 6 more send one event with 12 ids, so a batch can go over 10.
     */
    private fun countShowData(recyclerView: RecyclerView) {
        val list = adapter?.list?.let {
            AnalyticsReporter.getCompletelyVisibleItems(recyclerView, it)
        }?.map {
            it.id.toString()
        }
        // A null or empty result adds nothing, but the threshold is still checked below.
        if (list != null && list.isNotEmpty()) {
            showData += list.toMutableList()
        }
        if (showData.size >= 10) {
            val params = LinkedHashMap<String, Any>()
            params["anchor_id_show"] = showData
            AnalyticsReporter.trackEvent("anchor_list_page_show", params)
            showData.clear()
        }
    }

    /**
     * Keeps only the anchors from the new page that the adapter does not already hold, in the
     * page's order, matched by AnchorBean equality. With old [A,B,C] and new [B,D,E] the result is
     * [D,E]. When the adapter list is null, the new list comes back unchanged.
     */
    private fun getNoDuplicateList(newList: List<AnchorBean>?): List<AnchorBean>? {
        if (newList == null) {
            return newList
        }
        val oldList = adapter?.list
        if (oldList != null) {
            // The LinkedHashSet keeps the incoming order and also merges repeats within the new
            // page itself.
            val oldSet = LinkedHashSet(newList)
            val newSet = HashSet(oldList)
            oldSet.removeAll(newSet)
            oldSet.size
            return ArrayList(oldSet)
        } else {
            newList.size
            return newList
        }
    }

    /**
     * Clears the grid and shows the no-data notice with its refresh control visible. The to-top
     * button is hidden because nothing is left to scroll.
     */
    private fun onEmptyView() {
        adapter?.clear()
        viewBinding?.multipleView?.setNoticeText(R.string.text_no_data)
        viewBinding?.multipleView?.setImageViewResource(R.drawable.icon_no_content)
        viewBinding?.multipleView?.setRefreshVisible(true)
        viewBinding?.multipleView?.visibility = View.VISIBLE
        viewBinding?.ivToTop?.visibility = View.GONE
    }

    /**
     * Same as onEmptyView but with the error text and icon, and with the notice's refresh control
     * hidden.
     */
    private fun onNetError() {
        adapter?.clear()
        viewBinding?.multipleView?.setNoticeText(R.string.refresh_error)
        viewBinding?.multipleView?.setImageViewResource(R.drawable.icon_net_error)
        viewBinding?.multipleView?.setRefreshVisible(false)
        viewBinding?.multipleView?.visibility = View.VISIBLE
        viewBinding?.ivToTop?.visibility = View.GONE
    }


    /**
     * Stops both the refresh and load-more indicators, whichever one started the request, then
     * merges the data and picks the grid or the empty view by item count. For pages after the
     * first, the append happens asynchronously, so the count checked here is the one from before
     * the new items land.
     */
    override fun onAnchorList(
        isManual: Boolean,
        anchorListData: List<AnchorBean>?,
        isRecommend: Boolean
    ) {
        viewBinding?.refreshLayout?.finishRefresh()
        viewBinding?.refreshLayout?.finishLoadMore()
        // A null or empty list returns early from setAnchorListData, so the items the adapter
        // already holds stay and decide the branch below.
        setAnchorListData(anchorListData)

        if (isRecommend) {
            viewBinding?.noUserTv?.visibility = View.VISIBLE
        } else {
            viewBinding?.noUserTv?.visibility = View.GONE
        }

        adapter?.let {
            if (it.itemCount <= 0) {
                onEmptyView()
            } else {
                viewBinding?.multipleView?.visibility = View.GONE
                viewBinding?.ivToTop?.visibility = View.VISIBLE
            }
        }
    }


    override fun onAnchorNetError() {
        // Lets the next load-more ask again for the page that failed. If load-more raised page to
        // 3 and the request failed, page drops back to 2, and the next onLoadMore requests 3
        // again. Page 1 never goes below 1.
        if (page > 1) page--
        viewBinding?.refreshLayout?.finishRefresh()
        viewBinding?.refreshLayout?.finishLoadMore()
        // Existing items stay on screen after a failure. The error notice appears only when
        // nothing is loaded.
        adapter?.let {
            if (it.itemCount <= 0) {
                onNetError()
            } else {
                viewBinding?.multipleView?.visibility = View.GONE
                viewBinding?.ivToTop?.visibility = View.VISIBLE
            }
        }
    }


    override fun onLanguageList(
        languageList: MutableList<CountryBean>?,
        countryList: MutableList<CountryBean>?
    ) {
        // With no countries, country_code stays "ALL", no popup is built and no load is started
        // from here.
        if (countryList.isNullOrEmpty()) {
            return
        }
        countryAdapter?.addAll(countryList)
        countryAdapter?.selectUserCountry()
        // The stored user country is used only if some entry has that exact code. Otherwise the
        // first entry's code is used.
        val countryCode = UserManager.getInstance().prefs.getString("user_country_code", "")
        val list = countryList.filter { it.code == countryCode }.toList()
        country_code = if (list.isEmpty()) {
            countryList[0].code
        } else {
            countryCode
        }
        // Setting this value fires the observer in initData, which requests page 1 for the code.
        // LiveData's value setter must run on the main thread.
        presenter?.countryCodeLiveData?.value = country_code
        // The popup is built only while the fragment has a context.
        popup = if (context != null) {
            LanguageFilterPopupA()
        } else {
            null
        }
        popup?.setData(countryList)
    }

    override fun onLabelList(labelList: MutableList<HomeLabel>?) {
    }

    override fun onLikeResult(status: String?, isLike: Boolean, code: Int) {
    }

    /**
     * Because the subscription is sticky, EventBus delivers the most recently posted
     * BroadcastDataList as soon as this object registers. A null list or null gift is ignored, and
     * each new event replaces the click listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReceiveBroadcastEvent(broadcastDataList: BroadcastDataList?) {
        val data = broadcastDataList?.gift ?: return
        viewBinding?.broadcastView?.visible()
        viewBinding?.broadcastView?.setOnClickListener {
            val params = LinkedHashMap<String, Any>()
            params["source_page"] = "anchor_list_page"
            AnalyticsReporter.trackEvent("click_broadcast", params)
            val dialog = SuperLikeDialogBuzz()
            dialog.showDialog(requireActivity(), null)
        }
        viewBinding?.broadcastView?.showBroadcast(true, R.color.color_3, data) { _, _ ->

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveZEvent(eventMessage: EventMessage?) {
        if (eventMessage == null) return
        // Only action 9015 is handled. It closes the filter popup and calls autoRefresh, which
        // fires onRefresh and reloads page 1.
        when (eventMessage.action) {
            9015 -> {
                popup?.dismissDialog()
                viewBinding?.refreshLayout?.autoRefresh()
            }
        }
    }

    /**
     * Places the content below the status bar and wires the grid, the horizontal country strip,
     * the buttons, the filter popup and the scroll listener.
     */
    override fun initView(savedInstanceState: Bundle?) {
        isNeedEventBus = true
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // `as RelativeLayout.LayoutParams?` accepts null, but any other non-null params type would
        // throw a ClassCastException.
        val layoutParams =
            viewBinding?.coordinatorLayout?.layoutParams as RelativeLayout.LayoutParams?
        layoutParams?.topMargin = statusBarHeight
        viewBinding?.ivToTop?.visibility = View.VISIBLE
        viewBinding?.refreshLayout?.setOnRefreshLoadMoreListener(this)
        adapter = HotAnchorAdapter(context)
        val gridLayoutManager = GridLayoutManager(context, 2)
        viewBinding?.recyclerView?.layoutManager = gridLayoutManager
        viewBinding?.recyclerView?.adapter = adapter
        viewBinding?.multipleView?.setListener {
            viewBinding?.refreshLayout?.autoRefresh()
            viewBinding?.multipleView?.visibility = View.GONE
        }

        val streamViewLayoutManager = LinearLayoutManager(context)
        streamViewLayoutManager.orientation = RecyclerView.HORIZONTAL
        //设置listview布局管理器
        viewBinding?.countryRecyclerview?.layoutManager = streamViewLayoutManager
        countryAdapter = CountryAdapter(context)
        viewBinding?.countryRecyclerview?.adapter = countryAdapter

        viewBinding?.rankBtn?.setOnClickListener {
            startActivity(Intent(it.context, RankActivity::class.java))
            AnalyticsReporter.thinkingAnalytics?.track("click_rang", null)
            AnalyticsReporter.firebaseAnalytics?.logEvent("click_rang", null)
            AnalyticsReporter.facebookLogger?.logEvent("click_rang", null)
        }

        viewBinding?.dayBoxBtn?.setOnClickListener {
            AnalyticsReporter.thinkingAnalytics?.track("click_daily_box", null)
            AnalyticsReporter.firebaseAnalytics?.logEvent("click_daily_box", null)
            AnalyticsReporter.facebookLogger?.logEvent("click_daily_box", null)
            // Users whose role is 4 still send the click events but get no dialog.
            if(UserManager.getInstance().getRole() == 4) return@setOnClickListener
            showDayBoxDialog()
        }
        viewBinding?.dayBoxStatusTv?.setOnClickListener {
            AnalyticsReporter.thinkingAnalytics?.track("click_daily_box", null)
            AnalyticsReporter.firebaseAnalytics?.logEvent("click_daily_box", null)
            AnalyticsReporter.facebookLogger?.logEvent("click_daily_box", null)
            if(UserManager.getInstance().getRole() == 4) return@setOnClickListener
            showDayBoxDialog()
        }

        // Picking a country updates the strip's selection and country_code, reloads page 1 and
        // closes the popup.
        viewBinding?.ivFilter?.setOnClickListener { v -> popup?.showLangagePopup(country_code, v) {
            countryAdapter?.updateSelectIndex(it.code)
            country_code = it.code
            viewBinding?.refreshLayout?.let { refreshLayout ->
                refreshLayout.autoRefreshAnimationOnly()
                onRefresh(refreshLayout)
            }
            val addParams = JSONObject()
            addParams.put("country", country_code)
            popup?.dismissDialog()
        } }

        viewBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_SETTLING) {
                    isUserControl = false
                }
                // State 0 is SCROLL_STATE_IDLE. When the list comes to rest, the to-top button
                // shows only if the list can still scroll upward, and the visible anchors are
                // counted.
                if (newState == 0) {
                    if (!isUserControl) {
                        //在首部时候返回置顶按钮会消失
                        if (recyclerView.canScrollVertically(-1)) {
                            viewBinding?.ivToTop?.visibility = View.VISIBLE
                        } else {
                            viewBinding?.ivToTop?.visibility = View.GONE
                        }
                    }
                    countShowData(recyclerView)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // During a fling, any frame that moves less than 3 pixels either way ends the
                // scroll. For example, dy = 2 stops it while dy = 3 does not.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING && !isUserControl) {
                    if (dy > -3 && dy < 3) {//惯性滑动距离很小时直接停止
                        recyclerView.stopScroll()
                    }
                }
            }
        })
        // Scrolls back to the top and also reloads page 1.
        viewBinding?.ivToTop?.setOnClickListener {
            viewBinding?.recyclerView?.smoothScrollToPosition(0)
            viewBinding?.refreshLayout?.autoRefresh()
        }
        // Strip selection follows the same path as the popup. A null bean is ignored.
        countryAdapter?.setOnItemClickListener(CountryAdapter.OnItemClickListener { _, bean ->
            bean?.let {
                country_code = it.code
                viewBinding?.refreshLayout?.let { refreshLayout ->
                    refreshLayout.autoRefreshAnimationOnly()
                    onRefresh(refreshLayout)
                }
            }
        })
    }

    /**
     * Bound to the fragment's lifecycle, the observer requests page 1 each time the country code
     * is published. This load passes false for isManual, while refresh and load-more pass true.
     */
    override fun initData() {
        presenter?.countryCodeLiveData?.observe(this) {
            presenter?.getAnchorList(1, it, false, 0)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_hot_a
    }

    override fun initViewBinding(view: View?) {
        // A null view leaves the binding null, which turns every later viewBinding call in this
        // class into a no-op.
        viewBinding = if (view != null) FragmentHotABinding.bind(view) else null
    }

    /**
     * Page 1 replaces the adapter contents and scrolls to the top. Later pages are filtered for
     * duplicates on an IO thread, and only the remaining anchors are appended on the main thread.
     * A null or empty list changes nothing, so an empty page never clears what is shown.
     */
    private fun setAnchorListData(anchorList: List<AnchorBean>?) {
        if (anchorList.isNullOrEmpty()) {
            return
        }
        viewBinding?.ivToTop?.visibility = View.VISIBLE
        if (page == 1) {
            adapter?.clear()
            if (anchorList.isNotEmpty()) {
                adapter?.addAll(anchorList)
                viewBinding?.multipleView?.visibility = View.GONE
                viewBinding?.recyclerView?.scrollToPosition(0)
            }
            viewBinding?.recyclerView?.let { recyclerView ->
                recyclerView.postDelayed({
                    countShowData(recyclerView)
                }, 300L)
            }
        } else {
            Observable.just(anchorList).subscribeOn(Schedulers.io())
                .map(Function<List<AnchorBean>?, List<AnchorBean>?> { newList ->
                    return@Function getNoDuplicateList(newList)
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { newList ->
                    if (newList != null && newList.isNotEmpty()) {
                        adapter?.addAll(newList)
                    }
                })
        }
    }

    /**加载更多**/
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request, and onAnchorNetError lowers it again if the
        // request fails.
        page++
        presenter?.getAnchorList(page, country_code, true, 0)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The page is reset before the request so that setAnchorListData treats the response as a
        // replacement, not an append.
        page = 1
        viewBinding?.multipleView?.visibility = View.GONE
        presenter?.getAnchorList(page, country_code, true, 0)
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the leave event in onPause, so each resume and pause reports the current
        // country code.
        trackEnterEvent(country_code)
    }

    override fun createPresenter(): HotPresenter? {
        return initPresenter(HotPresenter::class.java)
    }

    private fun trackEnterEvent(countryCode: String?) {
        val params = LinkedHashMap<String, Any>()
        params["list_name"] = countryCode ?: ""
        AnalyticsReporter.trackEvent("anchor_list_page", params)
    }

    private fun trackLeaveEvent(countryCode: String?) {
        val params = LinkedHashMap<String, Any>()
        // stayDuration is inherited from the base class and is not set in this file.
        params["stay_duration"] = stayDuration
        params["list_name"] = countryCode ?: ""
        AnalyticsReporter.trackEvent("left_anchor_list_page", params)
    }

    override fun onPause() {
        super.onPause()
        trackLeaveEvent(country_code)
    }

    override fun onMyRole(role: Int) {
        // INVISIBLE hides the rank button for role 4 but keeps its space in the layout. The day
        // box views are shown for every role.
        if (role == 4) {
            viewBinding?.rankBtn?.visibility = View.INVISIBLE
        } else {
            viewBinding?.rankBtn?.visibility = View.VISIBLE
        }
        viewBinding?.dayBoxBtn?.visibility = View.VISIBLE
        viewBinding?.dayBoxStatusTv?.visibility = View.VISIBLE
    }

    override fun onDayBoxConfig(canOpenBox: Boolean, countDown: String?) {
        // Shows the receive label when the box can be opened and the countdown text otherwise.
        // When it cannot be opened, the animation is paused and reset to its first frame
        // (minFrame, or 0 if unavailable).
        viewBinding?.dayBoxStatusTv?.text = if (canOpenBox) getString(R.string.receive) else countDown
        if (canOpenBox) {
            viewBinding?.dayBoxBtn?.playAnimation()
        } else {
            viewBinding?.dayBoxBtn?.pauseAnimation()
            viewBinding?.dayBoxBtn?.setFrame(viewBinding?.dayBoxBtn?.minFrame?.toInt() ?: 0)
        }
        val showed = CachePrefs.instance.prefs.getBoolean("day_box_show", false)

        // Opens the dialog automatically only while the day_box_show flag is unset. The flag is
        // written before the dialog shows, so this happens once until the preference is cleared.
        if (!showed && UserManager.getInstance().getRole() != 4){
            CachePrefs.instance.prefs.put("day_box_show", true)
            showDayBoxDialog()}
    }

    /**
     * With no leftSeconds yet, this only asks the presenter for fresh config and returns, and a
     * later onDayBoxConfig opens the dialog only on its first showing. Otherwise the box counts as
     * openable when leftSeconds <= 0: 0 opens it as ready, while 120 shows it still counting down.
     */
    private fun showDayBoxDialog() {
        val leftSeconds = presenter?.leftSeconds
        val totalSeconds = presenter?.totalSeconds
        if (leftSeconds == null) {
            presenter?.refreshDayBoxConfig()
            return
        }
        // The dialog is attached to the activity's decor view.
        val view = activity?.window?.decorView as ViewGroup?
        val turntableConfig = presenter?.turntableConfig
        SignServiceProvider.showDayBoxDialog(
            view, leftSeconds <= 0, leftSeconds, totalSeconds, turntableConfig,
            object : IDayBoxCallback {
                override fun onRefreshDayBoxConfig() {
                    presenter?.refreshDayBoxConfig()
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the day box dialog and the filter popup along with the view, and takes the
        // binding root out of the decor view.
        SignServiceProvider.dismissDayBoxDialog()
        val view = activity?.window?.decorView as ViewGroup?
        view?.removeView(viewBinding?.root)
        popup?.dismissDialog()
    }

    companion object {
        /** The day-box button's handler: the listener initView sets on it does the work. */
        fun onDayBoxBtnClick(fragment: HotFragment, view: View) {
            // Triggers that listener, so the same click events and role check apply. With no
            // binding, nothing happens.
            fragment.viewBinding?.dayBoxBtn?.performClick()
        }
    }
}
