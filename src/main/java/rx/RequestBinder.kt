/*
 * Subscribes request observables so they stop at the lifecycle's DESTROY event. Each chain first
 * passes through RxSchedulers.applySchedulers and then the lifecycle binding. It ends either in a
 * caller's ResponseObserver or in a no-op observer when no callback is given.
 */
package rx

import android.support.v4.media.RxSchedulers
import androidx.lifecycle.Lifecycle
import com.library.common.http.BaseResponse
import com.library.common.http.RxLifeCycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.Observable
import threads.ThreadPools

/**
 * 请求绑定类
 */
open class RequestBinder {

    /**
     * Does nothing when observable is null. Results are discarded, but session-error codes are
     * still handled through ResponseObserver.
     */
    fun <T> subscribeUntilDestroy(
        observable: Observable<BaseResponse<T>>?,
        lifecycle: Lifecycle?
    ) {
        val provider = RxLifeCycleProvider(lifecycle)
        observable
            ?.let {
                val executor = ThreadPools.executor
                RxSchedulers.applySchedulers(it)
            }
            ?.compose<BaseResponse<T>>(provider.bindUntilEvent(ActivityEvent.DESTROY))
            ?.subscribe(NoOpObserver())
    }


    fun <T> subscribeWithCallback(
        observable: Observable<BaseResponse<T>>?,
        lifecycle: Lifecycle?,
        responseObserver: ResponseObserver<T>?
    ) {
        // A null callback falls back to the fire-and-forget path. A non-null callback with a null
        // observable subscribes nothing.
        if (responseObserver == null) {
            subscribeUntilDestroy<T>(observable, lifecycle)
        } else if (observable != null) {
            val provider = RxLifeCycleProvider(lifecycle)
            // Here the lifecycle binding is applied after RxSchedulers.applySchedulers, the same order as
            // subscribeUntilDestroy.
            observable
                .let {
                    val executor = ThreadPools.executor
                    RxSchedulers.applySchedulers(it)
                }
                ?.compose<BaseResponse<T>>(provider.bindUntilEvent(ActivityEvent.DESTROY))
                ?.subscribe(responseObserver)

        }
    }

    /**
     * Inherits ResponseObserver.onNext, so login-expired and token-invalid codes still reach the
     * session listeners even though success and failure are ignored.
     */
    class NoOpObserver<T> : ResponseObserver<T>() {
        override fun onSuccess(response: BaseResponse<T>?) {}
        override fun onFailure(exception: Throwable?) {}
    }
}
