/*
 * Declares the callbacks a live-room view receives on top of BaseView. They cover incoming chat
 * and broadcast data, results of sending gifts, likes, messages and orders, and requests to show
 * charge and offer dialogs. The interface sets no order of calls.
 */
package live.room.callback

import mvp.BaseView
import chat.ChatMessage
import com.net.httpworker.entity.BroadcastInfo
import com.net.httpworker.entity.GiftsBean
import com.net.httpworker.entity.ProgramList

interface LiveRoomListener : BaseView {
    /**
     * 新消息
     */
    fun onReceiveChannelMsg(msg: ChatMessage)

    /**
     * 赠送礼物
     */
    fun onSendGiftSuccess(
        trdNo: Int, type_sign: String?, amount: Int, balance: GiftsBean?
    )

    /**
     * 点赞主播
     */
    fun onLikeAnchor(flag: Boolean)

    /**
     * 发送文字
     */
    fun onSendMsgSuccess(msg: ChatMessage)

    /**
     * 余额不足
     */
    fun showPayInsufficientDialog(status: String)

    /**
     * 广播数据
     */
    fun onReceiveBroadInfo(msgList: List<BroadcastInfo?>)

    /**
     * Both the list and its entries are nullable, so implementers must handle a missing list as
     * well as null items.
     */
    fun onProgramList(programs: List<ProgramList?>?)

    /**
     * Success and failure come as separate calls; success always carries a non-null file id and
     * program, while the failure message may be null.
     */
    fun onPlaceOrderSuccess(fileId: String, program: ProgramList)
    fun onPlaceOrderFailure(msg: String?)


    fun viewAdVipDialog()

    fun viewAdCoinDialog()

    /**
     * 充值vip
     */
    fun showVipCharge()

    /**
     * 充值钻石
     */
    fun showCoinCharge()

    /**
     * 卡片用完
     */
    fun showCardCharge()

    /**
     * 是否还要买充值vip
     */
    fun showWillingVip()

    /**
     * 是否充值钻石
     */
    fun showWillingDiamond()

    fun showVipLimit()

    /**
     * 新用户赠送礼物弹框
     */
    fun showNewUserGift()

    /**
     * 首冲vip弹框
     */
    fun showFirstChargeVip()

    /**
     * 广告卡弹框
     */
    fun showAdCard()
}
