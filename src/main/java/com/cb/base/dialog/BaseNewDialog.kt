/*
 * Base dialog fragment that mirrors its lifecycle callbacks into a BehaviorSubject of
 * FragmentEvent, so RxLifecycle transformers can end streams with the dialog. Subclass hooks run
 * in a fixed order: parseBundle in onCreate, then getRootView, initView and initData in
 * onCreateView. onStart sizes the window from the two rate methods and marks it secure. showDialog
 * and dismissDialog add and remove the fragment and swallow exceptions. Resume/pause pairs track
 * visible time in whole seconds.
 */
package com.cb.base.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.facebook.appevents.l_2
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.RxLifecycle
import com.trello.rxlifecycle3.android.FragmentEvent
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

abstract class BaseNewDialog: AppCompatDialogFragment() {
    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a transformer bound
     * mid-life still knows the current state.
     */
    private val subject:BehaviorSubject<FragmentEvent> = BehaviorSubject.create<FragmentEvent>()
    private var listener: DialogInterface.OnDismissListener? = null
    private var visitStartTime: Long = 0
    private var stayDuration: Long = 0
    private var pageCreateTime: Long = 0
    private var pageExistTime: Long = 0

    override fun onDetach() {
        super.onDetach()
        subject.onNext(FragmentEvent.DETACH)
    }

    override fun onResume() {
        super.onResume()
        subject.onNext(FragmentEvent.RESUME)
        // stayDuration restarts at each resume, but pageExistTime does not. For example, resume at
        // 100 and pause at 130, then resume at 200 and pause at 210, leaves stayDuration at 10 and
        // pageExistTime at 40.
        stayDuration = 0
        visitStartTime = System.currentTimeMillis() / 1000
        pageCreateTime = System.currentTimeMillis() / 1000
    }

    override fun onStop() {
        super.onStop()
        subject.onNext(FragmentEvent.STOP)
    }

    override fun onPause() {
        super.onPause()
        subject.onNext(FragmentEvent.PAUSE)

        val now = System.currentTimeMillis() / 1000
        val stayDurationSinceStart = now - visitStartTime
        stayDuration += stayDurationSinceStart
        pageExistTime += now - pageCreateTime

    }

    override fun onStart() {
        super.onStart()
        subject.onNext(FragmentEvent.START)
        val window = dialog?.window
        val params = if (window != null) {
            window.attributes
        } else null

        val heightRate = setDialogHeightRate()
        val widthRate = setDialogWidthRate()

        // Rates are floats, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) are matched as -1f and -2f.
        // Any other height value goes to l_2.k together with the context.
        val height = when (heightRate) {
            ViewGroup.LayoutParams.MATCH_PARENT.toFloat() -> {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            ViewGroup.LayoutParams.WRAP_CONTENT.toFloat() -> {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            else -> {
                l_2.k(context, heightRate)
            }
        }
        // Other width values scale the l_2.q(context) result and truncate it; for example, 1000
        // times 0.88 gives 880.
        val width = when (widthRate) {
            ViewGroup.LayoutParams.MATCH_PARENT.toFloat() -> {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            ViewGroup.LayoutParams.WRAP_CONTENT.toFloat() -> {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            else -> {
                (l_2.q(context) * widthRate).toInt()
            }
        }
        // params is null only when there is no window, and then every window write below is
        // skipped.
        params?.width = width
        params?.height = height
        window?.attributes = params
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog and its window exist only from here on, not yet in onCreate.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subject.onNext(FragmentEvent.CREATE)
        // Runs before onCreateView, so the fields filled here are ready when initData reads them.
        parseBundle(arguments)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        subject.onNext(FragmentEvent.CREATE_VIEW)

        // This must come before the dialog gets its content view, which happens only after this
        // method returns the view.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = getRootView(inflater, container)
        initView(view)
        initData()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subject.onNext(FragmentEvent.DESTROY_VIEW)
    }

    override fun onDestroy() {
        super.onDestroy()
        subject.onNext(FragmentEvent.DESTROY)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss(dialog)
    }



    open fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        // bindFragment ends the stream at the event that pairs with the one current at
        // subscription; for example, a stream bound after RESUME completes on PAUSE.
        return RxLifecycleAndroid.bindFragment(subject)
    }

    open fun <T> bindUntilEvent(event: FragmentEvent): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(subject, event)
    }

    /**
     * 获取视图
     */
    abstract fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View?

    /**
     * 初始化视图
     */
    abstract fun initView(view: View?)

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 解析参数
     */
    abstract fun parseBundle(bundle: Bundle?)

    /**
     * 设置dialog是否可以取消
     */
    fun setDialogCancelable(cancelable:Boolean){
        dialog?.setCancelable(cancelable)
    }

    /**
     * 设置dialog点击外部是否可以返回
     */
    fun setDialogCanceledOnTouchOutside(cancelable:Boolean){
        dialog?.setCanceledOnTouchOutside(cancelable)
    }


    /**
     *     return:
     *     Int  [ViewGroup.LayoutParams#MATCH_PARENT] 或 [ViewGroup.LayoutParams#WRAP_CONTENT]
     *       其他值作为宽度比例 value
     */
    /**
     * 设置宽度
     */
    abstract fun setDialogWidthRate(): Float

    /**
     *     return:
     *     Int  [ViewGroup.LayoutParams#MATCH_PARENT] 或 [ViewGroup.LayoutParams#WRAP_CONTENT]
     *       其他值按 value 换算
     */
    /**
     * 设置高度
     */
    abstract fun setDialogHeightRate(): Float

    /**
     * 设置dialog回调监听
     */
    fun setDialogDismissListener(listener: DialogInterface.OnDismissListener) {
        this.listener = listener
    }

    /**
     * 弹出dialog
     */
    open fun showDialog(context: Context?, bundle: Bundle?) {
        var activity: FragmentActivity? = null
        var fragment: Fragment? = null
        val target: Any? = context
        // A FragmentActivity context supplies its supportFragmentManager. When no manager is
        // found, the method returns without showing or reporting anything.
        if (target is FragmentActivity) {
            activity = target
        } else if (target is Fragment) {
            fragment = target
        }
        val manager: FragmentManager? =
            when {
                activity != null -> {
                    activity.supportFragmentManager
                }
                fragment != null -> {
                    fragment.childFragmentManager
                }
                else -> {
                    null
                }
            }
        if (manager != null) {
            try {
                val tag = javaClass.simpleName
                val trans = manager.beginTransaction()
                // parseBundle reads these arguments in onCreate, so they are set before the add
                // below. They are replaced only when a bundle is given.
                if(bundle != null) arguments = bundle
                // Removing and re-adding in one transaction lets an already added dialog be shown
                // again under the same tag, which is the class's simple name.
                if (isAdded) trans.remove(this@BaseNewDialog)
                trans.add(this@BaseNewDialog, tag)
                trans.commitAllowingStateLoss()
                // Runs the transaction now, so the fragment is added by the time showDialog
                // returns.
                manager.executePendingTransactions()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    open fun dismissDialog() {
        try {
            // The state-loss variant does not throw after the host has saved its state. Any other
            // exception is printed and dropped.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun lifecycle(): Observable<FragmentEvent> {
        // hide() exposes the events without letting callers cast back to the subject and emit
        // their own.
        return subject.hide()
    }

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun getPageExistTime():Long{
        return pageExistTime
    }

    fun setPageExistTime(pageExistTime:Long){
        this.pageExistTime = pageExistTime
    }

    fun getStayDuration():Long{
        return stayDuration
    }

    fun setStayDuration(stayDuration:Long){
        this.stayDuration = stayDuration
    }
}
