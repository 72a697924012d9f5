/*
 * Base fragment that inflates a layout from getLayoutResId, passes the view to initViewBinding and
 * then initView, and runs initData once, on the first resume. Once the view exists, it can
 * register itself with the default EventBus, and it unregisters in onDestroy. It also offers one
 * lazily created main-thread coroutine scope, which is cancelled in onDestroy.
 */
package com.cb.base.basics

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.base.rx.RxLifecycleFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment : RxLifecycleFragment() {

    /**
     * Cleared on the first onResume, so initData does not run again on later resumes.
     */
    private var isFirstLoad = true
    @JvmField
    var isNeedEventBus = false


    abstract fun getLayoutResId(): Int
    abstract fun initData()
    abstract fun initView(savedInstanceState: Bundle?)
    open fun initViewBinding(view: View?) {

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val layoutId = getLayoutResId()
        var v: View? = null
        // A layout id of 0 gives a null view. The framework then skips onViewCreated, so initView
        // and EventBus registration do not run.
        if (layoutId != 0) v = inflater.inflate(layoutId, container, false)
        initViewBinding(v)
        return v
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        registerEventBus()
    }


    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus()
        // initData launches only once, so the scope lives until destroy, not pause.
        mainScope?.cancel()
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            isFirstLoad = false
            initData()
        }
    }

    override fun onPause() {
        super.onPause()
    }


    open fun isInit(): Boolean {
        return !isFirstLoad
    }

    private var mainScope: CoroutineScope? = null

    open fun getScope(): CoroutineScope {
        // Created on the first call and reused by every later call.
        return mainScope ?: MainScope().also { mainScope = it }
    }


    open fun registerEventBus() {
        // The isRegistered check matters because onViewCreated runs again each time the view is
        // recreated, and EventBus rejects a second registration of the same subscriber.
        if (isNeedEventBus && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    open fun unRegisterEventBus() {
        if (isNeedEventBus)
            EventBus.getDefault().unregister(this)
    }

}
