/*
 * Drives a play-history screen. getHistoryRecords requests one page of card orders and either
 * shows the empty state or passes the page to the view. like toggles a like on a video's user and
 * reports the adjusted count. Like state is kept in memory per video id for the presenter's
 * lifetime, and isDoLike allows one like request in flight at a time.
 */
package com.cb.im.presenter

import androidx.lifecycle.MutableLiveData
import billing.BillingLogPayload
import app.ui.view.PlayHistoryView
import user.UserManager
import com.cb.base.framework.BaseUIPresenter
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.PlayHistoryEntity
import com.net.httpworker.model.UserModel
import rx.ResponseObserver

class VideoHistoryPresenter : BaseUIPresenter<PlayHistoryView>() {

    private val userModel: UserModel by lazy {
        UserModel()
    }

    var anchorData = MutableLiveData<AnchorData>()
    private var isLiked = false
    private val likedVideos = mutableSetOf<Int>()
    private var isDoLike = false

    override fun start() {
    }

    override fun onDetach() {
    }

    /**
     * Only a successful response updates the view. Non-null data with total 0 shows the empty
     * state, and any other data, even null, goes to onHistoryList. Failures and unsuccessful
     * responses leave the view as it is.
     */
    fun getHistoryRecords(page:Int) {
        userModel.subscribeWithCallback(
            userModel.userService.getCardOrderList(BillingLogPayload().apply {
                putField("page" ,page)
            }.toRequestBody()
            ),
            userModel.lifecycle,
            object : ResponseObserver<PlayHistoryEntity>() {
                override fun onSuccess(response: BaseResponse<PlayHistoryEntity>?) {
                    response?.let {
                        if (it.isSuccess) {
                            if (response.data != null && response.data!!.total ==0 ) {
                                view?.showEmpty()
                            }else {
                                view?.onHistoryList(response.data)
                            }
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                }

            })
    }

    /**
     * Liking oneself is ignored, checked by comparing the id as a string with the current uid.
     * While a request is pending, further calls return without being queued.
     */
    fun like(userId: Int, videoId: Int, count: Int) {
        if (userId.toString().equals(UserManager.instance().getUid(), ignoreCase = false)) {
            return
        }
        if (isDoLike) return
        isDoLike = true

        userModel.likeUser(
            userId.toString(),
            "video_content_page",
            object : ResponseObserver<Any>() {
                override fun onSuccess(result: BaseResponse<Any>?) {
                    // Liked state is kept per video; isLiked holds the state of the last toggled video.
                    if (result?.isSuccess == true) {
                        // remove returns true when the video was liked, which makes isLiked false.
                        // Otherwise isLiked becomes true and the id is added. Example: a first
                        // success with count 10 reports 11, and a second success on that video
                        // with count 11 reports 10.
                        isLiked = !likedVideos.remove(videoId)
                        if (isLiked) likedVideos.add(videoId)
                        val likeCount = if (isLiked) (count + 1) else (count - 1)
                        view?.updateLikeCount(userId, videoId, likeCount)
                    }
                    // Reset on every outcome, so the next like can start.
                    isDoLike = false
                }

                override fun onFailure(e: Throwable?) {
                    isDoLike = false
                }
            })
    }

}
