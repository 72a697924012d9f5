/*
 * Fetches a service link from the user API and publishes it to observers. getServiceLink sends the
 * request, saves a successful link under "service_url" in the user storage and posts it to
 * serviceLinkLiveData. Any failure or unsuccessful response posts null instead.
 */
package com.cb.buzzweb.presenter

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.cb.base.framework.BaseNoUIPresenter
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.ServiceData
import com.net.httpworker.repository.UserRepo
import rx.ResponseObserver
import billing.BillingLogPayload as RequestParams
import user.UserManager

class WebPresenter : BaseNoUIPresenter() {

    val serviceLinkLiveData by lazy { MutableLiveData<String?>() }

    override fun start() {

    }

    override fun onDetach() {

    }


    fun getServiceLink(activity: Activity) {
        val back = object : ResponseObserver<ServiceData>() {
            override fun onSuccess(response: BaseResponse<ServiceData>?) {
                // Null is posted both for an unsuccessful response and for a missing body, so
                // observers can only read null as "no link", whatever the cause.
                if (response!!.isSuccess && null != response.data) {
                    val link = response.data!!.link
                    UserManager.getInstance().storage.put("service_url", link)
                    serviceLinkLiveData.setValue(link)
                } else {
                    serviceLinkLiveData.setValue(null)
                }
            }

            override fun onFailure(e: Throwable?) {
                serviceLinkLiveData.setValue(null)
            }
        }
        UserRepo.apiService.getServiceLink(RequestParams().toRequestBody())
            .compose(UserRepo.forActivity(activity))
            .subscribe(back)
    }
}
