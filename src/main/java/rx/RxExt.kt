package rx

import android.support.v4.media.RxSchedulers
import io.reactivex.Observable

/** Work on the shared pool, results on the main thread. */
fun <T> Observable<T>.io2main(): Observable<T> = RxSchedulers.applySchedulers(this)
