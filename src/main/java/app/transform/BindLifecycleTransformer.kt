package app.transform

import android.support.v4.media.RxSchedulers
import androidx.lifecycle.Lifecycle
import com.library.common.http.RxLifeCycleProvider
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import java.util.concurrent.ThreadPoolExecutor
import threads.ThreadPools

class BindLifecycleTransformer<T>(@JvmField val lifecycle: Lifecycle?): ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        // With a lifecycle, the stream from RxSchedulers.applySchedulers is also bound to it. A null lifecycle leaves it
        // unbound, so it runs until it completes or is disposed.
        return if (lifecycle!=null){
            // reading the shared pool makes sure it is set up before scheduling
            val executor: ThreadPoolExecutor = ThreadPools.executor
            RxSchedulers.applySchedulers(upstream).compose<T>(RxLifeCycleProvider(lifecycle).bindToLifecycle<T>())
        }else{
            val executor: ThreadPoolExecutor = ThreadPools.executor
            RxSchedulers.applySchedulers(upstream)
        }
    }
}
