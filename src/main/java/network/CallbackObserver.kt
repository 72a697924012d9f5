package network

import com.library.common.http.BaseResponse
import com.net.httpworker.model.UserModel
import rx.ResponseObserver

/** Hands a response's data to a ResultCallback2; a failure or a response without data gives null. */
class CallbackObserver<T>(private val callback: UserModel.ResultCallback2<T>?) : ResponseObserver<T>() {
    override fun onSuccess(t: BaseResponse<T>?) {
        callback?.onResult(t?.data)
    }

    override fun onFailure(e: Throwable?) {
        callback?.onResult(null)
    }
}
