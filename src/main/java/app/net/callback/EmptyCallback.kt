/*
 * Response observer whose success and failure handlers do nothing, so the request's outcome is
 * dropped.
 */
package app.net.callback

import com.library.common.http.BaseResponse
import rx.ResponseObserver

class EmptyCallback : ResponseObserver<Any>() {
    override fun onSuccess(t: BaseResponse<Any>?) {
    }

    override fun onFailure(e: Throwable?) {
    }
}
