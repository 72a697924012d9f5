/*
 * Shows the conversation list for the "friends" type, with pull-to-refresh and an empty-state
 * view. Pulling to refresh, tapping the empty view or calling refresh asks the presenter for the
 * list. The presenter answers through the ConversationView callbacks, which bring a full list, one
 * pushed conversation or a batch of deletions. After each change the adapter's item count sets the
 * empty view's visibility and is reported to a parent MessageFragment. initView creates the
 * adapter, so initData must run after it, or the click listener is never attached.
 */
package com.cb.buzzimkit.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.view.ConversationView
import com.cb.base.framework.BaseFragment2
import com.cb.buzzimkit.R
import com.cb.buzzimkit.adapter.ConversationAdapter
import com.cb.buzzimkit.databinding.FragmentFriendConversationBinding
import com.cb.im.presenter.FriendConversationPresenter
import com.cb.report.AnalyticsReporter
import com.library.common.user.ConfigCenter
import chat.Conversation

class FriendFragment : BaseFragment2<FriendConversationPresenter, ConversationView>(), ConversationView {

    private var adapter: ConversationAdapter? = null
    private var viewBinding: FragmentFriendConversationBinding? = null

    /**
     * @param show 是否显示“空布局”
     */
    private fun showOrHideNullLayout(show: Boolean) {
        if (show && viewBinding?.multipleView?.visibility == View.VISIBLE) return
        if (!show && viewBinding?.multipleView?.visibility != View.VISIBLE) return
        viewBinding?.multipleView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun refresh() {
        // 刷新二级列表
        presenter?.getIntimacyValueByType("friends")
    }

    /**
     * Only a MessageFragment parent is told the count; with any other parent, or none, nothing
     * happens.
     */
    private fun updateParentUserNum(num: Int) {
        when (val parent = parentFragment) {
            is MessageFragment -> {
                parent.updateFriendUserNum(num)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // stayDuration is reported together with the list name each time the fragment pauses.
        AnalyticsReporter.trackEvent(
            "left_im_list_page",
            mutableMapOf<String, Any>().apply {
                put("stay_duration", stayDuration)
                put("list_name", "friends")
            },
        )
    }

    override fun onResume() {
        super.onResume()
        AnalyticsReporter.trackEvent(
            "im_list_page",
            mutableMapOf<String, Any>().apply {
                put("list_name", "friends")
            },
        )
    }

    override fun getLayoutResId(): Int = R.layout.fragment_friend_conversation


    override fun initViewBinding(rootView: View?) {
        viewBinding = rootView?.let {
            FragmentFriendConversationBinding.bind(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both the pull gesture and autoRefresh reach this listener, so each route issues the same
        // "friends" request.
        viewBinding?.refreshLayout?.setOnRefreshListener {
            presenter?.getIntimacyValueByType("friends")
        }
        viewBinding?.multipleView?.setListener {
            viewBinding?.refreshLayout?.autoRefresh()
        }
        viewBinding?.refreshLayout?.setEnableLoadMore(false)

        val layoutManager = LinearLayoutManager(context)
        viewBinding?.recyclerView?.layoutManager = layoutManager
        viewBinding?.multipleView?.setImageViewResource(R.drawable.icon_no_content)
        adapter = context?.let {
            ConversationAdapter(it, ConfigCenter.Companion.getInstance().getOfficeAccount())
        }
        viewBinding?.recyclerView?.adapter = adapter
        // 自动刷新
        viewBinding?.refreshLayout?.autoRefresh()
    }

    override fun initData() {
        // Any type other than "999" opens a chat with the item's peer_id. The click event is
        // tracked for every item, whichever screen opens.
        adapter?.setItemClickListener(object : ConversationAdapter.OnItemClickListener {
            override fun onConversationClicked(item: Conversation) {
                when (item.type) {
                    "999" -> {
                        val intent = Intent(context, StrangerActivity::class.java)
                        context?.startActivity(intent)
                    }
                    else -> {
                        context?.let { ChattingActivity.launch(it, item.peer_id) }
                    }
                }
                AnalyticsReporter.trackEvent(
                    "click_msg",
                    mutableMapOf<String, Any>().apply {
                        put("source_page", "im_list_page_friends")
                        put("anchor_id", item.peer_id)
                    },
                )
            }
        })
    }

    override fun createPresenter(): FriendConversationPresenter? {
        return initPresenter(FriendConversationPresenter::class.java)
    }

    // 会话列表
    override fun onIntimacyConversationList(result: MutableList<Conversation>?) {
        // The spinner is stopped first, so it ends even when the result is empty.
        viewBinding?.refreshLayout?.finishRefresh()
        // A non-empty result replaces the list: clear, then add. For example, three conversations
        // leave three rows, the parent gets 3 and the empty view is hidden.
        if (!result.isNullOrEmpty() && adapter != null) {
            adapter?.run {
                clear()
                addConversationList(result)
                showOrHideNullLayout(itemCount <= 0)
                updateParentUserNum(itemCount)
            }
        } else {
            // result 为空，更新二级列表的空布局状态
            adapter?.clear()
            updateParentUserNum(0)
            showOrHideNullLayout(true)
        }
    }

    // IM推过来的消息，更新会话列表
    override fun onReceiveIntimacyFriendsConversation(conversation: Conversation) {
        // Conversations whose peer is the official account are ignored and never enter the list.
        if (conversation.peer_id == ConfigCenter.Companion.getInstance().getOfficeAccount()) {
            return
        }
        // A conversation flagged deleted is removed by peer_id; any other is handed to
        // addConversation. The count and empty state are then read again from the adapter.
        if (conversation.deleted) {
            adapter?.removeConversationByUserId(conversation.peer_id)
        } else {
            adapter?.addConversation(conversation)
        }
        adapter?.run {
            showOrHideNullLayout(itemCount <= 0)
            updateParentUserNum(itemCount)
        }
    }

    // 好友列表不处理此类会话
    override fun onReceiveIntimacySuperConversation(conversation: Conversation) {}

    // 会话列表，删除会话
    override fun onConversationDelete(conversations: MutableList<Conversation>?) {
        // Removal may empty the list, so the empty view and the parent's count are worked out
        // again afterwards.
        adapter?.removeConversation(conversations)
        // 更新二级tab的空列表状态
        adapter?.run {
            showOrHideNullLayout(itemCount <= 0)
            updateParentUserNum(itemCount)
        }
    }
}
