/*
 * Loads the income and recharge leaderboards for a weekly or monthly window and hands each result
 * list to the attached RankView. Every loader builds a payload holding only time_type, posts it to
 * HomeRepo.homeService, applies HomeRepo.forActivity(null), and reports both success and failure
 * through one view callback. start and onDetach do nothing, so nothing loads until the view calls
 * a loader. Income and recharge results arrive through the same onWeekRankData and onMonthRankData
 * callbacks, so the view cannot tell which board a list belongs to unless it tracks which loader
 * it called.
 */
package com.cb.home

import rx.ResponseObserver
import com.cb.base.framework.BaseUIPresenter
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.RankData
import com.net.httpworker.repository.HomeRepo
import billing.BillingLogPayload
import app.view.RankView

class RankPresenter : BaseUIPresenter<RankView>() {
    override fun start() {

    }

    override fun onDetach() {

    }

    //获取周收益排行榜
    fun getWeekIncomeRank(){
        val params = BillingLogPayload()
        // The time_type value is the only thing that separates the weekly request from the monthly
        // one on the same endpoint.
        params.putField("time_type", "week")
        HomeRepo.homeService.getIncomeRanking(params.toRequestBody())
            .compose(HomeRepo.forActivity(null))
            .subscribe(object : ResponseObserver<RankData>() {
                override fun onSuccess(data: BaseResponse<RankData>?) {
                    // A null response or a null data body passes null here, which the view
                    // receives the same way as a failure.
                    view?.onWeekRankData(data?.data?.list)
                }

                override fun onFailure(e: Throwable?) {
                    // The failure path passes null rather than an empty list, so the view must
                    // treat null as "no rows".
                    view?.onWeekRankData(null)

                }

            })
    }
    //获取月收益排行榜
    fun getMonthIncomeRank(){
        val params = BillingLogPayload()
        params.putField("time_type", "month")
        HomeRepo.homeService.getIncomeRanking(params.toRequestBody())
            .compose(HomeRepo.forActivity(null))
            .subscribe(object : ResponseObserver<RankData>() {
                override fun onSuccess(data: BaseResponse<RankData>?) {
                    view?.onMonthRankData(data?.data?.list)
                }

                override fun onFailure(e: Throwable?) {
                    view?.onMonthRankData(null)

                }

            })
    }
    //获取周充值排行榜
    fun getWeekChargeRank(){
        val params = BillingLogPayload()
        params.putField("time_type", "week")
        // Recharge results reuse the weekly income callback, so a recharge reply and an income
        // reply for the same window overwrite each other in the view in whatever order they
        // arrive.
        HomeRepo.homeService.getRechargeList(params.toRequestBody())
            .compose(HomeRepo.forActivity(null))
            .subscribe(object : ResponseObserver<RankData>() {
                override fun onSuccess(data: BaseResponse<RankData>?) {
                    view?.onWeekRankData(data?.data?.list)
                }

                override fun onFailure(e: Throwable?) {
                    view?.onWeekRankData(null)

                }

            })
    }
    //获取月充值排行榜
    fun getMonthChargeRank(){
        val params = BillingLogPayload()
        params.putField("time_type", "month")
        HomeRepo.homeService.getRechargeList(params.toRequestBody())
            .compose(HomeRepo.forActivity(null))
            .subscribe(object : ResponseObserver<RankData>() {
                override fun onSuccess(data: BaseResponse<RankData>?) {
                    view?.onMonthRankData(data?.data?.list)
                }

                override fun onFailure(e: Throwable?) {
                    view?.onMonthRankData(null)

                }

            })
    }


}
