/*
 * Shows the conversations the presenter lists for the "super" intimacy type in a pull-to-refresh
 * list. It keeps the list, its empty view and the parent MessageFragment's count in step. A
 * refresh asks the presenter, and its onIntimacyConversationList answer replaces the whole list.
 * Pushed super conversations are added or removed one at a time, and deletions remove a batch.
 * After each change, the adapter's item count decides both whether the empty view shows and the
 * number sent to the parent. Tapping a row opens the stranger folder for type "999" or the chat
 * with the peer, and reports the click.
 */
package com.cb.buzzimkit.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.view.ConversationView
import chat.Conversation
import com.cb.base.framework.BaseFragment2
import com.cb.buzzimkit.R
import com.cb.buzzimkit.adapter.ConversationAdapter
import com.cb.buzzimkit.databinding.FragmentSuperConversationBinding
import com.cb.im.presenter.FriendConversationPresenter
import com.cb.report.AnalyticsReporter
import com.library.common.user.ConfigCenter

/**
 * Message tab 2: conversations with users of intimacy 100 and more ("super"), as the server lists
 * them; pushed conversations of such users come in through the presenter.
 */
class SuperFragment : BaseFragment2<FriendConversationPresenter, ConversationView>(), ConversationView {

    private var adapter: ConversationAdapter? = null
    private var viewBinding: FragmentSuperConversationBinding? = null

    /**
     * Triggered by the refresh layout's pull. The answer arrives in onIntimacyConversationList,
     * which also ends the refresh animation.
     */
    fun refresh() {
        presenter?.getIntimacyValueByType("super")
    }

    private fun showOrHideNullLayout(show: Boolean) {
        viewBinding?.multipleView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing when this fragment is not hosted inside a MessageFragment.
     */
    private fun updateParentUserNum(num: Int) {
        (parentFragment as? MessageFragment)?.updateSuperUserNum(num)
    }

    override fun onPause() {
        super.onPause()
        // stayDuration is inherited, and this event pairs with the im_list_page event sent on
        // resume.
        AnalyticsReporter.trackEvent("left_im_list_page", mutableMapOf<String, Any>("stay_duration" to stayDuration, "list_name" to "super"))
    }

    override fun onResume() {
        super.onResume()
        AnalyticsReporter.trackEvent("im_list_page", mutableMapOf<String, Any>("list_name" to "super"))
    }

    override fun getLayoutResId(): Int = R.layout.fragment_super_conversation

    override fun initViewBinding(view: View?) {
        viewBinding = view?.let { FragmentSuperConversationBinding.bind(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding?.refreshLayout?.setOnRefreshListener { refresh() }
        // Tapping the empty view starts the same pull-to-refresh path.
        viewBinding?.multipleView?.setListener { viewBinding?.refreshLayout?.autoRefresh() }
        viewBinding?.refreshLayout?.setEnableLoadMore(false)
        viewBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        viewBinding?.multipleView?.setImageViewResource(R.drawable.icon_no_content)
        // Without a context the adapter stays null, and every later adapter call is skipped.
        adapter = context?.let { ConversationAdapter(it, ConfigCenter.getInstance().getOfficeAccount()) }
        viewBinding?.recyclerView?.adapter = adapter
        // The first load goes through the refresh layout, so the spinner shows and refresh() runs.
        viewBinding?.refreshLayout?.autoRefresh()
    }

    override fun initData() {
        adapter?.setItemClickListener(object : ConversationAdapter.OnItemClickListener {
            override fun onConversationClicked(conversation: Conversation) {
                if (conversation.type == "999") {
                    context?.startActivity(Intent(context, StrangerActivity::class.java))
                } else {
                    context?.let { ChattingActivity.launch(it, conversation.peer_id) }
                }
                AnalyticsReporter.trackEvent("click_msg", mutableMapOf<String, Any>("source_page" to "im_list_page_super", "anchor_id" to conversation.peer_id))
            }
        })
    }

    override fun createPresenter(): FriendConversationPresenter? = initPresenter(FriendConversationPresenter::class.java)

    override fun onIntimacyConversationList(result: MutableList<Conversation>?) {
        viewBinding?.refreshLayout?.finishRefresh()
        adapter?.clear()
        // A null or empty answer leaves the list cleared, so the empty view shows and the parent
        // gets 0.
        if (!result.isNullOrEmpty()) {
            adapter?.addConversationList(result)
        }
        val count = adapter?.itemCount ?: 0
        showOrHideNullLayout(count <= 0)
        updateParentUserNum(count)
    }

    // 好友列表的会话不在此列
    override fun onReceiveIntimacyFriendsConversation(conversation: Conversation) {}

    override fun onReceiveIntimacySuperConversation(conversation: Conversation) {
        // A deleted flag removes the row for that peer instead of adding the conversation.
        if (conversation.deleted) {
            adapter?.removeConversationByUserId(conversation.peer_id)
        } else {
            adapter?.addConversation(conversation)
        }
        val count = adapter?.itemCount ?: 0
        showOrHideNullLayout(count <= 0)
        updateParentUserNum(count)
    }

    override fun onConversationDelete(conversations: MutableList<Conversation>?) {
        adapter?.removeConversation(conversations)
        val count = adapter?.itemCount ?: 0
        showOrHideNullLayout(count <= 0)
        updateParentUserNum(count)
    }
}
