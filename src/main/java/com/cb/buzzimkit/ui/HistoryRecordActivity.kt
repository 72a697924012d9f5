/*
 * Shows the play-history list page by page, with pull-to-refresh and load-more. The page field
 * decides how a response is used: page 1 replaces the adapter's data, and any later page is
 * appended. Refresh resets page to 1 and load-more increments it before each request to the
 * presenter. The presenter answers through onHistoryList or showEmpty, and both stop the refresh
 * and load-more spinners. Entering the page and leaving it each send an analytics event.
 */
package com.cb.buzzimkit.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.PlayHistoryView
import com.cb.base.basics.BaseActivity
import com.cb.buzzimkit.R
import com.cb.buzzimkit.adapter.HistoryRecordAdapter
import com.cb.buzzimkit.databinding.ActivityHistoryRecordBinding
import com.cb.im.presenter.VideoHistoryPresenter
import com.cb.report.AnalyticsReporter
import com.library.common.ext.hide
import com.library.common.ext.setup
import com.library.common.ext.show
import com.net.httpworker.entity.PlayHistoryEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class HistoryRecordActivity : BaseActivity<VideoHistoryPresenter, PlayHistoryView>(),
                              PlayHistoryView,
                              OnRefreshLoadMoreListener {

    /**
     * The adapter is created lazily on first use, which is the rvRecordList.setup call in
     * initView.
     */
    private val adapter by lazy {
        HistoryRecordAdapter()
    }
    /**
     * page holds the number of the last page requested. It starts at 1, so the request in initData
     * fetches the first page.
     */
    private var page = 1
    private var binding: ActivityHistoryRecordBinding? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_history_record
    }

    override fun createPresenter(): VideoHistoryPresenter? {
        return initPresenter(VideoHistoryPresenter::class.java)
    }

    override fun initViewBinding(rootView: View?) {
        super.initViewBinding(rootView)
        binding = rootView?.let {
            ActivityHistoryRecordBinding.bind(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.text = getString(R.string.str_history_record)

        // The same event name goes to three analytics clients. Any client that is null is skipped.
        AnalyticsReporter.thinkingAnalyticsSDK?.track("video_content_record_page", null)
        AnalyticsReporter.firebaseAnalytics?.logEvent("video_content_record_page", null)
        AnalyticsReporter.appEventsLogger?.logEvent("video_content_record_page", null)
        binding?.run {
            refreshLayout.setOnRefreshLoadMoreListener(this@HistoryRecordActivity)
            // Tapping the empty view calls autoRefresh, which goes through onRefresh and so resets
            // page to 1.
            multipleView.setListener {
                refreshLayout.autoRefresh()
            }

            rvRecordList.setup(
                LinearLayoutManager(this@HistoryRecordActivity, RecyclerView.VERTICAL, false),
                adapter,
                true
            )
        }

    }

    override fun initData() {
        Log.e("TAG", "getHistoryRecords: 0000")
        presenter?.getHistoryRecords(page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        presenter?.getHistoryRecords(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // For example, after a refresh followed by two load-mores, page is 3 and its results are
        // appended.
        page += 1
        presenter?.getHistoryRecords(page)
    }

    override fun onHistoryList(baseResultBody: PlayHistoryEntity?) {

        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()

        // A null body or list stops here, after the spinners, so the current data and the empty
        // view stay as they were.
        val list = baseResultBody?.list?: return
        binding?.multipleView?.hide()
        if (page == 1) {
            adapter.setNewData(list)
        } else {
            adapter.addData(list)
        }
    }

    override fun showEmpty() {
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()

        // showEmpty does not clear the adapter, so rows that are already loaded remain under the
        // empty view.
        binding?.multipleView?.show()
        binding?.multipleView?.setImageViewResource(R.drawable.icon_no_content)
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsReporter.trackEvent(
            "left_video_content_record_page",
            mutableMapOf<String, Any>().apply {
                // pageExistTime is sent as stay_duration when the activity is destroyed.
                put("stay_duration", pageExistTime)
            },
        )
    }

    override fun updateLikeCount(id: Int, pos: Int, count: Int) {
        // The id, position and new count are passed straight on, so the adapter updates that one
        // row.
        adapter.updateLikeCount(id, pos, count)
    }


}
