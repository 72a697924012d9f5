/*
 * On success it tells the presenter's view the flipped state and adjusted count, for example
 * like=true and 10 give false and 9; a failure does nothing.
 */
package com.cb.home

import com.library.common.http.BaseResponse
import rx.ResponseObserver

class LikeCallback(
    val like: Boolean,
    val likeNUm: Int,
    val presenter: HotPresenter,
    val userId: String
) : ResponseObserver<Any>() {

    override fun onSuccess(response: BaseResponse<Any>?) {
        val likeNum = if (like) {
            likeNUm - 1
        } else {
            likeNUm + 1
        }
        presenter.view?.onLikeResult(userId, !like, likeNum)
    }

    override fun onFailure(e: Throwable?) {
    }

}
