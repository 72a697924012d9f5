package android.support.v4.media

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import threads.ThreadPools

object RxSchedulers {

    /** Subscribes on the shared pool ([ThreadPools.executor]) and delivers on the main thread. */
    @JvmStatic
    fun <T> applySchedulers(observable: Observable<T>): Observable<T> {
        return observable.subscribeOn(Schedulers.from(ThreadPools.executor))
            .observeOn(AndroidSchedulers.mainThread())
    }
}
