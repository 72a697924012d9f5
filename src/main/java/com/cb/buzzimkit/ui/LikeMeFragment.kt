/*
 * Shows a paged two-column grid of users who liked the current user, with a button that sends
 * non-VIP viewers to a paid view. A pull-to-refresh, the retry view or a sticky event sets page 1
 * and starts the ListStatePresenter, which asks getRequest for the call; data comes back through
 * onDataLoadSuccess into setLikeListData. refreshUserData runs beside each pull-to-refresh and
 * sets isVip, which decides the button and the adapter's display. Taps on the button or on any
 * item call requestPay, and a non-success reply is routed by its error code to a store or sign
 * dialog. page, loadedPage, likeTotal and isVip are shared by these paths.
 */
package com.cb.buzzimkit.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.cb.base.framework.BaseFragment2
import com.cb.base.framework.ListStatePresenter
import com.cb.buzzimkit.R
import com.cb.buzzimkit.adapter.LikeMeAdapter
import com.cb.buzzimkit.databinding.FragmentLikeMeBinding
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.SignServiceProvider
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.service.store.IStoreCallback
import com.library.common.ext.hideView
import com.library.common.ext.showView
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.LikeVisitorData
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.UserData
import com.net.httpworker.entity.payEventValue
import com.net.httpworker.repository.UserRepo
import billing.BillingLogPayload
import io.reactivex.Observable
import app.action.ActionHandler
import app.ui.routeAction
import com.scwang.smart.refresh.layout.api.RefreshLayout
import event.EventMessage
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import liststate.ListStateView
import rx.ResponseObserver

