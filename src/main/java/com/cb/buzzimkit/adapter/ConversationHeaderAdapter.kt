/*
 * Header adapter that shows two fixed entry rows above a conversation list: a likes entry and an
 * official-conversation entry, laid out by a single-item vlayout helper. The official row's
 * message, time and unread badge stay blank until updateOfficial supplies a Conversation. From
 * then on, every bind fills those views from that stored object. Clicking a row opens
 * LikeActivity, or ChattingActivity with the official id given to the constructor.
 */
package com.cb.buzzimkit.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.vlayout.LayoutHelper
import com.cb.base.adapter.BaseVLayoutAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzimkit.R
import com.cb.buzzimkit.ui.ChattingActivity
import com.cb.buzzimkit.ui.LikeActivity
import com.makeramen.roundedimageview.RoundedImageView
import appinfo.AppInfo
import com.alibaba.android.vlayout.layout.SingleLayoutHelper as HeaderLayoutHelper
import chat.Conversation
import time.TimeFormatter

class ConversationHeaderAdapter(context: Context, val official: String?) :
    BaseVLayoutAdapter<Conversation>(context) {
    /**
     * Null until updateOfficial runs; while null, binding sets only the icon and click listeners.
     */
    private var officialConversation: Conversation? = null


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_conversation_header
    }


    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        val likeLayout = holder?.getView<ConstraintLayout>(R.id.like_layout)
        val ofiiceLayout = holder?.getView<ConstraintLayout>(R.id.office_layout)

        val tvMessage = holder?.getView<TextView>(R.id.tv_message)
        val tvNewCount = holder?.getView<TextView>(R.id.tv_new_count)
        val tvTime = holder?.getView<TextView>(R.id.tv_time)
        val officeImg = holder?.getView<RoundedImageView>(R.id.office_img)
        officeImg?.setImageResource(AppInfo.getIconRes())
        likeLayout?.setOnClickListener { openLikeActivity(this, it) }
        ofiiceLayout?.setOnClickListener { openChattingActivity(this, it) }
        officialConversation?.let {
            tvMessage?.text = it.lastMessage
            tvTime?.text = TimeFormatter.format(it.lastTime)
            // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
            // when the count drops to zero.
            tvNewCount?.visibility =
                if (it.unreadCount > 0) View.VISIBLE else View.INVISIBLE
            // Caps the badge text: 150 unread shows "99+", while 7 shows "7".
            tvNewCount?.text =
                if (it.unreadCount > 99) "99+" else it.unreadCount.toString()
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return HeaderLayoutHelper()
    }

    fun updateOfficial(official: Conversation) {
        this.officialConversation = official
        // Rebinds every item so the header redraws from the newly stored conversation; the count
        // comes from the base adapter.
        notifyItemRangeChanged(0, itemCount)
    }

    companion object {
        @JvmStatic
        fun openChattingActivity(adapter: ConversationHeaderAdapter, v: View) {
            // Passes the constructor's official value, which may be null.
            ChattingActivity.launch(v.context, adapter.official)
        }

        @JvmStatic
        fun openLikeActivity(adapter: ConversationHeaderAdapter, v: View) {
            val intent = Intent(adapter.mContext, LikeActivity::class.java)
            adapter.mContext.startActivity(intent)
        }
    }
}
