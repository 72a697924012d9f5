/*
 * Base activity that creates its presenter in onCreate and passes itself to it as the view when it
 * implements BaseView. It registers the presenter as a lifecycle observer and times each visit in
 * whole seconds between onResume and onPause.
 */
package com.cb.base.framework

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.cb.base.rx.RxLifecycleActivity
import mvp.BaseView

abstract class BaseActivity2<P : BaseUIPresenter<V>, V : BaseView> : RxLifecycleActivity() {

    private var visitStartTime: Long = 0
    var pageExistTime: Long = 0
    var stayDuration: Long = 0

    private var pageCreateTime: Long = 0

    public var presenter: P? = null


    /**
     * 创建前端交互类
     */
    abstract fun createPresenter(): P?

    fun initPresenter(pClass: Class<P>): P? {
        // Returns the instance already held in this activity's ViewModelStore if there is one, so
        // the same presenter survives configuration changes.
        presenter = ViewModelProvider(this).get(pClass)
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        pageExistTime = 0

        presenter = createPresenter()


        if (this is BaseView) {
            presenter?.onAttachView(this as V)
        }


        // Registering as an observer is what lets the presenter's onCreate, and so
        // BaseUIPresenter.start, run.
        presenter?.attachLifeCycle(this)
    }

    override fun onPause() {
        super.onPause()
        val visitEndTime = System.currentTimeMillis() / 1000
        // Resumed at 1000 s and paused at 1030 s gives stayDuration 30, reset on each resume.
        // pageExistTime grows by 30 per visit, since only onCreate zeroes it.
        stayDuration += (visitEndTime - visitStartTime)
        pageExistTime += (visitEndTime - pageCreateTime)
    }

    override fun onResume() {
        super.onResume()
        stayDuration = 0
        visitStartTime = System.currentTimeMillis() / 1000


        pageCreateTime = System.currentTimeMillis() / 1000
    }


}
