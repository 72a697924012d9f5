/*
 * Loads a paged anchor list into a ListStateView and fills two LiveData ad slots. page is shared
 * state: refresh resets it to 1 and also fetches the ads (slot 5) and the first game entry (slot
 * 6), while loadMore moves it forward. The PagedRequest passed to setRequest reports how many
 * items are already held, and that count decides whether an empty or network-error view appears.
 * onDetach drops that request.
 */
package com.cb.home

import androidx.lifecycle.MutableLiveData
import com.cb.base.framework.BaseUIPresenter
import com.cb.base.framework.ListStatePresenter
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AdsBean
import com.net.httpworker.entity.AdsData
import com.net.httpworker.entity.AnchorListData
import com.net.httpworker.model.CommonModel
import com.net.httpworker.model.HomeModel
import liststate.ListStateView
import rx.ResponseObserver

class PopularPresenter : BaseUIPresenter<ListStateView<AnchorListData>>() {

    private val homeModel by lazy { HomeModel(lifecycle) }
    private val commonModel by lazy { CommonModel(lifecycle) }
    /**
     * One-based page number. loadMore raises it, and a failed load steps it back, but never below
     * 1.
     */
    var page: Int = 1
    val adLiveData: MutableLiveData<AdsData> by lazy { MutableLiveData() }
    val gameLiveData: MutableLiveData<AdsBean> by lazy { MutableLiveData() }
    /**
     * While this is null, the empty view and the network-error view never appear.
     */
    private var request: ListStatePresenter.PagedRequest<AnchorListData>? = null

    fun setRequest(request: ListStatePresenter.PagedRequest<AnchorListData>?) {
        this.request = request
    }

    override fun start() {

    }

    /**
     * No label filter is sent; category and country are passed through unchanged.
     */
    private fun getAnchorList(category: Int, country_code: String) {
        homeModel.loadAnchors(
            page,
            category,
            country_code,
            null,
            object : ResponseObserver<AnchorListData>() {
                override fun onSuccess(response: BaseResponse<AnchorListData>?) {
                    // Success always hands over the data, even if it is null, before finishing.
                    // The empty view appears only if the holder still has no items afterwards.
                    view?.onDataLoadSuccess(response?.data)
                    view?.onRequestFinish()
                    request?.let {
                        if (it.getDataCount() <= 0) {
                            view?.onEmptyView()
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                    // Example: loadMore from page 2 requests page 3; if that fails, page returns
                    // to 2 and the next loadMore asks for 3 again.
                    if (page > 1) page -= 1
                    view?.onDataLoadSuccess(null)
                    view?.onRequestFinish()
                    request?.let {
                        if (it.getDataCount() <= 0) {
                            // The error view appears only when nothing has been loaded; with items
                            // already shown, a failure only ends the request.
                            view?.onNetError()
                        }
                    }
                }

            }
        )
    }

    fun loadMore(category: Int, country_code: String) {
        // The page advances before the request and goes back if the request fails.
        page += 1
        getAnchorList(category, country_code)
    }

    fun refresh(category: Int, country_code: String) {
        page = 1
        getAnchorList(category, country_code)
        getAdList()
        getGameList()
    }

    fun getAdList() {
        // Slot 5 publishes the whole AdsData, and a failure posts null so that observers can clear
        // the ads.
        commonModel.loadAds(5, object : ResponseObserver<AdsData>() {
            override fun onSuccess(response: BaseResponse<AdsData>?) {
                adLiveData.value = response?.data
            }

            override fun onFailure(e: Throwable?) {
                adLiveData.value = null
            }

        })
    }

    fun getGameList() {
        commonModel.loadAds(6, object : ResponseObserver<AdsData>() {
            override fun onSuccess(response: BaseResponse<AdsData>?) {
                // Only the first entry of slot 6 is kept; an empty or missing list posts null.
                var adsBean = response?.data?.list?.firstOrNull()
                gameLiveData.value = adsBean
            }

            override fun onFailure(e: Throwable?) {
                gameLiveData.value = null
            }

        })
    }

    override fun onDetach() {
        // Only the paged request is released; callbacks still in flight may still reach the view.
        request = null
    }
}
