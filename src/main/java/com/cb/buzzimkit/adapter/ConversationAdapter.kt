package com.cb.buzzimkit.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import callback.UserCallback
import com.alibaba.android.vlayout.LayoutHelper
import com.cb.base.adapter.BaseVLayoutAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.base.dialog.BottomOptionDialog
import com.cb.buzzimkit.R
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.UserService
import image.ImageLoader
import com.alibaba.android.vlayout.layout.LinearLayoutHelper as ListLayoutHelper
import app.action.Logger
import chat.Conversation
import chat.IMUser
import time.TimeFormatter

/**
 * Rows come from BaseVLayoutAdapter's list. The conversation whose userId equals `official`
 * cannot be deleted, and that row hides its online and intimacy badges.
 */
class ConversationAdapter(context: Context, val official: String?) :
    BaseVLayoutAdapter<Conversation>(context) {
    /**
     * Lock for every list edit. JVM monitors are reentrant, so getIndex and isContains can take it
     * again inside addConversation and removeConversation without deadlock.
     */
    private val any = Any()
    private var listener: OnItemClickListener? = null
    /**
     * Built once with a single option, so index 0 in onDeleteOptionSelected always means delete.
     */
    private val bundle = Bundle()
    private val bottomOptionDialog = BottomOptionDialog()

    init {
        bundle.putStringArray(
            "options",
            arrayOf(context.getString(R.string.delete))
        )
    }


    /**
     * Matches on conversationId, not identity, and returns the first hit or -1.
     */
    private fun getIndex(conversation: Conversation): Int {
        synchronized(any) {
            for (i in 0 until list.size) {
                if ((list[i] as Conversation).conversationId == conversation.conversationId) {
                    return i
                }
            }
        }
        return -1
    }

    private fun isContains(conversation: Conversation): Boolean {
        synchronized(any) {
            for (mData in mList) {
                if (mData.conversationId == conversation.conversationId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Upserts by conversationId. A newer lastTime moves an existing entry to the top, any other
     * update replaces it in place, and unknown ids are inserted at position 0.
     */
    fun addConversation(conversation: Conversation) {
        synchronized(any) {
            val index = getIndex(conversation)
            if (index != -1) {
                // list[0] exists here because a found index implies a non-empty list.
                if (conversation.lastTime > (list[0] as Conversation).lastTime && index != 0) {
                    list.removeAt(index)
                    list.add(0, conversation)
                    notifyItemMoved(index, 0)
                    // Rebinds the first `index` rows, e.g. moved from 3 rebinds positions 0, 1 and
                    // 2.
                    notifyItemRangeChanged(0, index)
                } else {
                    list[index] = conversation
                    notifyItemRangeChanged(0, itemCount)
                }
            } else {
                addToPostion(0, conversation)
            }
        }
    }

    /**
     * Null or empty input is ignored. Items are appended without any duplicate check.
     */
    fun addConversationList(list: List<Conversation>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        synchronized(any) {
            addAll(list)
        }
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_conversation_list
    }


    @SuppressLint("SetTextI18n")
    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val tvNewCount = holder.getView<TextView>(R.id.tv_new_count)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvMessage = holder.getView<TextView>(R.id.tv_message)
        // A null entry leaves the recycled row with its previous content.
        val conversation = mList[position] ?: return
        tvMessage.text = conversation.lastMessage
        tvTime.text = TimeFormatter.format(conversation.lastTime)
        val unreadCount = conversation.unreadCount
        if (unreadCount > 0) {
            tvNewCount.visibility = View.VISIBLE
            // 99 itself already shows as "99+", while the header adapter switches only above 99.
            tvNewCount.text = if (unreadCount >= 99) "99+" else "" + unreadCount
        } else {
            tvNewCount.visibility = View.INVISIBLE
        }

        // The callback writes into the holder captured at this bind, through setUserData.
        IMCore.getService(UserService::class.java)
            .getUserInfo(conversation.userId, object : UserCallback {
                override fun onResult(user: IMUser?) {
                    setUserData(user, holder)
                }
            })
        // the official account's conversation cannot be deleted
        holder.itemView.setOnLongClickListener {
            if (official != conversation.userId) {
                showLongPressDialog(conversation)
            }
            // Returning true consumes the long press even when no dialog opens, so no click
            // follows.
            true
        }

    }

    @SuppressLint("SetTextI18n")
    private fun setUserData(user: IMUser?, holder: SuperViewHolder) {
        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val countryImg = holder.getView<ImageView>(R.id.country_img)
        val onlineStatusImg = holder.getView<ImageView>(R.id.online_status_img)
        val intimateValueLayout = holder.getView<LinearLayout>(R.id.intimate_value_layout)
        val labelNewImg = holder.getView<ImageView>(R.id.label_new_img)
        val intimateValuesTv = holder.getView<TextView>(R.id.intimate_values_tv)
        // extra values must be Int and String or the casts throw. A missing status defaults to 1,
        // which draws the offline dot.
        var onlineStatus = user?.extra?.get("onlineStatus") as Int? ?: 1
        var intimateValue = user?.extra?.get("intimateValue") as Int? ?: 0
        var countryIcon = user?.extra?.get("countryIcon") as String? ?: ""
        ImageLoader.load(mContext, user?.avatar, ivAvatar, R.drawable.icon_default_avatar)
        ImageLoader.load(mContext, countryIcon, countryImg, R.drawable.shape_placeholder)
        tvName.text = user?.nickname
        // With a null user this compares the string "null".
        if (official == user?.id.toString()) {
            onlineStatusImg.visibility = View.GONE
            intimateValueLayout.visibility = View.GONE
            labelNewImg.visibility = View.GONE
        } else {
            onlineStatusImg.visibility = View.VISIBLE
            intimateValueLayout.visibility = View.VISIBLE
            // Only 2 (busy) and 3 (online) have icons. Every other value draws offline.
            when (onlineStatus) {
                2 -> onlineStatusImg.setImageResource(R.drawable.ic_point_busy)
                3 -> onlineStatusImg.setImageResource(R.drawable.ic_point_online)
                else -> onlineStatusImg.setImageResource(R.drawable.ic_point_offline)
            }
            intimateValuesTv.text = intimateValue.toString()
            // INVISIBLE keeps the space reserved, so a zero value swaps the number for the "new"
            // label without shifting the row.
            if (intimateValue > 0) {
                labelNewImg.visibility = View.INVISIBLE
                intimateValueLayout.visibility = View.VISIBLE
            } else {
                labelNewImg.visibility = View.VISIBLE
                intimateValueLayout.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Out-of-range positions, null entries and a missing listener are all ignored.
     */
    override fun onItemClick(position: Int) {
        if (position < itemCount) {
            val conversation = mList[position] ?: return
            if (listener != null) {
                listener!!.onConversationClicked(conversation)
            }
        }
    }

    fun setItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Only ids present in the list are collected. Nothing is notified when none match, and a
     * single notifyDataSetChanged covers the whole batch.
     */
    fun removeConversation(list: List<Conversation>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        synchronized(any) {
            val removeList = ArrayList<Conversation>()
            for (conversation in list) {
                if (isContains(conversation)) {
                    removeList.add(conversation)
                }
            }
            val toList = removeList.toList()
            if (toList.isNotEmpty()) {
                for (item in toList) {
                    removeFromData(item)
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Walks backwards so removals don't skip the next element. It drops every entry with the id
     * and does not notify; the caller must.
     */
    private fun removeFromData(conversation: Conversation) {
        synchronized(any) {
            for (i in mList.size - 1 downTo 0) {
                val it = mList[i]
                if (it.conversationId == conversation.conversationId) {
                    mList.remove(it)
                }
            }
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return ListLayoutHelper()
    }

    private fun showLongPressDialog(conversation: Conversation) {
        // The shared dialog's handler is replaced on each long press, so it acts on the last
        // pressed conversation. An open dialog is not reopened.
        bottomOptionDialog.setClick { v, i -> onDeleteOptionSelected(conversation, this, v, i) }

        if (!bottomOptionDialog.isShowing) {
            bottomOptionDialog.showDialog(mContext, bundle)
        }
    }

    /**
     * Removes only the first row with this userId. Entries must be non-null or `!!` throws.
     */
    fun removeConversationByUserId(userId: String) {
        synchronized(any) {
            for (i in 0 until itemCount) {
                if (mList[i]!!.userId == userId) {
                    remove(i)
                    break
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onConversationClicked(conversation: Conversation)
    }

    companion object {
        @JvmStatic
        fun onDeleteOptionSelected(
            conversation: Conversation,
            adapter: ConversationAdapter,
            v: View?,
            i: Int,
        ) {
            // Only index 0 deletes, matching the bundle. Deletion goes through ConversationService
            // and leaves this list untouched. The dialog closes for any option.
            if (i == 0) {
                IMCore.getService(ConversationService::class.java)
                    .deleteConversation(conversation.conversationId)
                Logger.getInstance().logRes(R.string.delete)
            }
            adapter.bottomOptionDialog.dismiss()
        }
    }
}
