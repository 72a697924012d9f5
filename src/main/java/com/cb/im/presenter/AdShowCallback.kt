/*
 * Receives the ad-visibility reply for one ad slot and writes its isView flag into the matching
 * LiveData of ChattingPresenter; a failed request sets adShowError instead.
 */
package com.cb.im.presenter

import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AdsViewData
import rx.ResponseObserver

class AdShowCallback(private val type: Int, private val presenter: ChattingPresenter) :
    ResponseObserver<AdsViewData>() {
    override fun onSuccess(response: BaseResponse<AdsViewData>?) {
        val adsViewData = response?.data ?: return
        // type is the same slot number getAdShow used for the item name, so 0 to 3 feed the
        // message, intimacy, translate and pay-dialog flags; other values and null data change
        // nothing.
        when(type){
            0->{
                presenter.isShowAdLiveData.value = adsViewData.isView
            }
            1->{
                presenter.isIntimacyShowAd.value = adsViewData.isView
            }
            2->{
                presenter.isTranslateShowAd.value = adsViewData.isView
            }
            3->{
                presenter.isPayDialogShowAd.value = adsViewData.isView
            }
            else -> {

            }
        }
    }

    override fun onFailure(e: Throwable?) {
        e?.printStackTrace()
        presenter.adShowError.value = true
    }

}
