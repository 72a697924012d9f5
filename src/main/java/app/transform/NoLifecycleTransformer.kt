package app.transform

import android.support.v4.media.RxSchedulers
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import java.util.concurrent.ThreadPoolExecutor
import threads.ThreadPools

/**
 * A single stateless instance. It applies only RxSchedulers.applySchedulers with no lifecycle binding, so disposal is
 * left to the subscriber.
 */
object NoLifecycleTransformer: ObservableTransformer<Any?, Any?> {
  override fun apply(upstream: Observable<Any?>): ObservableSource<Any?> {
    // reading the shared pool makes sure it is set up before scheduling
    val executor: ThreadPoolExecutor = ThreadPools.executor
    return RxSchedulers.applySchedulers(upstream)
  }
}
