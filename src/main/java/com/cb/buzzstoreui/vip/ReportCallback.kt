/*
 * Response observer whose success and failure handlers are empty, so any report result is ignored.
 */
package com.cb.buzzstoreui.vip

import com.library.common.http.BaseResponse
import rx.ResponseObserver

class ReportCallback : ResponseObserver<Any>() {

    override fun onSuccess(t: BaseResponse<Any>?) {

    }

    override fun onFailure(e: Throwable?) {

    }
}
