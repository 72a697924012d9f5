/*
 * Lists the user's call records in pages fetched from the profit-records endpoint, with pull to
 * refresh and load more. The activity is its own refresh listener: refresh resets page to 1, load
 * more increments it, and both call getCallLogs. The callbacks of getCallLogs either fill the
 * adapter or show an error or empty view. Each request keeps the page it asked for, so late
 * answers from older requests can be told apart from the current one.
 */
package com.cb.buzzmineui.activity

import app.action.Logger
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cb.base.basics.BaseActivity
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.buzzmineui.R
import com.cb.buzzmineui.adapter.CallLogsAdapter
import com.cb.buzzmineui.databinding.ActivityCallLogsBinding
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.CallRecord
import com.net.httpworker.entity.CallRecordData
import com.net.httpworker.repository.UserRepo
import rx.ResponseObserver
import billing.BillingLogPayload
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import mvp.BaseView

class CallLogsActivity : BaseActivity<BaseNoUIPresenter, BaseView>(), OnRefreshLoadMoreListener {
    /**
     * Only ERROR is tested by setNetErrorOrEmptyView; any other value, EMPTY included, shows the
     * empty-state view.
     */
    private val ERROR = 100
    private val EMPTY = 101

    private  lateinit var viewBinding: ActivityCallLogsBinding

    private lateinit var callLogsAdapter: CallLogsAdapter

    private var page: Int = 1

    override fun getLayoutResId(): Int {
        return R.layout.activity_call_logs
    }

    override fun initViewBinding(root: View) {
        viewBinding = ActivityCallLogsBinding.bind(root)
    }

    override fun initData() {
        // autoRefresh drives the refresh layout, which calls onRefresh and so starts again from
        // page 1.
        viewBinding.refreshLayout.autoRefresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.mine_call_log)

        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        val layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.layoutManager = layoutManager
        callLogsAdapter = CallLogsAdapter(this)
        viewBinding.recyclerView.adapter = callLogsAdapter

        // Tapping the error or empty view retries from page 1 and hides the view until the next
        // result decides whether to show it again.
        viewBinding.multipleView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                initData()
                viewBinding.multipleView.visibility = View.GONE
            }
        })
    }

    /**
     * The page number advances before the request and is stepped back if the request fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        getCallLogs()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getCallLogs()
    }

    private fun getCallLogs() {
        // Captured so the callbacks can compare the page they requested with the field, which a
        // later refresh or load more may have changed.
        val page = page
        UserRepo
            .userService
            .getProfitRecords(
                BillingLogPayload().apply {
                    putField("page", page)
                }.toRequestBody()
            )
            .compose(UserRepo.forActivity(this))
            .subscribe(object : ResponseObserver<CallRecordData>() {
                override fun onFailure(e: Throwable?) {
                    setOnNetError()
                    // Steps back only when this is still the latest request and not the first
                    // page, so a failed load of page 3 leaves page at 2 for the next attempt.
                    if (page > 1 && page == this@CallLogsActivity.page) this@CallLogsActivity.page = page - 1
                }

                override fun onSuccess(response: BaseResponse<CallRecordData>?) {
                    // Drops stale answers: if page 3 is in flight and the user refreshes, page
                    // becomes 1 and the late page 3 result is ignored.
                    if (page != this@CallLogsActivity.page) return
                    setCallogsData(response!!.data)
                }
            })
    }

    private fun setCallogsData(data: CallRecordData?) {
        // A null payload ends here without finishing the refresh or load-more animation.
        if (data == null) return
        val records: List<CallRecord>? = data.records
        // Page 1 replaces the list, and an empty first page shows the empty view; later pages
        // append, and an empty later page marks the end so load more stops offering more.
        if (page == 1) {
            if (records != null && records.size > 0) {
                callLogsAdapter.clear()
                callLogsAdapter.addAll(records)
            } else {
                callLogsAdapter.clear()
                setNetErrorOrEmptyView(EMPTY)
            }
            viewBinding.refreshLayout.finishRefresh()
        } else {
            if (records != null && records.size > 0) {
                viewBinding.refreshLayout.finishLoadMore()
                callLogsAdapter.addAll(records)
            } else {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun setNetErrorOrEmptyView(type: Int) {
        if (type == ERROR) {
            viewBinding.multipleView.setNoticeText(R.string.refresh_error)
            viewBinding.multipleView.setImageViewResource(R.drawable.icon_net_error)
            viewBinding.multipleView.setRefreshVisible(false)
        } else {
            viewBinding.multipleView.setNoticeText(R.string.text_no_data)
            viewBinding.multipleView.setImageViewResource(R.drawable.icon_no_content)
            viewBinding.multipleView.setRefreshVisible(true)
        }
        viewBinding.multipleView.setVisibility(View.VISIBLE)
    }

    private fun setOnNetError() {
        // On page 1 the list is cleared and the error view replaces it; a failed later page keeps
        // what is already shown.
        if (page == 1) {
            viewBinding.refreshLayout.finishRefresh()
            callLogsAdapter.clear()
            setNetErrorOrEmptyView(ERROR)
        } else {
            viewBinding.refreshLayout.finishLoadMore()
        }
        Logger.getInstance().showMessageRes(R.string.net_error)
    }


}
