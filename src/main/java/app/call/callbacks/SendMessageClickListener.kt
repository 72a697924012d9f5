/*
 * Click listener with two actions chosen by kind: 0 sends the call's chat input to the opposite
 * user, and any other value opens the third-ranked profile.
 */
package app.call.callbacks

import android.view.View

class SendMessageClickListener(val target: Any, val argument: Any, val kind: Int) : View.OnClickListener {


    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = target as com.cb.buzzcallkit.ui.CallActivity.CallingHolder
                val activity = argument as com.cb.buzzcallkit.ui.CallActivity
                val content = holder.binding?.etMessageInput?.text?.toString()
                activity.presenter?.sendTextMessage(content, com.cb.buzzcallkit.CommonCallManager.Companion.getInstance().getOppositeId())
                // The input is cleared right after its text goes to the presenter. With a null
                // binding, null content is sent and the clear is skipped.
                holder.binding?.etMessageInput?.setText("")
            }
            else -> {
                val adapter = target as com.cb.buzzhomeui.adapter.RankHeaderAdapter
                val rank = argument as com.net.httpworker.entity.RankData
                com.cb.buzzhomeui.adapter.RankHeaderAdapter.openTop3Profile(adapter, rank, view)
            }
        }
    }
}
