package attribution

import billing.BillingLogPayload
import com.library.common.http.BaseResponse
import com.net.httpworker.repository.UserRepo
import rx.ResponseObserver
import scheduler.SchedulerTransformer

/**
 * Reports how long the user has stayed on the main screen (/v1/user/stay), in whole minutes.
 * The result is not read.
 */
object UserStayReporter {

    fun postStayDuration(minutes: Int) {
        val params = BillingLogPayload()
        params.putField("stay_time", minutes)
        UserRepo.userService.recordStay(params.toRequestBody())
            .compose(SchedulerTransformer())
            .subscribe(object : ResponseObserver<Any>() {
                override fun onSuccess(response: BaseResponse<Any>?) {
                }

                override fun onFailure(e: Throwable?) {
                }
            })
    }
}
