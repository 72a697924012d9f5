/*
 * Presenter without a view: when the lifecycle is created, the parent runs start, and then the
 * view is set to null.
 */
package com.cb.base.framework

import androidx.lifecycle.LifecycleOwner
import mvp.BaseView

abstract class BaseNoUIPresenter : BaseUIPresenter<BaseView>() {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        onAttachView(null)
    }
}
