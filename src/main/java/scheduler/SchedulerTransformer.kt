package scheduler

import android.support.v4.media.RxSchedulers
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/** Runs the upstream on the shared pool and delivers on the main thread. */
class SchedulerTransformer<T> : ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> = RxSchedulers.applySchedulers(upstream)
}
