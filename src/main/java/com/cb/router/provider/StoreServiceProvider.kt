/*
 * Wraps the routed store service as a singleton IStoreService. The implementation behind
 * "/store/service" is fetched once when the object is first used. Every overridden method except
 * init passes its arguments to it and returns its result unchanged. getSourceFromInt is the only
 * local logic, turning a numeric source code into a string label.
 */
package com.cb.router.provider

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import com.cb.router.service.store.IStoreCallback
import com.cb.router.service.store.IStoreService
import com.net.httpworker.entity.Product

object StoreServiceProvider: IStoreService {
    /**
     * Initialized with the object, so a null or mismatched route result throws on first access to
     * StoreServiceProvider rather than at a later call.
     */
    private val storeService: IStoreService = ARouterHelper.getInstance().build(
        "/store/service").navigation() as IStoreService

    override fun showCoinChargeDialog(context: Context, source: Int, callback: IStoreCallback?) {
        storeService.showCoinChargeDialog(context, source, callback)
    }

    override fun showVipChargeDialog(context: Context, source: Int, callback: IStoreCallback?) {
        storeService.showVipChargeDialog(context, source, callback)
    }

    override fun showVipWillingDialog(context: Context, source: Int, callback: IStoreCallback?) {
        storeService.showVipWillingDialog(context, source, callback)
    }

    override fun showDiamondWillingDialog(
        context: Context,
        source: Int,
        callback: IStoreCallback?
    ) {
        storeService.showDiamondWillingDialog(context, source, callback)
    }

    override fun showFirstChargeVipDialog(
        context: Context,
        source: Int,
        callback: IStoreCallback?
    ) {
        storeService.showFirstChargeVipDialog(context, source, callback)
    }

    override fun showNewUserDialog(context: Context, source: Int, callback: IStoreCallback?) {
        storeService.showNewUserDialog(context, source, callback)
    }

    /**
     * Unlike the other dialog methods, this one takes an ad flag in place of a source code and
     * passes it through in the same position.
     */
    override fun showInsufficientBalanceDialog(context: Context,isShowAd:Boolean, callback: IStoreCallback?) {
        storeService.showInsufficientBalanceDialog(context, isShowAd,callback)
    }

    override fun showPayInsufficientDialog(context: Context, code: String) {
        storeService.showPayInsufficientDialog(context, code)
    }

    /**
     * Maps codes 1 through 17 to fixed labels; for example, 3 gives "level_store" and 12 gives
     * "call_bulr_video", spelled as shown. Any other value, including 0, negatives and 18, gives
     * "unknown". It never touches storeService, yet calling it still initializes the object and so
     * performs the route lookup.
     */
    fun getSourceFromInt(source: Int): String {
        return when (source) {
            1 -> "chat"
            2 -> "call"
            3 -> "level_store"
            4 -> "store"
            5 -> "free_pay"
            6 -> "program"
            7 -> "new_pkg"
            8 -> "album_purchase"
            9 -> "constellation"
            10 -> "like_me"
            11 -> "gift"
            12 -> "call_bulr_video"
            13 -> "home"
            14 -> "match_gender"
            15 -> "chat_official_store"
            16 -> "video_recommend"
            17 -> "pay_insufficient"
            else -> "unknown"
        }
    }

    /**
     * Nullable results come straight from the delegate, and null is handed back to the caller as
     * is.
     */
    override fun getFirstChargeProduct(): Product? {
        return storeService.getFirstChargeProduct()
    }

    override fun getFirstChargeProductList(): MutableList<Product>? {
        return storeService.getFirstChargeProductList()
    }

    override fun getWillingnessCoin(): Product? {
        return storeService.getWillingnessCoin()
    }

    override fun getWillingnessVip(): Product? {
        return storeService.getWillingnessVip()
    }

    override fun showPurchaseRecord(context: Context) {
        storeService.showPurchaseRecord(context)
    }

    override fun isInPayment(): Boolean {
        return storeService.isInPayment()
    }

    override fun getNewPackProduct(): Product? {
        return storeService.getNewPackProduct()
    }

    override fun clearNewPkgProduct() {
        storeService.clearNewPkgProduct()
    }

    /**
     * Empty; the delegate was already fetched when the object was initialized and is not given
     * this context.
     */
    override fun init(context: Context?) {
    }

    override fun showLeaveDialog(context: Context) {
        storeService.showLeaveDialog(context)
    }

    override fun delete() {
        storeService.delete()
    }

    override fun showCardPaymentDialog(context: Context) {
        storeService.showCardPaymentDialog(context)
    }
}
