/*
 * Backs an anchor profile page: loads the anchor's data, its comments and whether to show an ad,
 * and likes the anchor. getUserProfile fills anchorData and likeData and sets the private isLiked
 * flag. like sends a request and, on success, flips isLiked and moves checkLike and the like count
 * by one. The companion's likeLiveData is shared by every instance, so a like state posted there
 * reaches each presenter whose start ran with a lifecycle owner. isDoLike keeps like requests from
 * overlapping.
 */
package com.cb.home

import androidx.lifecycle.MutableLiveData
import com.cb.base.framework.BaseNoUIPresenter
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AdsViewData
import com.net.httpworker.entity.AnchorCommentEntity
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.model.UserModel
import billing.BillingLogPayload
import user.UserManager
import rx.ResponseObserver

class AnchorHomePresenter : BaseNoUIPresenter() {
    private val userModel by lazy { UserModel(lifecycle) }
    val anchorData by lazy { MutableLiveData<AnchorData>() }
    val anchorCommentData by lazy { MutableLiveData<AnchorCommentEntity>() }
    val likeData by lazy { MutableLiveData<AnchorData>() }
    val likeAnchorData by lazy { MutableLiveData<Boolean>() }
    val fold by lazy { MutableLiveData<Boolean>() }
    var isShowAd = false
    private var isLiked = false
    private var isDoLike = false
    val isLikedLiveData by lazy { MutableLiveData<Int>() }

    companion object {
        val likeLiveData by lazy { MutableLiveData<Int>() }

        /**
         * Sets the like state from a shared value rather than toggling it: 1 means liked, and
         * anything else, null included, means unliked. It then updates checkLike, isLikedLiveData
         * and the like count and republishes the data through likeData.
         */
        fun onLikeChanged(presenter: AnchorHomePresenter, it: Int?) {
            presenter.isLiked = it == 1
            val value = presenter.anchorData.value
            val like = value?.profile?.like
            value?.checkLike = if (presenter.isLiked) 1 else 0
            presenter.isLikedLiveData.value = value?.checkLike
            // A count of 5 becomes 6 when liked or 4 when not; a missing count becomes 1 or 0.
            value?.profile?.like = like?.plus((if (presenter.isLiked) 1 else -1))
                ?: if (presenter.isLiked) 1 else 0
            presenter.likeData.value = value
        }
    }

    init {
        fold.value = true
    }

    override fun start() {
        lifecycleOwner?.let {
            // Each started presenter applies changes posted to the companion's likeLiveData; with
            // no lifecycleOwner nothing is observed.
            likeLiveData.observe(it) { liked -> onLikeChanged(this, liked) }
        }
        getAdShow()
    }

    override fun onDetach() {
    }

    fun getUserProfile(userId: Int) {
        userModel.getAnchor(userId, object : UserModel.ResultCallback2<AnchorData?> {
            override fun onResult(result: AnchorData?) {
                anchorData.value = result
                likeData.value = result
                // A null result counts as not liked.
                isLiked = result != null && result.checkLike == 1
                likeAnchorData.value = isLiked
            }
        })
    }

    fun getAdShow() {
        userModel.loadAds("profile", object : ResponseObserver<AdsViewData>() {
            override fun onSuccess(result: BaseResponse<AdsViewData>?) {
                result?.data?.let {
                    isShowAd = it.isView
                }
            }

            override fun onFailure(ex: Throwable?) {
                ex?.printStackTrace()
            }
        })
    }

    fun like(userId: Int) {
        // Liking your own profile does nothing; the ids are compared as strings.
        if (userId.toString() == UserManager.getInstance().getUserId()) {
            return
        }
        if (isDoLike) {
            return
        }
        // Blocks further like calls until a callback clears the flag; every callback path resets
        // it.
        isDoLike = true
        userModel.likeUser(userId.toString(), "anchor_profile_page", object : ResponseObserver<Any>() {
            override fun onSuccess(result: BaseResponse<Any>?) {
                if (result?.isSuccess != true) {
                    isDoLike = false
                    return
                }
                // Toggles local state instead of reading it from the reply: a liked anchor with 10
                // likes becomes unliked with 9 likes and checkLike 0.
                isLiked = !isLiked
                val value = anchorData.value
                val like = value?.profile?.like
                value?.checkLike = if (isLiked) 1 else 0
                isLikedLiveData.value = value?.checkLike
                value?.profile?.like = like?.plus((if (isLiked) 1 else -1))
                    ?: if (isLiked) 1 else 0
                likeData.value = value
                likeAnchorData.value = isLiked
                isDoLike = false
            }

            override fun onFailure(ex: Throwable?) {
                isDoLike = false
            }
        })
    }

    fun getAnchorComments(anchorId: Int) {
        val callback = object : ResponseObserver<AnchorCommentEntity>() {
            override fun onSuccess(result: BaseResponse<AnchorCommentEntity>?) {
                anchorCommentData.value = result?.data
            }
            override fun onFailure(ex: Throwable?) {
                ex?.printStackTrace()
            }
        }
        // 按主播 id 请求评论
        val commParam = BillingLogPayload()
        commParam.putField("anchor_id", anchorId)
        val api = userModel.userService
        // Subscribes through userModel with its lifecycle; a reply without data posts null to
        // anchorCommentData.
        userModel.subscribeWithCallback(api.markProfile(commParam.toRequestBody()), userModel.lifecycle, callback)
    }
}
