/*
 * Holds a paged list of AnchorBean entries fetched through UserModel.loadAnchorList and exposes it
 * as LiveData. refresh sets the page back to 1, replaces the list and reports failure or success
 * on netErrorLd. loadMore asks for the next page and adds the held entries in front of it. The
 * block check and blockUser calls pass straight through to UserModel.
 */
package com.cb.ugc

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.cb.base.framework.BaseNoUIPresenter
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AnchorBean
import com.net.httpworker.entity.AnchorListData
import com.net.httpworker.model.UserModel

import rx.ResponseObserver

class BlackListPresenter : BaseNoUIPresenter() {
    private val userModel: UserModel by lazy { UserModel(this.lifecycle) }
    val blackListData by lazy { MutableLiveData<List<AnchorBean>>() }
    val netErrorLd = MutableLiveData<Boolean>()

    override fun start() {

    }

    override fun onDetach() {

    }

    /**
     * Last page requested: refresh sets it to 1 and loadMore adds 1 before requesting, so the
     * first loadMore after a refresh asks for page 2.
     */
    private var page = 1
    fun loadMore() {
        page++
        userModel.loadAnchorList(page, object : ResponseObserver<AnchorListData>() {
            override fun onFailure(e: Throwable?) {
                // Rolls the counter back so the next loadMore asks for the same page again; a
                // failed page 3 leaves page at 2.
                page--
                val old = blackListData.value
                // Setting the unchanged list again still makes LiveData notify its observers.
                blackListData.value = old
            }

            override fun onSuccess(response: BaseResponse<AnchorListData>?) {
                val old = blackListData.value
                // The response list is changed in place, so 20 held entries and a 10-entry page
                // give 30, with the older entries first.
                if (old != null) {
                    // Prepend the already loaded entries to the new page
                    response?.data?.list?.addAll(0, old)
                }
                // If the response has no list, the held list is kept.
                blackListData.value = response?.data?.list ?: old
            }
        })
    }


    fun refresh() {
        page = 1
        userModel.loadAnchorList(page, object : ResponseObserver<AnchorListData>() {
            override fun onFailure(error: Throwable?) {
                Log.i("BlackListPresenter", "e:" + error?.message)
                val old = blackListData.value
                blackListData.value = old
                netErrorLd.value = true
            }

            override fun onSuccess(response: BaseResponse<AnchorListData>?) {
                // Replaces the whole list; this is null when the response has no data or no list.
                blackListData.value = response?.data?.list
                netErrorLd.value = false
            }
        })

    }

    fun userIsBlack(userId: String?, callback: UserModel.BlockCallback?) {
        userModel.isUserBlocked(userId, callback)
    }

    fun removeBlackList(userId: String?) {
        // A null or empty id sends no request.
        if (userId.isNullOrEmpty()) {
            return
        }
        userModel.blockUser(userId, BlockEventPoster())
    }

}
