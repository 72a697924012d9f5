package app.transform

import android.support.v4.media.RxSchedulers
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import java.util.concurrent.ThreadPoolExecutor
import threads.ThreadPools

/**
 * Same as NoLifecycleTransformer, but typed for non-null items. No lifecycle binding is applied.
 */
object PlainTransformer: ObservableTransformer<Any, Any> {
  override fun apply(upstream: Observable<Any>): ObservableSource<Any> {
    // reading the shared pool makes sure it is set up before scheduling
    val executor: ThreadPoolExecutor = ThreadPools.executor
    return RxSchedulers.applySchedulers(upstream)
  }
}
