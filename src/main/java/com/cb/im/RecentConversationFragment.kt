/*
 * Serves as the base for screens that list recent conversations: subclasses render the data, and
 * this class wires it from RecentConversationPresenter. initData connects the presenter's list,
 * change and deletion LiveData to three of the abstract callbacks. An EventBus handler applies
 * block changes to the stored conversation and reports the updated conversation through
 * onConversationChange.
 */
package com.cb.im

import android.os.Bundle
import android.view.View
import com.cb.base.framework.BaseFragment2
import com.cb.im.presenter.RecentConversationPresenter
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import com.net.httpworker.entity.Block
import org.greenrobot.eventbus.Subscribe
import event.EventMessage
import user.UserManager
import org.greenrobot.eventbus.ThreadMode
import mvp.BaseView
import chat.Conversation

abstract class RecentConversationFragment : BaseFragment2<RecentConversationPresenter, BaseView>() {
    abstract fun getRecentConversation(list: List<Conversation>?)
    abstract fun onConversationChange(conversation: Conversation)
    abstract fun onDeleteConversation(list: List<Conversation>?)
    abstract fun onConversationRemove(peerId: String?)
    override fun initView(savedInstanceState: Bundle?) {
        isNeedEventBus = true
    }

    override fun createPresenter(): RecentConversationPresenter? {
        return initPresenter(RecentConversationPresenter::class.java)
    }

    override fun initViewBinding(view: View?) {}
    override fun initData() {
        if (presenter != null) {
            val listData = presenter!!.conversationListData
            // The list is observed with this fragment as lifecycle owner, but the change and
            // deletion data below use observeForever. Those two therefore keep delivering whatever
            // the fragment's lifecycle state is.
            listData?.observe(this) { cbs -> getRecentConversation(cbs) }
        }
        if (presenter != null) {
            val listChange = presenter!!.conversationChangeData
            listChange?.observeForever { cb -> onConversationChange(cb) }
        }
        if (presenter != null) {
            val deleteConversation = presenter!!.deletedConversationData
            deleteConversation?.observeForever { cbs -> onDeleteConversation(cbs) }
        }
    }

    /**
     * Does nothing while no presenter exists.
     */
    fun deleteThan7DayConversation() {
        presenter?.clearConversationThan7()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveZEvent(msg: EventMessage?) {
        if (msg == null) {
            return
        }
        // Event 9015 carries a Block as its first argument. Blocking also clears the unread count,
        // and the conversation is saved and then passed to onConversationChange.
        if (msg.code == 9015) {
            val block = msg.args[0] as Block
            val rtm = IMCore
            val cr = rtm.imComponentService(ConversationService::class.java)
                .getConversation(UserManager.getInstance().uid, block.uid)
            cr?.blocked = block.block
            if (block.block && cr != null) cr.unreadCount = 0
            rtm.imComponentService(ConversationService::class.java).updateConversation(cr)
            if (cr != null) {
                onConversationChange(cr)
            }
        }
    }

    fun refreshRecentConversation() {
        presenter?.getRecentConversation()
    }
}
