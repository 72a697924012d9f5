/*
 * Defines the callbacks a recharge-card screen implements: remote user info, like-count updates,
 * and the result of a card check. That result either hands over a video list or reports too few
 * cards. The purchase, VIP and ad prompts match MessageView's in name and parameters, except that
 * there is no non-paying-user dialog.
 */
package app.ui.view

import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.BlurMsgVideoEntity
import mvp.BaseView

/**
 * onCardEnough may receive a null list. updateLikeCount here takes no type argument, unlike
 * PlayHistoryView's.
 */
interface RechargeCardView : BaseView {

    /**
     * 用户信息
     * */
    fun onRemoteInfo(anchorData: AnchorData?)

    /**
     * 点赞加1
     * */
    fun updateLikeCount(id: Int, count: Int)

    /**
     * 卡次充足
     * @param videoList 视频列表
     * */
    fun onCardEnough(videoList: ArrayList<BlurMsgVideoEntity>?)

    /**
     * 卡次不足
     * */
    fun onCardNotEnough()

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
}
