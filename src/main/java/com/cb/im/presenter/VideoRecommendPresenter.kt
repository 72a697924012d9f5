/*
 * Backs a recommended-video screen with three flows: liking a video's anchor, spending a card on a
 * video and loading an anchor profile. like is a per-video toggle kept in likedVideos, with one
 * request in flight at a time. cardOder passes the returned list to the view on success. When an
 * order is refused, it first reports that and then hands the server's error code to routeAction,
 * which can raise a more specific view prompt. getUserProfile forwards the anchor to both the view
 * and the anchorData LiveData.
 */
package com.cb.im.presenter

import androidx.lifecycle.MutableLiveData
import app.action.ActionHandler
import app.ui.routeAction
import app.ui.view.RechargeCardView
import user.UserManager
import com.cb.base.framework.BaseUIPresenter
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.BlurMsgEntity
import com.net.httpworker.model.UserModel
import rx.ResponseObserver

class VideoRecommendPresenter : BaseUIPresenter<RechargeCardView>() {

    private val userModel: UserModel by lazy {
        UserModel()
    }

    var anchorData   = MutableLiveData<AnchorData>()
    private var isLiked = false
    private val likedVideos = HashMap<Int, Boolean>()
    private var isDoLike = false

    override fun start() {
    }

    override fun onDetach() {
    }
    /**
     * Same guard as in the history screen: the user's own uid is ignored, and calls are dropped
     * until the current request settles.
     */
    fun like(userId: Int, videoId: Int, count: Int) {
        if (userId.toString().equals(UserManager.instance().getUid(), ignoreCase = false)) {
            return
        }
        if (isDoLike) return
        isDoLike = true

        userModel.likeUser(
            userId.toString(),
            "anchor_profile_page",
            object : ResponseObserver<Any>() {
                override fun onSuccess(result: BaseResponse<Any>?) {
                    if (result?.isSuccess == true) {
                        // A video not yet in the map reads as false, so the first success flips it
                        // to true. Example: count 5 reports 6, then a second success with count 6
                        // reports 5.
                        isLiked = !(likedVideos[videoId] ?: false)
                        likedVideos[videoId] = isLiked
                        val likeCount = if (isLiked) (count + 1) else (count - 1)
                        view?.updateLikeCount(videoId, likeCount)
                    }
                    isDoLike = false
                }

                override fun onFailure(e: Throwable?) {
                    isDoLike = false
                }
            })
    }

    /**
     * anchorId must be null or a numeric string, since it is converted with toInt before the
     * request is built. A null response or a failure changes nothing.
     */
    fun cardOder(anchorId: String?, videoId: Int, cardType: String) {
        userModel.sendCard(anchorId?.toInt(), videoId, cardType,  null,
            object : ResponseObserver<BlurMsgEntity>() {
                override fun onSuccess(response: BaseResponse<BlurMsgEntity>?) {
                    response?.let {
                        if (it.isSuccess) {
                            view?.onCardEnough(response.data?.list)
                        } else {
                            // Reached whenever the server refuses the order, before any error-code
                            // prompt.
                            view?.onCardNotEnough()
                            parseErrorCode(response.errorCode)
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                }

            }
        )
    }

    /**
     * A null code does nothing. routeAction decides which ActionHandler callbacks run for the
     * code. Each callback forwards to the same-named view method, except that showCoinCharge and
     * showVipCharge call the Dialog variants, and onNothing does nothing.
     */
    private fun parseErrorCode(errorCode: String?) {
        errorCode?.let {
            it.routeAction(object : ActionHandler{
                override fun showWillingDiamond() {
                    view?.showWillingDiamond()
                }

                override fun onNothing() {
                }

                override fun showNewUserGift() {
                    view?.showNewUserGift()
                }

                override fun showFirstChargeVip() {
                    view?.showFirstChargeVip()
                }

                override fun showCardCharge() {
                    view?.showCardCharge()
                }

                override fun showPayInsufficientDialog(message: String) {
                    view?.showPayInsufficientDialog(message)
                }

                override fun showVipLimit() {
                    view?.showVipLimit()
                }

                override fun viewAdCoinDialog() {
                    view?.viewAdCoinDialog()
                }

                override fun showCoinCharge() {
                    view?.showCoinChargeDialog()
                }

                override fun showVipCharge() {
                    view?.showVipChargeDialog()
                }

                override fun viewAdVipDialog() {
                    view?.viewAdVipDialog()
                }

                override fun showAdCard() {
                    view?.showAdCard()
                }

                override fun showWillingVip() {
                    view?.showWillingVip()
                }

            })
        }
    }
    fun getUserProfile(userId: Int) {
        // The view is notified before the LiveData, and a null anchor is passed to both.
        this.userModel.getAnchor(userId, object : UserModel.ResultCallback2<AnchorData?> {
            override fun onResult(anchorData: AnchorData?) {
                view?.onRemoteInfo(anchorData)
                this@VideoRecommendPresenter.anchorData.value = anchorData
            }
        })
    }

}
