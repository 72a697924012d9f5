/*
 * Embeds the same paged like-visitor grid inside a parent screen and acts as its own
 * ListStatePresenter request source and view. Loading starts from an autoRefresh in initView. A
 * refresh, or a sticky EventBus message with code 9016, registers this fragment as the request
 * source and restarts from page 1; load-more reuses that registration. Each successful page also
 * reports data.total to a parent MessageFragment. Resume and pause send analytics events tagged
 * with the list name like.
 */
package com.cb.buzzimkit.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.cb.base.framework.BaseFragment2
import com.cb.base.framework.ListStatePresenter
import com.cb.buzzbaseres.MultipleView
import com.cb.buzzimkit.R
import com.cb.buzzimkit.adapter.LikeAdapter
import com.cb.buzzimkit.databinding.FragmentLikeBinding
import com.cb.report.AnalyticsReporter
import com.library.common.ext.gone
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.LikeVisitorData
import com.net.httpworker.repository.UserRepo
import event.EventMessage
import io.reactivex.Observable
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import liststate.ListStateView
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.ThreadMode

class LikeFragment:BaseFragment2<ListStatePresenter<LikeVisitorData>,ListStateView<LikeVisitorData>>(), OnRefreshLoadMoreListener, ListStatePresenter.PagedRequest<LikeVisitorData>,
    ListStateView<LikeVisitorData>{

    private lateinit var viewBinding: FragmentLikeBinding
    private var page:Int = 1
    /**
     * Last page that returned data; page is the one being requested. Load-more derives from this,
     * so a page that came back null is requested again.
     */
    private var loadedPage:Int = 1
    /**
     * Created lazily with the host activity, so the first access must happen while the fragment is
     * attached; initView makes that access.
     */
    private val likeAdapter by lazy { LikeAdapter(requireActivity()) }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_like
    }

    override fun initViewBinding(view: View?) {
        view?.apply {
            viewBinding = FragmentLikeBinding.bind(this)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        isNeedEventBus = true

        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        viewBinding.recyclerView.setLayoutManager(gridLayoutManager)

        viewBinding.recyclerView.adapter = likeAdapter
        viewBinding.multipleView.setListener(object : MultipleView.RefreshListener {
            override fun onRefresh2() {

                viewBinding.refreshLayout.autoRefresh()
            }
        })

        // Triggers onRefresh, which is where setRequest first runs, since initData is empty.
        viewBinding.refreshLayout.autoRefresh()
    }

    override fun initData() {
    }

    override fun createPresenter(): ListStatePresenter<LikeVisitorData> {
        return ViewModelProvider(this).get(ListStatePresenter::class.java) as ListStatePresenter<LikeVisitorData>
    }

    override fun onDataLoadSuccess(data: LikeVisitorData?) {

        // Null data is ignored entirely: no page advance, no adapter change and no count sent to
        // the parent.
        if (data != null) {
            loadedPage = page
            setLikeListData(data)
        }
    }

    override fun getDataCount(): Int {

         return likeAdapter.getItemCount()
    }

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
        viewBinding.multipleView.setRefreshVisible(false)
        viewBinding.multipleView.visibility = View.VISIBLE
    }

    override fun onEmptyView() {
        viewBinding.multipleView.setNoticeText(R.string.no_content)
        viewBinding.multipleView.setImageViewResource(R.drawable.icon_no_content)
        // Unlike the activity, the empty notice here also hides the refresh control.
        viewBinding.multipleView.setRefreshVisible(false)
        viewBinding.multipleView.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        // stayDuration comes from the base fragment and is sent on each pause, paired with the
        // list name.
        AnalyticsReporter.trackEvent("left_im_list_page", mapOf("stay_duration" to stayDuration, "list_name" to "like"))
    }

    override fun onResume() {
        super.onResume()
        AnalyticsReporter.trackEvent("im_list_page", mapOf("list_name" to "like"))
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1;
        // setRequest is repeated on each refresh because no other lifecycle method here registers
        // this fragment.
        presenter?.setRequest(this)
        presenter?.start();
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Relies on the request registered by an earlier refresh or refresh event. Example:
        // loadedPage 3 gives page 4; if page 4 returns null, the next load-more asks for 4 again.
        page = loadedPage + 1
        presenter?.start();
    }

    /**
     * Sticky delivery means an event posted before this fragment subscribed still reaches it. MAIN
     * thread mode lets the handler touch the views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceiveRefreshEvent(msg: EventMessage) {
        // Only this code triggers a reset to page 1; any other EventMessage is ignored.
        if(msg.code == 9016){
            page = 1;
            presenter?.setRequest(this)
            presenter?.start();
        }

    }

    private fun setLikeListData(data: LikeVisitorData){
        val likeLists = data.likelist
        // Sent before the page-1 check, so the parent receives the server total on every non-null
        // page, later and empty pages included.
        updateParentLikeUserNum(data.total)
        if (page == 1) {
            likeAdapter.clear()
            if (likeLists != null && likeLists.size > 0) {
                likeAdapter.addAll(likeLists)
                viewBinding.multipleView.gone()
            }
        } else {
            if (likeLists != null && likeLists.size > 0) {
                likeAdapter.addAll(likeLists)
            }
        }

    }

    private fun updateParentLikeUserNum(size:Int){
        // Outside a MessageFragment the total is dropped with no other effect.
        if(parentFragment is MessageFragment) {
            (parentFragment as MessageFragment).updateLikeUserNum(size)
        }
    }


}
