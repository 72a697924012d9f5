/*
 * Requests a fresh user token from the user service and stores it in UserManager. Nothing else is
 * observed from the call.
 */
package app.view

import android.text.TextUtils
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.UserToken
import com.net.httpworker.repository.UserRepo
import billing.BillingLogPayload
import scheduler.SchedulerTransformer
import user.UserManager
import rx.ResponseObserver

object TokenFetcher {
    /**
     * Exposed as a static method so Java callers can use it without going through the object
     * instance.
     */
    @JvmStatic
    fun fetchToken() {
        val observer = object : ResponseObserver<UserToken>() {
            public override fun onSuccess(response: BaseResponse<UserToken>?) {
                // A null or unsuccessful response leaves the current token in place.
                if (response == null || !response.isSuccess) {
                    return
                }
                val data : UserToken = response.data?:return
                // Empty or null tokens are skipped, so a stored token is never overwritten with a
                // blank one.
                if (!TextUtils.isEmpty(data.token)) {
                    UserManager.getInstance()
                        .setToken(data.token)
                }
            }

            // Failures are ignored, and nothing retries the request.
            public override fun onFailure(e: Throwable?) {}
        }
        // The request body is built from a new BillingLogPayload.
        UserRepo.userService.getUserToken(BillingLogPayload().toRequestBody())
            .compose(SchedulerTransformer())
            .subscribe(observer)
    }
}
