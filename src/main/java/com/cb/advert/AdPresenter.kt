/*
 * Fetches ad view settings for an ad type over the network and publishes them through LiveData.
 * lookAd first sends a report for the type, then refetches that type's configuration whatever the
 * report's outcome. As a result, observers of mViewConfigData get a fresh value after each report,
 * unless the refetch itself fails.
 */
package com.cb.advert

import androidx.lifecycle.MutableLiveData
import app.api.AdApi
import com.cb.base.framework.BaseNoUIPresenter
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.ad.ViewConfig
import com.net.httpworker.model.AdModel
import billing.BillingLogPayload as ParamsBuilder
import rx.ResponseObserver

class AdPresenter : BaseNoUIPresenter() {
    private val model: AdModel by lazy {
        AdModel(lifecycle)
    }
    private val _viewConfigData: MutableLiveData<ViewConfig> by lazy {
        MutableLiveData<ViewConfig>()
    }
    /**
     * Reading the lazy delegate here forces it during construction, so both properties refer to
     * the same LiveData instance from the start.
     */
    val mViewConfigData: MutableLiveData<ViewConfig> = _viewConfigData

    fun getAdViewConfig(type: String) {
        val observer = object : ResponseObserver<ViewConfig>() {
            // A failed request is ignored, and so is a response without data; either way the last
            // published value stays in place.
            override fun onFailure(t: Throwable?) {
            }

            override fun onSuccess(response: BaseResponse<ViewConfig>?) {
                response?.data?.let {
                    // LiveData.setValue must run on the main thread, so this relies on the success
                    // callback being delivered there.
                    _viewConfigData.setValue(it)
                }
            }
        }
        val params = ParamsBuilder()
        params.putField("type", type)
        model.subscribeWithCallback(model.service.getViewConfig(params.toRequestBody()), model.lifecycle, observer)
    }

    fun lookAd(type: String) {
        val observer = object : ResponseObserver<Any>() {
            override fun onFailure(t: Throwable?) {
                getAdViewConfig(type)
            }

            override fun onSuccess(response: BaseResponse<Any>?) {
                getAdViewConfig(type)
            }
        }
        val params = ParamsBuilder()
        params.putField("type", type)
        model.subscribeWithCallback(model.service.reportAd(params.toRequestBody()), model.lifecycle, observer)
    }

    override fun onDetach() {
    }

    override fun start() {
    }
}
