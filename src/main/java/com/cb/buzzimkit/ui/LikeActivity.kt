/*
 * Shows the current user's like-visitor list as a two-column paged grid with pull-to-refresh and
 * load-more. The activity is its own request source and view for a ListStatePresenter. Refresh and
 * load-more gestures set page and then call presenter.start(), and getRequest reads page at that
 * moment, so page must be set before start(). Loaded pages are appended to LikeAdapter, and
 * multipleView carries the empty and network-error notices.
 */
package com.cb.buzzimkit.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.cb.base.basics.BaseActivity
import com.cb.base.framework.ListStatePresenter
import com.cb.buzzbaseres.MultipleView
import com.cb.buzzimkit.R
import com.cb.buzzimkit.adapter.LikeAdapter
import com.cb.buzzimkit.databinding.ActivityLikeBinding
import com.cb.report.AnalyticsReporter
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.LikeVisitorData
import com.net.httpworker.repository.UserRepo
import io.reactivex.Observable
import com.scwang.smart.refresh.layout.api.RefreshLayout
import liststate.ListStateView
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.json.JSONObject

class LikeActivity : BaseActivity<ListStatePresenter<LikeVisitorData>, ListStateView<LikeVisitorData>>(),
    OnRefreshLoadMoreListener, ListStatePresenter.PagedRequest<LikeVisitorData>,ListStateView<LikeVisitorData> {

    private lateinit var viewBinding: ActivityLikeBinding
    private lateinit var likeAdapter: LikeAdapter
    /**
     * Page number that the next getRequest call will fetch; 1 means a fresh list that replaces the
     * grid.
     */
    private var page: Int = 1
    /**
     * Last page that came back with data. Load-more builds on this rather than on page, so a page
     * that failed is asked for again. Example: loadedPage is 2, load-more requests 3 and gets
     * null, loadedPage stays 2, and the next load-more asks for 3 again.
     */
    private var loadedPage: Int = 1

    override fun getLayoutResId(): Int {
        return R.layout.activity_like
    }

    override fun initViewBinding(view: View?) {
        viewBinding = ActivityLikeBinding.bind(view!!)
    }


    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.text_like)
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        val gridLayoutManager = GridLayoutManager(this, 2)
        viewBinding.recyclerView.setLayoutManager(gridLayoutManager)
        val likeAdapter = LikeAdapter(this)
        this.likeAdapter = likeAdapter
        viewBinding.recyclerView.setAdapter(likeAdapter)
        // The notice view's own refresh action goes through the refresh layout, so it resets to
        // page 1 just like a pull gesture.
        viewBinding.multipleView.setListener(object : MultipleView.RefreshListener {
            override fun onRefresh2() {

                viewBinding.refreshLayout.autoRefresh()
            }
        })
    }

    override fun initData() {
        // start() is called only after this activity is registered as the request source, so the
        // presenter can reach getRequest.
        presenter?.setRequest(this)
        presenter?.start()
    }


    override fun onResume() {
        super.onResume()
        // autoRefresh fires onRefresh, so every return to the foreground reloads from page 1 and
        // clears the grid.
        viewBinding.refreshLayout.autoRefresh()
        AnalyticsReporter.thinkingAnalytics?.track("i_like_page", null as? JSONObject)
        AnalyticsReporter.firebaseAnalytics?.logEvent("i_like_page", null)
        AnalyticsReporter.facebookLogger?.logEvent("i_like_page", null)
    }

    override fun createPresenter(): ListStatePresenter<LikeVisitorData>? {
        // Scoped to this activity through ViewModelProvider. The cast is unchecked because the
        // class literal carries no type argument.
        return ViewModelProvider(this).get(ListStatePresenter::class.java) as ListStatePresenter<LikeVisitorData>
    }

    /**
     * 获取数据成功
     */
    override fun onDataLoadSuccess(data: LikeVisitorData?) {
        // Only non-null data advances loadedPage; null leaves both the counter and the grid
        // unchanged.
        if (data != null) loadedPage = page
        setLikeListData(data)
    }

    /**
     * 获取数据量
     */
    override fun getDataCount(): Int {
        // Counts every item appended so far across all pages, not just the last page.
        return likeAdapter.getItemCount()
    }

    /**
     * 获取数据的请求
     */
    override fun getRequest(): Observable<BaseResponse<LikeVisitorData>> {
        return UserRepo.getLikeVisitors(page)
    }


    override fun onRequestFinish() {
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.refreshLayout.finishLoadMore()
    }

    override fun onNetError() {
        viewBinding.multipleView.setNoticeText(R.string.like_page_lost_connection)
        viewBinding.multipleView.setImageViewResource(R.drawable.icon_net_error)
        // The network-error notice hides the refresh control, while the empty notice below shows
        // it.
        viewBinding.multipleView.setRefreshVisible(false)
        viewBinding.multipleView.setVisibility(View.VISIBLE)
    }


    override fun onEmptyView() {
        viewBinding.multipleView.setNoticeText(R.string.no_content)
        viewBinding.multipleView.setImageViewResource(R.drawable.icon_no_content)
        viewBinding.multipleView.setRefreshVisible(true)
        viewBinding.multipleView.setVisibility(View.VISIBLE)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        presenter?.start()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Derived from loadedPage, not page, so a request that returned nothing does not push
        // later requests past the missing page.
        page = loadedPage + 1
        presenter?.start()
    }

    private fun setLikeListData(data: LikeVisitorData?) {
        data?.apply {
            val likeLists = likelist
            // Page 1 clears the adapter before adding. An empty first page leaves the grid empty
            // and does not hide multipleView.
            if (page == 1) {
                likeAdapter.clear()
                if (likeLists != null && likeLists.size > 0) {
                    likeAdapter.addAll(likeLists)
                    viewBinding.multipleView.setVisibility(View.GONE)
                }
            } else {
                // Later pages only append. An empty page adds nothing and changes no notice.
                if (likeLists != null && likeLists.size > 0) {
                    likeAdapter.addAll(likeLists)
                }
            }

        }
    }


}