class LikeMeFragment : BaseFragment2<ListStatePresenter<LikeVisitorData>, ListStateView<LikeVisitorData>>(),
    OnRefreshLoadMoreListener, ListStatePresenter.PagedRequest<LikeVisitorData>,
    ListStateView<LikeVisitorData> {

    private lateinit var viewBinding: FragmentLikeMeBinding

    /**
     * Stays null until refreshUserData succeeds. The adapter treats null as non-VIP, but the
     * button needs isVip to be exactly false, so while isVip is null the button stays hidden.
     */
    private var isVip: Boolean? = null

    /**
     * Lazy, so the first access must happen while the fragment is attached, or requireActivity
     * throws.
     */
    private val likeMeAdapter: LikeMeAdapter by lazy {
        LikeMeAdapter(requireActivity())
    }

    /**
     * Page number sent by getRequest; 1 also tells setLikeListData to replace the list instead of
     * appending.
     */
    private var page = 1

    /**
     * Set only when a page's data arrives, so it trails page after a failed request.
     */
    private var loadedPage = 1

    /**
     * Kept from the last list response so refreshUserData can decide the button's visibility
     * without the list.
     */
    private var likeTotal = 0

    override fun initViewBinding(root: View?) {
        root?.let {
            // Bound only for a non-null root; any use of viewBinding before that throws because it
            // is lateinit.
            viewBinding = FragmentLikeMeBinding.bind(root)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_like_me
    }

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): ListStatePresenter<LikeVisitorData> {
        // Scoped to this fragment, so the same presenter is returned across recreations; the raw
        // class token makes the cast unchecked.
        return ViewModelProvider(this)[ListStatePresenter::class.java] as ListStatePresenter<LikeVisitorData>
    }

    override fun initView(savedInstanceState: Bundle?) {
        isNeedEventBus = true
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        viewBinding.recyclerView.apply {
            val mLayoutManager = GridLayoutManager(requireContext(), 2)
            mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Position 0 fills both columns and every later item takes one, so items 1 and
                    // 2 share the second row. getDataCount likewise leaves one item out of its
                    // count.
                    return if (position == 0) {
                        2
                    } else {
                        1
                    }
                }
            }
            layoutManager = mLayoutManager
            adapter = likeMeAdapter
        }

        // The retry action reuses autoRefresh, so it goes through onRefresh and resets to page 1.
        viewBinding.multipleView.setListener { viewBinding.refreshLayout.autoRefresh() }

        // The first load also runs through onRefresh, which fetches the user as well.
        viewBinding.refreshLayout.autoRefresh()
    }

    override fun initData() {
        viewBinding.tvSeeWhoLikeU.setOnClickListener {
            requestPay()
            setPaySource()
            val eventName = "click_like_me"
            // Each reporter is nullable; one that is null is skipped without error.
            AnalyticsReporter.thinkingAnalytics?.track(eventName, null)
            AnalyticsReporter.firebaseAnalytics?.logEvent(eventName, null)
            AnalyticsReporter.appEventsLogger?.logEvent(eventName, null)
        }

        // Both callback arguments are ignored; a tap on any item leads to the same paid request.
        likeMeAdapter.setListener { _, _ ->
            setPaySource()
            requestPay()
        }
    }

    /**
     * Updates the total and VIP flag on the adapter and parent first, then the list. With total 5
     * and isVip null, the button stays hidden until the user fetch returns false. Page 1 clears
     * the list and hides the notice view only if users came back; a later page with no users
     * leaves the list unchanged.
     */
    private fun setLikeListData(data: LikeVisitorData) {
        val likeUsers = data.likelist
        likeTotal = data.total
        likeMeAdapter.setTotalCount(data.total)
        likeMeAdapter.setIsVip(isVip ?: false)
        //更新Tap的数量
        updateParentLikeUserNum(data.total)
        if (data.total > 0 && isVip == false) {
            viewBinding.tvSeeWhoLikeU.showView()
        } else {
            viewBinding.tvSeeWhoLikeU.hideView()
        }
        if (page == 1) {
            likeMeAdapter.clear()
            if (!likeUsers.isNullOrEmpty()) {
                likeMeAdapter.addAll(likeUsers)
                viewBinding.multipleView.hideView()
            }
        } else if (!likeUsers.isNullOrEmpty()) {
            likeMeAdapter.addAll(likeUsers)
        }
    }

    private fun updateParentLikeUserNum(likeMeNum: Int) {
        // The count reaches the parent only when it is a MessageFragment; under any other parent
        // nothing is updated.
        if (parentFragment is MessageFragment) {
            (parentFragment as MessageFragment).updateLikeMeNum(likeMeNum)
        }
    }

    private fun setPaySource() {
        // Reads the shared payEventValue, changes only order_source and writes it back, keeping
        // its other fields.
        val payEvent = payEventValue
        payEvent.order_source = "click_like_me"
        payEventValue = payEvent
    }

    /**
     * Sends the pay request; a failed response shows the dialog for its error code.
     */
    private fun requestPay() {
        // Taken before the request so the subscription is tied to this activity; throws if the
        // fragment is detached.
        val activity = requireActivity()
        val observer = object : ResponseObserver<Any>() {
            override fun onSuccess(response: BaseResponse<Any>?) {
                response?.let {
                    // Only a non-null response that is not a success is routed; a success needs no
                    // action here.
                    if (!it.isSuccess) {
                        parseErrorCode(it.errorCode)
                    }
                }
            }

            override fun onFailure(throwable: Throwable?) {

            }
        }
        // The subscribe call is null-safe because compose may return null, in which case no
        // request is made.
        UserRepo.userService.payForView(BillingLogPayload().toRequestBody())
            .compose(UserRepo.forActivity(activity))
            ?.subscribe(observer)
    }

    private fun parseErrorCode(errorCode: String) {
        // routeAction picks one handler method for the code. Most open a dialog; showVipLimit and
        // onNothing do nothing, and the store callbacks are empty, so closing or charging from
        // these dialogs has no effect in this fragment.
        errorCode.routeAction(object : ActionHandler {
            override fun showCardCharge() {
                StoreServiceProvider.showInsufficientBalanceDialog(
                    requireContext(),
                    false,
                    null
                )
            }

            override fun showAdCard() {
                StoreServiceProvider.showInsufficientBalanceDialog(
                    requireContext(),
                    true,
                    null
                )
            }

            override fun showPayInsufficientDialog(code: String) {
                StoreServiceProvider.showPayInsufficientDialog(
                    requireContext(),
                    code
                )
            }

            override fun showCoinCharge() {
                StoreServiceProvider.showCoinChargeDialog(
                    requireContext(),
                    10,
                    object : IStoreCallback {
                        override fun closeDialog() {}

                        override fun goCharge(product: Product) {}
                    }
                )
            }

            override fun showVipCharge() {
                StoreServiceProvider.showVipChargeDialog(
                    requireContext(),
                    10,
                    object : IStoreCallback {
                        override fun closeDialog() {}

                        override fun goCharge(product: Product) {}
                    }
                )
            }


            override fun showFirstChargeVip() {
                StoreServiceProvider.showFirstChargeVipDialog(
                    requireContext(),
                    10,
                    object : IStoreCallback {
                        override fun closeDialog() {}

                        override fun goCharge(product: Product) {}
                    }
                )
            }

            override fun viewAdVipDialog() {
                // These two pass the nullable context rather than requireContext, so they do not
                // throw when detached.
                SignServiceProvider.showViewAdVipDialog(context, null)
            }

            override fun viewAdCoinDialog() {
                SignServiceProvider.showViewAdCoinDialog(context, null)
            }

            override fun showWillingDiamond() {
                StoreServiceProvider.showDiamondWillingDialog(
                    requireContext(),
                    10,
                    object : IStoreCallback {
                        override fun closeDialog() {}

                        override fun goCharge(product: Product) {}
                    }
                )
            }

            override fun showWillingVip() {
                StoreServiceProvider.showVipWillingDialog(
                    requireContext(),
                    10,
                    object : IStoreCallback {
                        override fun closeDialog() {}

                        override fun goCharge(product: Product) {}
                    }
                )

            }

            override fun showNewUserGift() {
                StoreServiceProvider.showNewUserDialog(
                    requireContext(),
                    10,
                    null
                )

            }

            override fun showVipLimit() {}

            override fun onNothing() {}
        })
    }

    override fun onRequestFinish() {
        // Both indicators are stopped whichever one started the request.
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.refreshLayout.finishLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1

        // The user fetch and the list request run side by side. If the list arrives first, page 1
        // is rendered with whatever isVip holds at that moment, and updated when the fetch returns.
        refreshUserData()

        // The request source is set again on each refresh; onLoadMore relies on one set earlier.
        presenter?.setRequest(this)
        presenter?.start()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Moves to the page after the last one loaded before the request is built, so a failed
        // load-more is asked again.
        page = loadedPage + 1
        presenter?.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReceiveRefreshEvent(event: EventMessage) {
        // Sticky, so the last posted event is delivered again when the subscriber registers; only
        // this code reloads from page 1, without fetching the user.
        if (event.code == 9016) {
            page = 1
            presenter?.setRequest(this)
            presenter?.start()
        }
    }

    override fun getRequest(): Observable<BaseResponse<LikeVisitorData>> {
        // The body carries the page value at the moment the presenter asks for the request.
        val params = BillingLogPayload()
        params.putField("page", page)
        return UserRepo.userService.getLikeMeList(params.toRequestBody())
    }

    override fun onDataLoadSuccess(data: LikeVisitorData?) {
        data?.let {
            // A null body is ignored, leaving loadedPage and the list unchanged.
            loadedPage = page
            setLikeListData(it)
        }
    }

    override fun getDataCount(): Int {
        // One less than the adapter's item count, matching the full-width first item.
        return likeMeAdapter.itemCount - 1
    }

    override fun onNetError() {
        // Replaces the list area with the connection-lost notice; its own refresh button is
        // hidden.
        viewBinding.multipleView.setNoticeText(R.string.like_page_lost_connection)
        viewBinding.multipleView.setImageViewResource(R.drawable.icon_net_error)
        viewBinding.multipleView.setRefreshVisible(false)
        viewBinding.multipleView.setVisibility(View.VISIBLE)
    }

    override fun onEmptyView() {
        // Same layout as the network error, with the no-content text and image.
        viewBinding.multipleView.setNoticeText(R.string.no_content)
        viewBinding.multipleView.setImageViewResource(R.drawable.icon_no_content)
        viewBinding.multipleView.setRefreshVisible(false)
        viewBinding.multipleView.setVisibility(View.VISIBLE)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsReporter.trackEvent(
            "im_list_page",
            mutableMapOf<String, Any?>().apply {
                put("list_name", "like_me")
            }
        )
    }

    override fun onPause() {
        super.onPause()
        // stayDuration comes from the base class and is sent with the list name when the page is
        // left.
        AnalyticsReporter.trackEvent(
            "left_im_list_page",
            mutableMapOf<String, Any?>().apply {
                put("stay_duration", stayDuration)
                put("list_name", "like_me")
            }
        )
    }

    /**
     * Sets isVip from the fetched user, rebinds the whole adapter, and recomputes the button from
     * likeTotal. A failure leaves isVip as it was.
     */
    fun refreshUserData() {
        UserRepo.fetchUser(null, object : ResponseObserver<UserData>() {
            override fun onSuccess(response: BaseResponse<UserData>?) {
                response?.let {
                    isVip = it.data?.isIs_vip_flag
                    likeMeAdapter.setIsVip(isVip ?: false)
                    likeMeAdapter.notifyDataSetChanged()
                    if (likeTotal > 0 && isVip == false) {
                        viewBinding.tvSeeWhoLikeU.showView()
                    } else {
                        viewBinding.tvSeeWhoLikeU.hideView()
                    }
                }
            }

            override fun onFailure(throwable: Throwable?) {

            }
        })
    }
}
