/*
 * Shows the recent-conversation list, with one header adapter for the official account's
 * conversation and one adapter for all other conversations, both stacked in a DelegateAdapter.
 * Conversation updates from the base class arrive through getRecentConversation,
 * onConversationChange, onConversationRemove and onDeleteConversation. Each of these routes the
 * official account's conversation to the header and everything else to conversationAdapter, then
 * reports the list adapter's item count to a parent MessageFragment. The adapters exist only after
 * initData, so updates that arrive earlier are dropped by the null checks. The fragment also shows
 * a prompt to enable notifications, plus a banner of message ads loaded in initData.
 */
package com.cb.buzzimkit.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.app.NotificationManagerCompat
import app.App
import callback.ConversationCallback
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.cb.buzzimkit.R
import com.cb.buzzimkit.adapter.BannerMsgAdAdapter
import com.cb.buzzimkit.adapter.ConversationAdapter
import com.cb.buzzimkit.adapter.ConversationHeaderAdapter
import com.cb.buzzimkit.databinding.FragmentJoganConversationBinding
import com.cb.buzzimkit.dialog.ClearConversationDialog
import com.cb.buzzimkit.dialog.MessageMoreFuncDialog
import com.cb.im.NotificationUtils
import com.cb.im.RecentConversationFragment
import com.cb.report.AnalyticsReporter
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import com.facebook.appevents.l_2
import com.library.common.http.BaseResponse
import com.library.common.user.ConfigCenter
import com.library.common.user.StatusManager
import com.net.httpworker.entity.AdsBean
import com.net.httpworker.entity.AdsData
import com.net.httpworker.model.CommonModel
import rx.ResponseObserver
import chat.Conversation
import user.UserManager
import time.TimeFormatter

class ConversationFragment : RecentConversationFragment() {

    /**
     * Created on first use and bound to this fragment's lifecycle, so the ad request in getAds is
     * tied to that lifecycle.
     */
    private val commonModel: CommonModel by lazy { CommonModel(lifecycle) }

    private var viewBinding: FragmentJoganConversationBinding? = null
    private var conversationHeaderAdapter: ConversationHeaderAdapter? = null
    private var bannerAdapter: BannerMsgAdAdapter? = null
    private var conversationAdapter: ConversationAdapter? = null
    private var delegateAdapter: DelegateAdapter? = null

    override fun getLayoutResId(): Int = R.layout.fragment_jogan_conversation

    override fun initViewBinding(view: View?) {
        viewBinding = view?.let { FragmentJoganConversationBinding.bind(it) }
    }

