/*
 * Sorts IM conversations into intimacy tiers for a ConversationView. getIntimacyValueByType
 * fetches intimacy users over HTTP and stores each one's value in the cached IM user's extraMap
 * under "intimateValue". It then asks ConversationService for the conversations with those peers
 * and hands them to the view. After start registers with the event bus and the conversation-change
 * observer, each changed conversation is routed by that stored value to the friends or the super
 * callback. onDetach undoes both registrations, so the two calls are meant to be paired.
 */
package com.cb.im.presenter

import billing.BillingLogPayload
import callback.ConversationCallback
import callback.UserCallback
import event.EventMessage
import org.greenrobot.eventbus.Subscribe
import chat.Conversation
import chat.IMUser
import observer.ConversationListView
import app.ui.view.ConversationView
import user.UserManager
import com.cb.base.framework.BaseUIPresenter
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MsgServiceObserver
import com.cb.rtm.im.service.UserService
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.Block
import com.net.httpworker.entity.IntimacyUser
import com.net.httpworker.repository.UserRepo
import org.greenrobot.eventbus.ThreadMode
import rx.ResponseObserver

class FriendConversationPresenter : BaseUIPresenter<ConversationView>(), ConversationListView {

    override fun start() {
        registerEventBus()
        IMCore.instance
            .getService(MsgServiceObserver::class.java)
            .observerConversationChange(this, true)
    }

    /**
     * Both outcomes end in getIntimacyConversation. A failed request, or a response without data,
     * passes null, so the view still gets its onIntimacyConversationList callback, with null.
     */
    fun getIntimacyValueByType(requestType : String) {
        val payload = BillingLogPayload()
        payload.putField("request_type",requestType)
        UserRepo.userService
            .getAllIntimacyUsers(payload.toRequestBody())
            .compose(UserRepo.forActivity(null))
            ?.subscribe(object :
                ResponseObserver<IntimacyUser>() {
                override fun onSuccess(response: BaseResponse<IntimacyUser>?) {
                    val dataList = response?.data?.list
                    getIntimacyConversation(dataList)
                }

                override fun onFailure(e: Throwable?) {
                    getIntimacyConversation(null)
                }
            })
    }


    /**
     * Null or empty input reports null to the view and returns early. Otherwise the values are
     * cached first, so that later receiveConversation lookups can read them. Users that getUser
     * does not return are skipped here, but their ids still go into the peer query.
     */
    private fun getIntimacyConversation(dataList : List<IntimacyUser>?) {
        if (dataList == null || dataList.isEmpty()) {
            view?.onIntimacyConversationList(null)
            return
        }
        dataList.forEach {dataItem ->
            var user = IMCore.instance.getService(UserService::class.java).getUser(dataItem.anchor_id)
            if (user != null) {
                val userMap = user.extraMap
                userMap["intimateValue"] = dataItem.intimate_value
                IMCore.instance.getService(UserService::class.java).setUser(user)
            }
        }

        // Mapping each item to a one-element list and flattening gives one anchor_id per item in
        // input order, duplicates included.
        val peerIds = dataList.flatMap {
            mutableListOf(it.anchor_id)
        }.toMutableList()

        // The current user's uid is the owner side of the lookup, as in the block handler below.
        val toId = UserManager.instance().uid
        IMCore.instance
            .getService(ConversationService::class.java)
            .getConversationInPeerIds(toId, peerIds, object : ConversationCallback {
                override fun onResult(list: MutableList<Conversation>?) {
                    view?.onIntimacyConversationList(list)
                }
            })
    }

    override fun onDetach() {
        unRegisterEventBus()
        IMCore.instance
            .getService(MsgServiceObserver::class.java)
            .observerConversationChange(this, false)
    }

    /**
     * Delivered on the main thread. Only events with code 9015 are acted on, and their first
     * argument is expected to be a Block.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveZEvent(event: EventMessage?) {
        if (event == null) return

        if (event.code == 9015) { //拉黑和解除拉黑
            val block = event.args[0] as Block
            val conv = IMCore.instance
                .getService(ConversationService::class.java)
                .getConversation(UserManager.instance().uid, block.uid)
            conv?.blocked = block.block
            // Blocking also clears the unread count, while unblocking leaves it unchanged.
            if (block.block) {
                conv?.unreadCount = 0
            }
            // The updated conversation is saved and then re-routed, so the view can place it by
            // intimacy tier.
            IMCore.instance.getService(ConversationService::class.java).updateConversation(conv)
            if (conv != null) {
                onConversationChange(conv)
            }
        }
    }

    override fun onConversationChange(conversation: Conversation) {
        receiveConversation(conversation)
    }

    override fun onConversationDelete(list: MutableList<Conversation>) {
        view?.onConversationDelete(list)
    }

    /**
     * Reads the stored value asynchronously. For example, 50 goes to the friends callback and 100
     * or more goes to the super callback. A missing value reads as 0, and 0 or below triggers no
     * view call.
     */
    private fun receiveConversation(conv: Conversation) {
        // 检查是否为亲密聊天会话 或者 是否为超级聊天列表用户
        IMCore.instance
            .getService(UserService::class.java)
            .getUserInfo(conv.peerId, object : UserCallback{
                override fun onResult(user: IMUser?) {
                    val intimateValue = user?.extraMap?.get("intimateValue") as Int? ?: 0
                    // 特殊用户列表
                    if (intimateValue in 1 until 100) {
                        view?.onReceiveIntimacyFriendsConversation(conv)
                    } else if (intimateValue >= 100) {
                        view?.onReceiveIntimacySuperConversation(conv)
                    }
                }
            })
    }

}
