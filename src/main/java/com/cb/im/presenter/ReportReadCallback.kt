/*
 * Observes the read-report request and ignores both its reply and any failure.
 */
package com.cb.im.presenter

import com.library.common.http.BaseResponse
import rx.ResponseObserver

class ReportReadCallback: ResponseObserver<Any>() {
    override fun onSuccess(response: BaseResponse<Any>?) {
    }

    override fun onFailure(e: Throwable?) {
    }
}
