/*
 * Lists chat conversations, keeps them ordered as updates arrive through addConversation, and lets
 * the user open or delete one. Index lookup, insertion and bulk removal synchronize on the private
 * lock object any. Each bind fetches the user's avatar and nickname asynchronously from
 * UserService, while message, time and unread count come straight from the Conversation. A long
 * press on any account except the official one shows a one-option delete dialog. Confirming it
 * deletes the conversation through ConversationService and then removes the row by user id.
 */
package com.cb.buzzimkit.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.base.dialog.BottomOptionDialog
import com.cb.buzzimkit.R
import com.cb.buzzimkit.ui.ChattingActivity
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.UserService
import com.library.common.user.ConfigCenter
import image.ImageLoader
import options.ImageRequestOptions
import time.TimeFormatter
import chat.Conversation

class StrangerAdapter(context: Context?) : BaseRVAdapter<Conversation>(context) {
    /**
     * One dialog serves every long press, and its click handler is replaced on each show.
     */
    private val bottomOptionDialog = BottomOptionDialog()
    private val bundle = Bundle()

    /**
     * 同步Conversation列表
     */
    private val any = Any()

    init {
        // The single option sits at index 0, which is why the click handler treats which == 0 as
        // delete.
        bundle.putStringArray("options", arrayOf(context?.getString(R.string.delete)))
    }

    private fun findInsertIndex(): Int {
        // Counts the entries under the lock, so the result equals the list size.
        var i = 0
        synchronized(any) {
            for (ignored in list) {
                i++
            }
        }
        return i
    }

    /**
     * Linear search by conversationId that returns -1 when nothing matches. The lock is reentrant,
     * so calling this inside addConversation's synchronized block does not deadlock.
     */
    private fun getIndex(conversation: Conversation?): Int {
        synchronized(any) {
            for (i in 0 until list.size) {
                val a = list[i]
                if (a!!.conversationId == conversation!!.conversationId) {
                    return i
                }
            }
        }
        return -1
    }

    private fun showLongPressDialog(conversation: Conversation?) {
        // The handler captures this long press's conversation; dismissing happens for any option.
        bottomOptionDialog.setClick { view, which -> // 实现各个选项的点击回调
            if (which == 0) {
                val service = IMCore.getService(ConversationService::class.java)
                service.deleteConversation(conversation?.conversationId)
                // Found again by user: rows may have moved since the long press.
                remove(conversation?.userId)
            }
            bottomOptionDialog.dismiss()
        }
        // Keeps a second long press from showing the dialog again while it is open.
        if (!bottomOptionDialog.isShowing) {
            bottomOptionDialog.showDialog(mContext, bundle)
        }
    }

    /**
     * Example: with the first row at timestamp 500, an update at timestamp 700 for the
     * conversation at position 3 moves it to 0. An update at timestamp 400 replaces position 3 in
     * place.
     */
    fun addConversation(conversation: Conversation) {
        synchronized(any) {
            val position = getIndex(conversation)
            if (position != -1) {
                // 如果是存在，需要进行对比，如果时间在的更大，则移动到第一个显示
                val result = list[0]
                val ts = conversation.timestamp
                if(ts > result!!.timestamp) {
                    list.removeAt(position)
                    list.add(0, conversation)
                    notifyItemMoved(position, 0)
                    // Every row is rebound after the move so the new content and times show.
                    notifyItemRangeChanged(0, getItemCount())
                } else {
                    list[position] = conversation
                    notifyItemRangeChanged(0, getItemCount())
                }
            } else {
                // Unknown conversations always go to the top, whatever their timestamp.
                addToPostion(0, conversation)
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_conversation_list
    }

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        val avatar = holder!!.getView<ImageView>(R.id.iv_avatar)
        val newCount = holder.getView<TextView>(R.id.tv_new_count)
        val name = holder.getView<TextView>(R.id.tv_name)
        val time = holder.getView<TextView>(R.id.tv_time)
        val message = holder.getView<TextView>(R.id.tv_message)
        val conversation = mList[position]
        if (conversation == null) {
            return
        }
        val service = IMCore.getService(UserService::class.java)
        // Avatar and name are filled when UserService answers; message, time and unread badge are
        // set right away below.
        service.getUserInfo(conversation.userId) { user ->
            val avatarUrl = user?.avatar
            ImageLoader.options = ImageRequestOptions.defaultOptions()
            if (mContext != null && avatar != null) {
                try {
                    if (ImageLoader.options == null) {
                        Glide.with(mContext).load(avatarUrl).into(avatar)
                    } else {
                        val builder: RequestBuilder<Drawable> = Glide.with(mContext).load(avatarUrl)
                        builder.apply(ImageLoader.options!!).into(avatar)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            name.text = user?.nickname
        }
        message.text = conversation.lastMessage
        time.text = TimeFormatter.formatTime(conversation.timestamp)
        val unreadCount = conversation.unreadCount
        if (unreadCount > 0) {
            newCount.visibility = View.VISIBLE
            // Counts of 99 and above show "99+": an unread count of 42 shows "42", and 150 shows
            // "99+".
            if (unreadCount >= 99) {
                newCount.text = "99+"
            } else {
                newCount.text = "" + unreadCount
            }
        } else {
            // INVISIBLE keeps the badge's space, so the row layout does not shift.
            newCount.visibility = View.INVISIBLE
        }
    }

    /**
     * Removes only the first row whose userId matches. Stopping right after the removal keeps the
     * loop from reading past the shortened list.
     */
    fun remove(userId: String?) {
        val mList = itemCount
        for (i in 0 until mList) {
            val r = this.mList[i]
            if (r!!.userId == userId) {
                remove(i)
                break
            }
        }

    }
    /**
     * 删除
     */
    fun removeConversation(list: MutableList<Conversation>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        synchronized(any) {
            val localConversations = mList
            // Narrows the caller's list in place to conversations also held here, matched by
            // Conversation equality, so only those are removed.
            list.retainAll(localConversations)

            if (!list.isEmpty()) {
                mList.removeAll(list)
                // The removed rows need not be adjacent, so every row is rebound.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Opens the chat by userId, which is asserted non-null.
     */
    override fun onItemViewClick(position: Int, conversation: Conversation?) {
        if (conversation == null) {
            return
        }
        // 正常进入聊天室
        ChattingActivity.launch(mContext, conversation.userId!!)
    }
    override fun onItemViewLongClick(position: Int, conversation: Conversation?) {
        if (conversation == null) {
            return
        }
        // The official account's conversation gets no delete dialog.
        if (ConfigCenter.getInstance().getOfficeAccount() != conversation.userId) {
            showLongPressDialog(conversation)
        }
    }

}
