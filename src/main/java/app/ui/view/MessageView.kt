/*
 * Defines what a chat screen must implement so a presenter can drive it. The screen receives
 * incoming messages, pages of history, the user's own and the remote user's details, and
 * friend-add results. It shows locked, blurred forms of image, text, video and contact-card
 * messages, and it is told of lock clicks and unlocks. It also shows a range of payment, VIP and
 * ad prompts.
 */
package app.ui.view

import chat.ChatMessage
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.BlurMsgEntity
import com.net.httpworker.entity.BlurMsgVideoEntity
import mvp.BaseView

/**
 * Several arguments can be null and implementers must handle that: history data, account, remote
 * info, blur entity and video list. In onMessageList, hasMore says whether older history can still
 * be fetched. updateGiftMessage and updateMessageStatus each pass the changed message.
 */
interface MessageView : BaseView {

    /**
     * 收到新消息
     * */
    fun onReceiveMessage(msg: ChatMessage)

    /**
     * 获取聊天记录
     * @param hasMore 是否还可以继续获取历史数据
     * @param data 数据源
     * */
    fun onMessageList(hasMore: Boolean, data: MutableList<ChatMessage>?)

    /**
     * 关闭页面
     * */
    fun closeUI()

    /**
     * 自身账号信息
     * */
    fun onMyAccountInfo(account: AccountData?)

    /**
     * 聊天对象信息
     * */
    fun onRemoteUserInfo(remoteInfo: AnchorData?)

    /**
     * 添加好友成功
     * */
    fun onAddFriendSuccess()

    /**
     * 解锁视频列表
     * */
    fun onUnlockVideoList(
        blurMsg: BlurMsgEntity?,
        selected: ChatMessage
    )

    /**
     * 显示模糊图片加锁UI
     * */
    fun showBlurImageView(messageItem: ChatMessage)

    /**
     * 显示模糊文字加锁UI
     * */
    fun showBlurTextView(messageItem: ChatMessage)

    /**
     * 显示模糊视频加锁UI
     * */
    fun showBlurVideoView(messageItem: ChatMessage, returnBlurMsgVideoList: ArrayList<BlurMsgVideoEntity>?)

    /**
     * 显示模糊聊天卡片UI
     * */
    fun showBlurContactInfoView(messageItem: ChatMessage)

    /**
     * 点击开锁
     * */
    fun onLockClick(type: String, messageId: String)

    /**
     * 解锁成功
     * */
    fun onUnlock()

    /**
     * 新用户大礼包
     * */
    fun showNewUserGift()

    /**
     * 首充vip
     * */
    fun showFirstChargeVip()

    /**
     * 充值弹窗
     * */
    fun showCoinChargeDialog()

    /**
     * vip金额不足弹窗
     * */
    fun showVipChargeDialog()

    /**
     * 付费异常或者付费金额不足
     * */
    fun showPayInsufficientDialog(msg: String)

    /**
     * 广告看钻石
     * */
    fun viewAdCoinDialog()

    /**
     * 广告看vip
     * */
    fun viewAdVipDialog()

    /**
     * 未充值用户付费弹窗
     * */
    fun showNonPayUserDialog()

    /**
     * 显示广告卡片
     * */
    fun showAdCard()

    /**
     * 显示充值卡片
     * */
    fun showCardCharge()

    /**
     * vip限制弹窗
     * */
    fun showVipLimit()

    /**
     * 引导使用钻石
     * */
    fun showWillingDiamond()

    /**
     * 引导vip
     * */
    fun showWillingVip()

    /**
     * 更新免费上限
     * */
    fun updateFreeLimit()

    /**
     * 更新礼物消息
     * */
    fun updateGiftMessage(newMessage: ChatMessage)

    /**
     * 更新消息状态
     * */
    fun updateMessageStatus(newMessage: ChatMessage)

}
