/*
 * Click listener with two actions chosen by kind: 0 opens the gift dialog from an ongoing call,
 * and any other value forwards an intimacy card click to the chat adapter. Both untyped fields are
 * cast inside onClick, so a mismatch between target, argument and kind shows up only on click.
 */
package app.call.callbacks

import android.view.View

class GiftClickListener(val target: Any, val argument: Any, val kind: Int) : View.OnClickListener {


    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = target as com.cb.buzzcallkit.ui.CallActivity.CallingHolder
                val activity = argument as com.cb.buzzcallkit.ui.CallActivity
                val ctx = view.context
                holder.hideKeyboard()
                // The dialog needs a context. Without one, the paySource and analytics steps still
                // run.
                if (ctx != null) {
                    com.cb.router.provider.GiftServiceProvider.showGiftDialog(ctx, com.cb.buzzcallkit.ui.GiftCallListener(holder.activity, ctx))
                }
                activity.paySource = "video_send_gift"
                com.cb.report.AnalyticsReporter.trackEvent("video_call_gift_drawer", linkedMapOf(
                        "anchor_id" to com.cb.buzzcallkit.CommonCallManager.Companion.getInstance().getOppositeId().toString(),
                ))
            }
            else -> {
                val adapter = target as com.cb.buzzimkit.adapter.ChattingAdapter
                val msg = argument as com.cb.buzzimkit.entity.ChatMessage
                com.cb.buzzimkit.adapter.ChattingAdapter.onIntimacyCardClick(adapter, msg, view)
            }
        }
    }
}
