/*
 * Backs an OrderView screen for buying programs from a peer or anchor. It fetches the program list
 * and places orders by two request paths: addOrder with a built payload, or
 * ProgramRepo.sendPointRecord. It turns each result into a call on the view. Error codes from
 * placeProgram use a fixed two-code table, while placeProgramN hands codes to routeAction, which
 * picks one ActionHandler prompt. getAdShow separately stores an ad-visibility flag in isShowAd.
 * Every result goes through the nullable view, so nothing is delivered while no view is attached.
 */
package com.cb.program

import android.support.v4.media.RxSchedulers
import android.text.TextUtils
import android.util.Log

import app.action.ActionHandler
import app.api.ProgramApi
import app.order.view.OrderView
import app.ui.routeAction

import com.cb.base.framework.BaseUIPresenter
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AdsViewData
import com.net.httpworker.entity.ProgramList
import com.net.httpworker.model.UserModel
import com.net.httpworker.repository.ProgramRepo

import billing.BillingLogPayload

import io.reactivex.Observable

import java.util.concurrent.ThreadPoolExecutor

import threads.ThreadPools

import rx.ResponseObserver

import okhttp3.RequestBody

class ProgramPresenter : BaseUIPresenter<OrderView>() {

    /**
     * Created on first use with the presenter's lifecycle. Only getAdShow uses it.
     */
    private val userModel: UserModel by lazy { UserModel(lifecycle) }
    override fun onDetach()  = Unit

    override fun start() = Unit

    fun getProgramList(peerId: String?) {
        // The id must be non-empty and all digits. For example, "123" is fetched, while "12a" or
        // "-5" sends no request and reports a null list.
        if (peerId.isNullOrEmpty() || !TextUtils.isDigitsOnly(peerId)) {
            view?.onProgramList(null)
            return
        }
        ProgramRepo.fetchProgramList(
            peerId.toInt(),
            object : ResponseObserver<ProgramList>() {
                override fun onSuccess(response: BaseResponse<ProgramList>?) {
                    // A null response or missing data gives the view null, the same as a network
                    // failure.
                    val programs = response?.data?.list
                    view?.onProgramList(programs)
                }

                override fun onFailure(e: Throwable?) {
                    view?.onProgramList(null)
                }

            }
        )
    }

    /**
     * Validates the anchor id like getProgramList. It then posts program_id, anchor_id, diamonds
     * (the program price) and point_type to addOrder. Success needs a non-null response with
     * isSuccess; otherwise the error code picks the view callback.
     */
    fun placeProgram(anchorId: String?, pointType: String, program: ProgramList) {
        if (anchorId.isNullOrEmpty() || !TextUtils.isDigitsOnly(anchorId)) {
            view?.onPlaceOrderFailure("program is null")
            return
        }

        val programId = program.programId
        val anchor = anchorId.toInt()
        val programPrice = program.programPrice
        val observer = object : ResponseObserver<Any>() {
            override fun onSuccess(response: BaseResponse<Any>?) {
                if (response != null && response.isSuccess) {
                    view?.onPlaceOrderSuccess(anchorId, program)
                    return
                }

                // A null response falls through to the else branch, so the view gets a failure
                // with a null message.
                when (response?.errorCode) {
                    "6002" -> view?.onNeedChargeVip()
                    "6003" -> view?.onNeedChargeCoin()
                    else -> view?.onPlaceOrderFailure(response?.errorMsg)
                }
            }

            override fun onFailure(e: Throwable?) {
                view?.onPlaceOrderFailure(e?.message)
            }
        }
        // order request parameters
        val commParam = BillingLogPayload()
        commParam.putField("program_id", programId)
        commParam.putField("anchor_id", anchor)
        commParam.putField("diamonds", programPrice)
        commParam.putField("point_type", pointType)
        val programApi: ProgramApi = ProgramRepo.service
        val body: RequestBody = commParam.toRequestBody()
        val observable: Observable<BaseResponse<Any>>? = programApi.addOrder(body)
        // When addOrder returns null, no request is made and the view receives no callback.
        if (observable != null) {
            val executor: ThreadPoolExecutor = ThreadPools.executor
            RxSchedulers.applySchedulers(observable)?.subscribe(observer)
        }
    }

    /**
     * Same id check as placeProgram, but the order goes through sendPointRecord with the extra
     * project value. Failed responses are routed by parseErrorCode instead of a fixed code table.
     */
    fun placeProgramN(anchorId: String?, pointType: String, project: String, program: ProgramList) {
        if (anchorId.isNullOrEmpty() || !TextUtils.isDigitsOnly(anchorId)) {
            view?.onPlaceOrderFailure("program is null")
            return
        }

        ProgramRepo.sendPointRecord(
            program.programId,
            anchorId.toInt(),
            program.programPrice,
            pointType,
            project,
            object : ResponseObserver<Any>() {
                override fun onSuccess(response: BaseResponse<Any>?) {
                    if (response != null && response.isSuccess) {
                        view?.onPlaceOrderSuccess(anchorId,program)
                        return
                    }
                    parseErrorCode(response?.errorCode,response?.errorMsg)
                }
                override fun onFailure(e: Throwable?) {
                    view?.onPlaceOrderFailure(e?.message)
                }
            }
        )
    }

    /**
     * Stays false until getAdShow succeeds with a non-null isView, then keeps the last value
     * received.
     */
    var isShowAd = false
    private fun parseErrorCode(errorCode: String?, errorMsg:String?) {
        // A null error code triggers no view callback at all.
        errorCode?.let {
            it.routeAction(object : ActionHandler{
                override fun viewAdCoinDialog() {
                    view?.viewAdCoinDialog()
                }

                override fun showWillingDiamond() {
                    view?.showWillingDiamond()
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

                override fun showPayInsufficientDialog(code: String) {
                    view?.showPayInsufficientDialog(code)
                }

                // The generic coin and VIP charge actions reuse the same view prompts that
                // placeProgram shows for its own error codes.
                override fun showCoinCharge() {
                    view?.onNeedChargeCoin()
                }

                override fun showVipCharge() {
                    view?.onNeedChargeVip()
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

                // When routeAction matches no specific action, the view gets the server's error
                // message as a plain failure.
                override fun onNothing() {
                    view?.onPlaceOrderFailure(errorMsg)
                }

                override fun showVipLimit() {

                }
            })
        }
    }

    //获取广告可见
    fun getAdShow() {
        userModel.loadAds("program", object : ResponseObserver<AdsViewData>() {
            override fun onSuccess(response: BaseResponse<AdsViewData>?) {
                Log.i("DiamondsPresenter", "data:${response?.data?.isView}")
                // A null response, data or isView leaves isShowAd unchanged.
                response?.data?.isView?.let {
                    isShowAd = it
                }
            }

            // A failure is only printed, and isShowAd keeps its previous value.
            override fun onFailure(e: Throwable?) {
                e?.printStackTrace()
            }
        })
    }
}
