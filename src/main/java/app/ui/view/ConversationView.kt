package app.ui.view

import chat.Conversation
import mvp.BaseView

/**
 * View contract for the conversation list. Both list callbacks may receive null.
 */
interface ConversationView : BaseView {

    /**
     * 获取会话列表
     * @param data 会话
     * */
    fun onIntimacyConversationList(data: MutableList<Conversation>?)

    /**
     * 删除会话
     * */
    fun onConversationDelete(conversations: MutableList<Conversation>?)

    /**
     * 收到亲密好友会话
     * @param conversation 会话
     * */
    fun onReceiveIntimacyFriendsConversation(
        conversation: Conversation
    )

    /**
     * 收到亲密超级会话
     * @param conversation 会话
     * */
    fun onReceiveIntimacySuperConversation(
        conversation: Conversation
    )
}
