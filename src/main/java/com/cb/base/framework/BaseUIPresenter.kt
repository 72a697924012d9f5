/*
 * Presenter holding a nullable view of type T that calls start when the observed lifecycle reaches
 * create. On clearing, it calls onDetach and then drops the view. EventBus calls check
 * isRegistered first, so repeated register or unregister calls do nothing.
 */
package com.cb.base.framework

import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus
import mvp.BaseView

abstract class BaseUIPresenter<T : BaseView> : BasePresenter() {
    abstract fun onDetach()

    fun registerEventBus() {
        if (!isRegisterEventBus) {
            EventBus.getDefault().register(this)
        }
    }

    fun unRegisterEventBus() {
        if (isRegisterEventBus) {
            EventBus.getDefault().unregister(this)
        }
    }

    val isRegisterEventBus: Boolean
        get() = EventBus.getDefault().isRegistered(this)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        start()
    }

    override fun onCleared() {
        super.onCleared()
        onDetach()
        // Dropped after onDetach, so onDetach can still use the view.
        view = null
    }

    fun onAttachView(view: T ?) {
        this.view = view
    }

    var view: T? = null


    abstract fun start()
}
