package com.cb.im.presenter

import com.library.common.http.BaseResponse
import com.net.httpworker.entity.UploadData
import rx.ResponseObserver

/** Turns the /v1/message/upload answer into the uploaded file's URL, or a failure when it has none. */
class UploadObserver(private val callback: UploadCallback) : ResponseObserver<UploadData>() {
    override fun onSuccess(t: BaseResponse<UploadData>?) {
        val url = t?.data?.url
        if (t != null && t.isSuccess && !url.isNullOrEmpty()) {
            callback.onSuccess(url)
        } else {
            callback.onFailure()
        }
    }

    override fun onFailure(e: Throwable?) {
        callback.onFailure()
    }
}
