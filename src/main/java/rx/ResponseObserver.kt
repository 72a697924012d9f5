/*
 * Routes each response by its error code. Session errors notify the listeners in SessionManager,
 * and every other response goes to onSuccess. Errors map to onFailure. The Rx callbacks are final,
 * so subclasses only supply onSuccess and onFailure.
 */
package rx

import com.library.common.http.BaseResponse
import io.reactivex.observers.DisposableObserver
import kotlin.text.equals
import session.SessionManager

abstract class ResponseObserver<T> : DisposableObserver<BaseResponse<T>?>() {
    final override fun onNext(response: BaseResponse<T>) {
        // This check is exact and case-sensitive, while the token checks ignore case, so
        // "tokeninvalid" still matches. Responses that trigger listener callbacks never reach
        // onSuccess.
        if (response!!.errorCode.equals("7001", ignoreCase = false)) {
            for (listener in SessionManager.listeners) {
                listener?.onLoginExpired()
            }
        } else if (response.errorCode.equals("TokenInvalid",
                ignoreCase = true) || response.errorCode.equals(
                "TokenAuthenticationFailed",
                ignoreCase = true
            )
        ) {
            for (listener in SessionManager.listeners) {
                listener?.onTokenInvalid()
            }
        } else {
            onSuccess(response)
        }
    }

    abstract fun onSuccess(t: BaseResponse<T>?)
    abstract fun onFailure(e: Throwable?)
    /**
     * Stream errors never reach onSuccess. Error codes inside a successful response are handled by
     * onNext instead.
     */
    final override fun onError(e: Throwable) {
        onFailure(e)
    }

    final override fun onComplete() {}
}
