/*
 * Shows the user's blacklist in a pull-to-refresh list fed by a BlackListPresenter. Swipe gestures
 * call the presenter's refresh or loadMore, and results come back through two LiveData fields:
 * blackListData fills the adapter or shows an empty notice, and netErrorLd shows an error notice.
 * Both notices share one overlay view, which onRefresh hides again before reloading. Every view
 * access goes through viewBinding, so initViewBinding must have bound the root before the other
 * init methods do visible work.
 */
package com.cb.buzzugcui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.basics.BaseActivity
import com.cb.buzzugcui.databinding.ActivityBlacklistBinding
import com.cb.ugc.BlackListPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import mvp.BaseView

@Route(path = "/black/list/activity")
class BlackListActivity: BaseActivity<BlackListPresenter, BaseView>(), OnRefreshLoadMoreListener {

    /**
     * Set only by initViewBinding. It stays null if the root view is null, and every later access
     * uses safe calls, so UI updates are then skipped silently.
     */
    private var viewBinding: ActivityBlacklistBinding? = null
    private var adapter: BlackListAdapter? = null

    override fun initData() {
        adapter = BlackListAdapter(this, presenter)
        viewBinding?.recyclerView?.adapter = adapter
        // The load is started before the observer is registered, but LiveData hands the current
        // value to a new active observer, so an early result is not lost.
        presenter?.refresh()

        // Each non-empty emission replaces the whole adapter contents rather than appending. Both
        // finish calls run whichever gesture started the load, so the active spinner always stops.
        presenter?.blackListData?.observe(this, { list ->
            if (list == null || list.isEmpty()) {
                onEmptyView()
            } else {
                adapter?.clear()
                adapter?.addAll(list!!)
            }
            viewBinding?.refreshLayout?.finishLoadMore()
            viewBinding?.refreshLayout?.finishRefresh()
        })

        presenter?.netErrorLd?.observe(this, { hasError ->
            if (hasError) {
                // Only show the error view when there is nothing loaded to display
                if (presenter?.blackListData?.value.isNullOrEmpty()) {
                    onNetError()
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.blacklist)
        toolBarBackImage.setImageResource(R.drawable.icon_back_black_buzz)

        // The activity itself handles both refresh and load-more gestures.
        viewBinding?.refreshLayout?.setOnRefreshLoadMoreListener(this)

        val layoutManager = LinearLayoutManager(this)
        viewBinding?.recyclerView?.layoutManager = layoutManager
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_blacklist
    }

    override fun initViewBinding(rootView: View?) {
        viewBinding = rootView?.let { ActivityBlacklistBinding.bind(it) }
    }

    override fun createPresenter(): BlackListPresenter? {
        return initPresenter(BlackListPresenter::class.java)
    }

    fun onEmptyView() {
        // Unlike the error state, the empty state keeps the overlay's refresh control visible.
        viewBinding?.multipleView?.setNoticeText(R.string.text_no_data)
        viewBinding?.multipleView?.setImageViewResource(R.drawable.icon_no_content)
        viewBinding?.multipleView?.setRefreshVisible(true)
        viewBinding?.multipleView?.visibility = View.VISIBLE
    }

    fun onNetError() {
        viewBinding?.multipleView?.setNoticeText(R.string.refresh_error)
        viewBinding?.multipleView?.setImageViewResource(R.drawable.icon_net_error)
        viewBinding?.multipleView?.setRefreshVisible(false)
        viewBinding?.multipleView?.setVisibility(View.VISIBLE)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The overlay is hidden before reloading so the list shows again. The blackListData
        // observer re-shows it if the result is still empty.
        viewBinding?.multipleView?.visibility = View.GONE
        presenter?.refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        presenter?.loadMore()
    }

}
