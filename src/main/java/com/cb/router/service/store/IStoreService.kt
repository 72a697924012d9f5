/*
 * Declares the store module's charge dialogs, each given a source code and an IStoreCallback for
 * the chosen product or the close. It also declares getters for offer products that may be absent,
 * the purchase record and a payment-in-progress check.
 */
package com.cb.router.service.store

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.net.httpworker.entity.Product

/**
 * The store module, found at "/store/service": charge dialogs, the cached offer products and the payment state.
 */
interface IStoreService : IProvider {
    fun showCoinChargeDialog(context: Context, source: Int, callback: IStoreCallback?)

    fun showVipChargeDialog(context: Context, source: Int, callback: IStoreCallback?)

    fun showVipWillingDialog(context: Context, source: Int, callback: IStoreCallback?)

    fun showDiamondWillingDialog(context: Context, source: Int, callback: IStoreCallback?)

    fun showFirstChargeVipDialog(context: Context, source: Int, callback: IStoreCallback?)

    fun showNewUserDialog(context: Context, source: Int, callback: IStoreCallback?)

    /**
     * Takes isShowAd instead of a source code. showPayInsufficientDialog below takes a String code
     * and no callback.
     */
    fun showInsufficientBalanceDialog(context: Context, isShowAd: Boolean, callback: IStoreCallback?)

    fun showPayInsufficientDialog(context: Context, code: String)

    /**
     * Nullable, so callers must handle the case where no first-charge product is available.
     */
    fun getFirstChargeProduct(): Product?

    fun getFirstChargeProductList(): MutableList<Product>?

    fun getWillingnessCoin(): Product?

    fun getWillingnessVip(): Product?

    fun showPurchaseRecord(context: Context)

    fun isInPayment(): Boolean

    fun getNewPackProduct(): Product?

    fun clearNewPkgProduct()

    fun showLeaveDialog(context: Context)

    fun delete()

    fun showCardPaymentDialog(context: Context)
}
