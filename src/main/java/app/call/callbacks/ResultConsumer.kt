/*
 * RxJava Consumer that sends each emitted value to one of four handlers by kind. It casts both the
 * stored target and the value to the types that branch expects. Any kind above 2 or below 0
 * reaches the presenter branch.
 */
package app.call.callbacks

class ResultConsumer(val target: Any, val kind: Int) : io.reactivex.functions.Consumer<Any> {


    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val holder = target as com.cb.buzzcallkit.ui.CallActivity.CallingHolder
                val count = value as Long
                // Each emission replays the program icon animation with a repeat count of 2,
                // whatever number was emitted.
                holder.binding?.ivVideoProgram?.setRepeatCount(2)
                holder.binding?.ivVideoProgram?.playAnimation()
            }
            1 -> {
                val activity = target as com.cb.buzzhomeui.activity.AnchorHomeActivity
                val tag = value as android.widget.TextView
                com.cb.buzzhomeui.activity.AnchorHomeActivity.addLabelView(activity, tag)
            }
            2 -> {
                val tag = target as String
                val logPrefix = value as String
                app.action.Logger.getInstance().log(tag)
            }
            else -> {
                val presenter = target as com.cb.home.MainPresenter
                val result = value as Long
                com.cb.home.MainPresenter.forwardOnReceiveEvent(presenter, result)
            }
        }
    }
}
