/*
 * A response observer that ignores both success and failure.
 */
package app.transform

import com.library.common.http.BaseResponse
import rx.ResponseObserver

class EmptyObserver : ResponseObserver<Any>() {

    override fun onFailure(throwable: Throwable?) {}

    override fun onSuccess(response: BaseResponse<Any>?) {}
}
