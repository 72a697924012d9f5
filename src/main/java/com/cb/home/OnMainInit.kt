package com.cb.home

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.net.httpworker.entity.LifeEvent

/**
 * The main screen's start hook: MainActivity adds it as a lifecycle observer, and the module
 * initializers register (through MainServiceProvider.onInit) for the main screen's ON_CREATE and
 * ON_RESUME, which start their work only once the main screen exists.
 */
object OnMainInit : DefaultLifecycleObserver {

    private val events = MutableLiveData<LifeEvent>()

    /** The observer gets each later event, and the latest one at once if there was one. */
    fun register(observer: Observer<LifeEvent>) {
        events.observeForever(observer)
    }

    override fun onCreate(owner: LifecycleOwner) {
        events.value = LifeEvent.ON_CREATE
    }

    override fun onResume(owner: LifecycleOwner) {
        events.value = LifeEvent.ON_RESUME
    }
}
