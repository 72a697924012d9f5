/*
 * Loads every conversation of the signed-in user from the IM conversation service, keeps the
 * hidden ones that are not removed, sorts them newest first and shows them in a list, with an
 * empty-state view when none are left. The clear button passes through a confirmation dialog to
 * the service's clear of unread counts. After that, load runs again so the list is rebuilt from
 * the service's answer.
 */
package com.cb.buzzimkit.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import callback.ConversationCallback
import chat.Conversation
import com.cb.base.basics.BaseActivity
import com.cb.base.framework.BaseUIPresenter
import com.cb.buzzbaseres.AppAlertDialog
import com.cb.buzzimkit.R
import com.cb.buzzimkit.adapter.StrangerAdapter
import com.cb.buzzimkit.databinding.ActivityStrangerBinding
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import mvp.BaseView
import user.UserManager

/**
 * The stranger folder (the "999" row of the conversation lists): this user's hidden conversations,
 * newest first. Tapping one opens the chat; the top button clears every unread badge after a
 * confirmation.
 */
class StrangerActivity : BaseActivity<BaseUIPresenter<BaseView>, BaseView>() {

    private lateinit var viewBinding: ActivityStrangerBinding
    private lateinit var adapter: StrangerAdapter

    override fun getLayoutResId(): Int = R.layout.activity_stranger

    override fun initViewBinding(view: View?) {
        // Throws if the framework passes a null root view, because the binding needs the inflated
        // layout.
        viewBinding = ActivityStrangerBinding.bind(view!!)
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.str_stranger)
        adapter = StrangerAdapter(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.multipleView.setImageViewResource(R.drawable.icon_no_content)
        viewBinding.multipleView.setNoticeText(R.string.no_content)
        viewBinding.multipleView.setRefreshVisible(false)
        // The handler lives in the companion object, so the activity is passed to it explicitly.
        viewBinding.clearUnreadMsgBtn.setOnClickListener { onClearUnreadClick(this, it) }
    }

    override fun initData() {
        load()
    }

    private fun load() {
        IMCore.getService(ConversationService::class.java)
            .getAllConversation(UserManager.getInstance().uid, object : ConversationCallback {
                override fun onResult(list: MutableList<Conversation>?) {
                    // A null result counts as an empty list, so the empty view shows and nothing
                    // else fails.
                    val strangers = list.orEmpty().filter { it.isHidden && !it.isRemoved }
                        .sortedByDescending { it.timestamp }
                    // Clearing before adding stops repeated loads, such as the one after clearing
                    // unread counts, from duplicating rows.
                    adapter.clear()
                    adapter.addAll(strangers)
                    viewBinding.multipleView.visibility = if (strangers.isEmpty()) View.VISIBLE else View.GONE
                }
            })
    }

    companion object {
        /** Asks before clearing the unread badges. */
        @JvmStatic
        fun onClearUnreadClick(activity: StrangerActivity, view: View) {
            val dialog = AppAlertDialog()
            dialog.setOnButtonClickListener { clearAllUnReadCount(activity) }
            dialog.showDialog(activity, Bundle().apply {
                putString("message", activity.getString(R.string.str_clear_unread_tips))
            })
        }

        /** Marks every conversation read and reloads the list. */
        @JvmStatic
        fun clearAllUnReadCount(activity: StrangerActivity) {
            IMCore.getService(ConversationService::class.java).clearAllUnReadCount()
            // Reloads right after asking for the clear, so the list shows whatever the service
            // returns at that moment.
            activity.load()
        }
    }
}
