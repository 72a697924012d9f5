/*
 * Exposes the current user's conversations through three LiveData holders: the full list, a single
 * changed conversation and a deleted batch. start and onDetach register and unregister this
 * presenter with the conversation-change observer. While it is registered, changes and deletions
 * are pushed into the matching LiveData. getRecentConversation loads the whole list once, and
 * clearConversationThan7 loads it again to delete old, low-intimacy conversations.
 */
package com.cb.im.presenter

import androidx.lifecycle.MutableLiveData
import user.UserManager as ActionManager
import callback.ConversationCallback
import chat.Conversation
import observer.ConversationListView
import user.UserManager
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MsgServiceObserver
import com.cb.rtm.im.service.UserService
import com.library.common.handler.ThreadPool
import com.library.common.user.ConfigCenter

class RecentConversationPresenter : BaseNoUIPresenter(), ConversationListView {

    val conversationListData: MutableLiveData<MutableList<Conversation>> by lazy {
        MutableLiveData()
    }
    val conversationChangeData: MutableLiveData<Conversation> by lazy {
        MutableLiveData()
    }
    val deletedConversationData: MutableLiveData<List<Conversation>> by lazy {
        MutableLiveData()
    }

    override fun start() {
        IMCore.instance
            .getService(MsgServiceObserver::class.java)
            .observerConversationChange(this, true)
    }

    override fun onDetach() {
        IMCore.instance
            .getService(MsgServiceObserver::class.java)
            .observerConversationChange(this, false)
    }

    fun getRecentConversation() {
        val toId = UserManager.instance().uid
        // A null or empty uid skips the query, and the list LiveData keeps its previous value.
        if (toId.isNullOrEmpty()) return
        IMCore.instance
            .getService(ConversationService::class.java)
            .getAllConversation(toId, object : ConversationCallback {
                override fun onResult(list: MutableList<Conversation>?) {
                    // Assigned through value, which LiveData only permits on the main thread.
                    conversationListData.value = list
                }
            })
    }

    override fun onConversationChange(conversation: Conversation) {
        // A conversation whose peer equals the user's own userId is forced unblocked and
        // unflagged, then saved before it is published.
        if (conversation.peerId.equals(ActionManager.instance().userId)) {
            conversation.blocked = false
            conversation.flagged = false
            IMCore.instance.getService(ConversationService::class.java).updateConversation(conversation)
        }

        // Hands the assignment to the UI thread, where LiveData's setValue must run.
        ThreadPool.runOnUiThread {
            conversationChangeData.value = conversation
        }
    }

    override fun onConversationDelete(list: MutableList<Conversation>) {
        deletedConversationData.value = list
    }

    // 删除一周前的非亲密会话（官方账号除外）
    private class ClearStaleConversations : ConversationCallback {
        override fun onResult(list: MutableList<Conversation>?) {
            val officerAccount = ConfigCenter.getInstance().getOfficeAccount()
            val weekTimestamp = System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 7
            val conversationList = list?.filter {
                val user = IMCore.instance.getService(UserService::class.java).getUser(it.peerId)
                val extraValue = user?.let { found -> found.extraMap["intimateValue"] ?: 0 }
                it.lastMessageTime <= weekTimestamp
                        && !officerAccount.equals(it.peerId, ignoreCase = false)
                        && extraValue is Int && extraValue < 1
            }?.toMutableList()
            IMCore.instance.getService(ConversationService::class.java).deleteConversations(conversationList)
        }
    }

    /**
     * The full-list query takes ClearStaleConversations as its callback, so deletion happens
     * asynchronously inside that callback.
     */
    fun clearConversationThan7() {
        val toId = UserManager.instance().uid
        IMCore.instance.getService(ConversationService::class.java).getAllConversation(toId, ClearStaleConversations())
    }
}