    companion object {
        // Opens the system notification settings of this app, falling back to the app details page
        private fun openNotificationSettings(view: View?) {
            NotificationUtils.instance
            val context: Context? = view?.context
            try {
                val intent = Intent()
                // If no activity handles this intent, startActivity throws and the catch opens the
                // app details page instead. When the context is null, neither branch starts
                // anything.
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                // From API 26 the platform's package extra is used, with app_uid alongside; older
                // versions get the app_package and app_uid extras instead.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context?.packageName)
                    intent.putExtra("app_uid", context?.applicationInfo?.uid)
                } else {
                    intent.putExtra("app_package", context?.packageName)
                    intent.putExtra("app_uid", context?.applicationInfo?.uid)
                }
                context?.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", context?.packageName, null)
                context?.startActivity(intent)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBinding?.banner?.setIndicator(viewBinding?.circleIndicater, false)
        // Sets the indicator's selected width to the value l_2.k returns for this context and 20f.
        viewBinding?.circleIndicater?.indicatorConfig?.setSelectedWidth(
            l_2.k(
                context,
                20f
            )
        )
        viewBinding?.banner?.addBannerLifecycleObserver(this)

        viewBinding?.multipleView?.setRefreshVisible(true)
        viewBinding?.multipleView?.setImageViewResource(R.drawable.icon_no_content)
        viewBinding?.multipleView?.setNoticeText(R.string.no_content)

        viewBinding?.btnOpenNotification?.setOnClickListener { openNotificationSettings(it) }

        // Stores the current TimeFormatter string under close_notify, which checkNotification
        // compares on each resume to keep the prompt hidden.
        viewBinding?.btnClose?.setOnClickListener {
            StatusManager.getInstance().prefs.putString(
                "close_notify", TimeFormatter.format(
                    System.currentTimeMillis()
                )
            )
            viewBinding?.openNotificationLayout?.visibility = View.GONE
        }

        // Starts with an empty list and is filled only when getAds receives a non-empty
        // msgBannerAds list.
        bannerAdapter = context?.let { BannerMsgAdAdapter(ArrayList(), it) }
        viewBinding?.banner?.setAdapter(bannerAdapter)
    }

    override fun initData() {
        super.initData()

        val linearLayoutHelper = context?.let { VirtualLayoutManager(it) }
        viewBinding?.recyclerView?.layoutManager = linearLayoutHelper

        conversationAdapter = context?.let { ConversationAdapter(it, officeAccount()) }
        conversationHeaderAdapter = context?.let { ConversationHeaderAdapter(it, officeAccount()) }

        delegateAdapter = DelegateAdapter(linearLayoutHelper)
        // The header adapter comes first, so its row sits above every conversation row.
        delegateAdapter?.setAdapters(arrayListOf(conversationHeaderAdapter, conversationAdapter).toList())
        viewBinding?.recyclerView?.adapter = delegateAdapter

        // header adapter 占一个位置
        conversationHeaderAdapter?.add(Conversation())

        // The adapters are already built here, so conversations that come back from the refresh
        // are not discarded by the null check in receiveConversationList.
        getAds()
        refreshRecentConversation()
        conversationAdapter?.setItemClickListener(object : ConversationAdapter.OnItemClickListener {
            override fun onConversationClicked(conversation: Conversation) {
                // Conversations whose type is "999" open StrangerActivity instead of a chat with
                // peer_id. The click is tracked in both cases.
                if (conversation.type == "999") {
                    val intent = Intent(context, StrangerActivity::class.java)
                    context?.startActivity(intent)
                } else {
                    context?.let { ChattingActivity.launch(it, conversation.peer_id) }
                }
                val params = mutableMapOf<String, Any>()
                params["source_page"] = "im_list_page_all"
                params["anchor_id"] = conversation.peer_id
                AnalyticsReporter.trackEvent("click_msg", params)
            }
        })
    }

    fun showMoreDialog() {
        val dialog = MessageMoreFuncDialog()
        // Every option reported by the dialog leads to the clear-conversation confirmation,
        // whatever the option is.
        dialog.setOptionClickListener { _ ->
            showClearConversationDialog()
        }
        dialog.showDialog(context, null)
    }

    private fun officeAccount(): String {
        return ConfigCenter.getInstance().getOfficeAccount()
    }

    override fun getRecentConversation(conversations: List<Conversation>?) {
        handleStrangerAndOffice(conversations)
        // The count passed on is the list adapter's item count only, so the header row is not
        // included.
        conversationAdapter?.itemCount?.let { updateParentUserNum(it) }
    }

    private fun handleStrangerAndOffice(conversations: List<Conversation>?) {
        Log.i("RecentPresenter", "handleStrangerAndOffice size:${conversations?.size}")
        val officialId: String = officeAccount()

        // Every conversation whose peer_id equals the official id is marked not hidden and not
        // removed, and the last such entry is the one kept. For example, with the list [A, O, B]
        // and official id O, the header gets O.
        val officialConversation: Conversation? = conversations?.filter {
            return@filter it.peer_id == officialId
        }?.onEach {
            it.isHidden = false
            it.isRemoved = false
        }?.lastOrNull()

        // 保存
        IMCore.instance.getService(ConversationService::class.java).updateConversation(officialConversation)

        // 官方账号
        if (officialConversation != null) {
            conversationHeaderAdapter?.updateOfficial(officialConversation)
        }

        // Removed entries and the official account are both left out. For example, [A removed, O,
        // B] yields [B].
        val dataList = conversations?.filter {
            return@filter !it.isRemoved && it.peer_id != officialId
        }?.toMutableList() ?: mutableListOf()

        // 展示到界面
        Log.i("RecentPresenter", "handleStrangerAndOffice size:${dataList.size}")
        Log.i("RecentPresenter", "handleStrangerAndOffice thread:${Thread.currentThread()}")
        receiveConversationList(dataList)
    }

    private fun receiveConversation(conversation: Conversation?) {
        if (conversation == null || conversationAdapter == null) {
            return
        }
        conversationAdapter?.addConversation(conversation)
        showOrHideNullLayout()
    }

    private fun handlerStranger() {
        IMCore.instance.getService(ConversationService::class.java).getAllConversation(UserManager.instance().uid, EmptyConversationCallback())
    }

    class EmptyConversationCallback : ConversationCallback {
        override fun onResult(list: MutableList<Conversation>?) {
        }
    }

    private fun receiveConversationList(conversations: List<Conversation>?) {
        Log.i("RecentPresenter", "receiveConversationList thread:${Thread.currentThread()} start")
        // With an empty list or no adapter yet, only the empty-view visibility is refreshed.
        if (conversations.isNullOrEmpty() || conversationAdapter == null) {
            showOrHideNullLayout()
            return
        }
        conversationAdapter?.addConversationList(conversations)
        showOrHideNullLayout()

        Log.i("RecentPresenter", "receiveConversationList thread:${Thread.currentThread()} end")
    }

    override fun onDeleteConversation(conversations: List<Conversation>?) {
        conversationAdapter?.removeConversation(conversations)
        conversationAdapter?.itemCount?.let { updateParentUserNum(it) }
    }

    public override fun onResume() {
        super.onResume()
        checkNotification()
        AnalyticsReporter.trackEvent("im_list_page", mutableMapOf("list_name" to "all"))
    }

    private fun checkNotification() {
        NotificationUtils.instance
        val flag = !NotificationManagerCompat.from(App.getContext()).areNotificationsEnabled() &&
                TimeFormatter.format(System.currentTimeMillis()) != StatusManager.getInstance().prefs.getString("close_notify", "")
        viewBinding?.openNotificationLayout?.visibility = if (flag) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Old conversations are deleted on pause only when the auto_clear_conversation preference
        // is true.
        autoClearConversationThan7()
        AnalyticsReporter.trackEvent("left_im_list_page", mutableMapOf("stay_duration" to stayDuration, "list_name" to "all"))

    }

    private fun autoClearConversationThan7() {
        val autoClear = StatusManager.getInstance().prefs.getBoolean("auto_clear_conversation", false)
        if (autoClear) {
            deleteThan7DayConversation()
        }
    }

    override fun onConversationChange(conversation: Conversation) {
        // The removal check comes first, so a removed official conversation is removed from the
        // list adapter by peer id rather than updated in the header.
        if (conversation.isRemoved) {
            removeConversation(conversation.peer_id)
        } else if (conversation.peer_id == officeAccount()) {
            conversationHeaderAdapter?.updateOfficial(conversation)
        } else {
            // Every non-official, non-removed change goes through addConversation, which is also
            // the path for conversations not yet in the list.
            receiveConversation(conversation)
        }
        conversationAdapter?.itemCount?.let { updateParentUserNum(it) }
    }

    override fun onConversationRemove(peerId: String?) {
        removeConversation(peerId)
        conversationAdapter?.itemCount?.let { updateParentUserNum(it) }
    }

    fun removeConversation(peerId: String?) {
        if (peerId != null) {
            conversationAdapter?.removeConversationByUserId(peerId)
        }
        showOrHideNullLayout()
    }

    private fun showClearConversationDialog() {
        val dialog = ClearConversationDialog()
        dialog.confirm = { deleteThan7DayConversation() }
        dialog.showDialog(context, null)
    }

    private fun showOrHideNullLayout() {
        // DelegateAdapter counts the rows of both child adapters, header included. While it is
        // null, the fallback of 1 keeps the empty view hidden.
        viewBinding?.multipleView?.visibility = if ((delegateAdapter?.itemCount ?: 1) > 0) View.GONE else View.VISIBLE
    }

    private fun updateParentUserNum(size: Int) {
        val parentFragment = parentFragment
        // Counts are forwarded only when this fragment is nested inside a MessageFragment;
        // otherwise they are ignored.
        if (parentFragment is MessageFragment) {
            parentFragment.updateAllUserNum(size)
        }
    }

    private fun getAds() {
        commonModel.loadAds(4, object : ResponseObserver<AdsData>() {
            override fun onSuccess(response: BaseResponse<AdsData>?) {
                // The banner container is hidden first and shown again only when the response
                // carries a non-empty msgBannerAds list. An empty list, a null list or a null
                // response leaves it hidden.
                viewBinding?.rlBanner?.visibility = View.GONE
                val msgBannerAds: List<AdsBean>? = response?.data?.msgBannerAds
                if (msgBannerAds.isNullOrEmpty()) {
                    viewBinding?.banner?.visibility = View.GONE
                } else {
                    viewBinding?.rlBanner?.visibility = View.VISIBLE
                    viewBinding?.banner?.visibility = View.VISIBLE
                    bannerAdapter?.updateList(msgBannerAds)
                }
            }

            // On failure, the banner views keep whatever visibility they already had.
            override fun onFailure(e: Throwable?) {

            }

        })
    }
}
