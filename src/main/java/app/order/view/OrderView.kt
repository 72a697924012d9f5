/*
 * Callbacks through which order logic updates the screen: program list delivery, order results,
 * and the various charge, ad and gift prompts.
 */
package app.order.view

import com.net.httpworker.entity.ProgramList
import mvp.BaseView

interface OrderView : BaseView {
    fun onProgramList(list: List<ProgramList>?)
    /**
     * Success carries the new order id along with the program that was ordered.
     */
    fun onPlaceOrderSuccess(orderId: String, program: ProgramList)
    fun onPlaceOrderFailure(err: String?)
    // 余额不足
    fun showPayInsufficientDialog(msg:String)
    // 观看广告弹窗
    fun viewAdCoinDialog()
    // 观看广告弹窗
    fun viewAdVipDialog()
    // 钻石商品引导弹窗
    fun showWillingDiamond()
    // 仅卡充
    fun showCardCharge()
    fun onNeedChargeVip()
    fun onNeedChargeCoin()
    fun showWillingVip()
    // 新人礼包
    fun showNewUserGift()
    // 首充vip弹窗
    fun showFirstChargeVip()

    fun showAdCard()
}
