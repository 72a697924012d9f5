/*
 * ViewModel that also observes a lifecycle. attachLifeCycle stores the owner and subscribes, while
 * onCleared unsubscribes and cancels the job behind viewModelScope, which ends every coroutine
 * launched in it.
 */
package com.cb.base.framework

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BasePresenter : ViewModel(), DefaultLifecycleObserver {

    var lifecycleOwner: LifecycleOwner? = null
        private set



    /**
     * 为了确保清除viewModel的时候，viewModelJob 也会被清除
     */
    private val viewModelJob: Job = Job()

    /**
     * Main.immediate runs launched work at once when the caller is already on the main thread,
     * instead of posting it.
     */
    val viewModelScope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate + viewModelJob)



    fun attachLifeCycle(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleOwner  = lifecycleOwner
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onCleared() {
        super.onCleared()
        lifecycleOwner?.lifecycle?.removeObserver(this)
        viewModelJob.cancel()
    }

    val lifecycle: Lifecycle?
        get() {
            return lifecycleOwner?.getLifecycle()
        }
}
