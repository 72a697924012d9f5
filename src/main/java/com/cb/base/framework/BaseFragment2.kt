/*
 * Base fragment that inflates a layout, sets up its views, optional EventBus registration and a
 * presenter once the view exists, and loads data on the first resume. Order: onCreateView inflates
 * getLayoutResId and calls initViewBinding, onViewCreated runs initView, registers EventBus and
 * attaches the presenter, then the first onResume calls initData. Registration is undone in
 * onDestroyView, and the lazily created coroutine scope is cancelled in onDestroy.
 */
package com.cb.base.framework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.cb.base.rx.RxLifecycleFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import mvp.BaseView

abstract class BaseFragment2<P : BaseUIPresenter<V>, V : BaseView>: RxLifecycleFragment() {

    private var visitStartTime: Long = 0
    var stayDuration: Long = 0

    public var presenter: P? = null

    /**
     * Cleared on the first onResume, so initData runs once per fragment instance, not on each view
     * recreation.
     */
    private var isFirstLoad = true

    private var mainScope: CoroutineScope? = null

    open fun getScope(): CoroutineScope? {
        // Created on first use and then reused; after onDestroy this returns the cancelled scope,
        // since the field is not cleared.
        return mainScope ?: MainScope().also { mainScope = it }
    }

    /**
     * Read at registration in onViewCreated and again at unregistration in onDestroyView, so it
     * must hold the same value at both points.
     */
    var isNeedEventBus = false

    abstract fun getLayoutResId(): Int
    open fun initViewBinding(view : View?){}
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData()

    /**
     * 创建前端交互类
     */
    abstract fun createPresenter(): P?

    fun initPresenter(pClass: Class<P>): P? {
        presenter = ViewModelProvider(this).get(pClass)
        return presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var contentView: View? = null
        // A layout id of 0 yields a null view, and the framework then skips onViewCreated, so no
        // presenter is attached.
        getLayoutResId().takeIf { it != 0 }?.let {
            contentView = inflater.inflate(it, container, false)
        }
        initViewBinding(contentView)
        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unRegisterEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        mainScope?.cancel()
    }

    override fun onPause() {
        super.onPause();
        val visitEndTime = (System.currentTimeMillis() / 1000).toLong()
        // Resumed at 500 s and paused at 512 s gives 12; the reset in onResume keeps only the
        // latest visit.
        stayDuration += visitEndTime - visitStartTime
    }


    override fun onResume() {
        super.onResume()
        stayDuration = 0;
        visitStartTime = (System.currentTimeMillis() / 1000).toLong()
        if (isFirstLoad) {
            isFirstLoad = false;
            initData();
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        registerEventBus()
        // A new presenter is assigned each time the view is created, for example on return from
        // the back stack.
        presenter = createPresenter()
        if (this is BaseView) {
            presenter?.onAttachView(this as V)
        }
        presenter?.attachLifeCycle(this)
    }

    fun registerEventBus() {
        if (isNeedEventBus) {
            // EventBus throws at registration if this class has no @Subscribe methods.
            EventBus.getDefault().register(this)
        }
    }

    fun unRegisterEventBus() {
        if (isNeedEventBus) {
            EventBus.getDefault().unregister(this)
        }
    }
}
