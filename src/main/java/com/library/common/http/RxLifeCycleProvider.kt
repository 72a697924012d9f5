/*
 * Turns androidx Lifecycle callbacks into a stream of RxLifecycle ActivityEvent values, so Rx
 * chains can be cut off at lifecycle points. It registers itself as an observer when built and
 * pushes each callback into a BehaviorSubject. It hands out transformers bound to that subject,
 * and on destroy it emits DESTROY and then unregisters.
 */
package com.library.common.http

import android.os.Looper
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.library.common.handler.ThreadPool
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.RxLifecycle
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.android.RxLifecycleAndroid

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class RxLifeCycleProvider(val lifeCycle: Lifecycle?) : DefaultLifecycleObserver {

    val subject = BehaviorSubject.create<ActivityEvent>()

    init {
        Log.i("RxLifeCycleProvider", "init")
        // Lifecycle observers must be added on the main thread. Building off the main thread
        // defers registration, and the subject stays empty until the posted call runs.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            lifeCycle?.addObserver(this)
        } else {
            ThreadPool.runOnUiThread { lifeCycle?.addObserver(this) }
        }
    }

    fun <T> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(subject, event)
    }

    fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        // Ends the chain at the event that pairs with the latest one, such as PAUSE after RESUME
        // or DESTROY after CREATE.
        return RxLifecycleAndroid.bindActivity(subject)
    }

    fun lifecycle(): Observable<ActivityEvent> {
        // hide keeps callers from pushing events into the subject.
        return subject.hide()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        subject.onNext(ActivityEvent.PAUSE)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        subject.onNext(ActivityEvent.CREATE)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        subject.onNext(ActivityEvent.START)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        subject.onNext(ActivityEvent.RESUME)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        subject.onNext(ActivityEvent.STOP)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        subject.onNext(ActivityEvent.DESTROY)
        // DESTROY is emitted before unregistering so that bound chains still receive it.
        lifeCycle?.removeObserver(this)
    }
}
