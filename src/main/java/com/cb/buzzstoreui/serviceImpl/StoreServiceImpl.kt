/*
 * Exposes the store features behind the IStoreService interface by reading products cached in
 * ProductLoader, deciding from them and from the user type whether each purchase dialog may
 * appear, and opening those dialogs. Each dialog gets a small listener object that forwards its
 * charge and close events to the caller's optional IStoreCallback. delete and clearNewPkgProduct
 * reset cached products and start new loads. The getters read those same shared fields, so what
 * they return, and whether the gated dialogs show, depends on which loads have finished since the
 * last reset.
 */
package com.cb.buzzstoreui.serviceImpl

import android.content.Context
import android.os.Bundle

import app.action.ActivityHolder
import app.store.CoinWillnessCallback
import app.store.ProductLoader

import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.buzzstoreui.card.InsufficientBalanceDialog
import com.cb.buzzstoreui.card.PayInsufficientDialog
import com.cb.buzzstoreui.coin.CoinChargeDialog
import com.cb.buzzstoreui.coin.CoinWillingnessDialog
import com.cb.buzzstoreui.coin.FirstChargeDialog
import com.cb.buzzstoreui.coin.VipChargeWillingnessDialog
import com.cb.buzzstoreui.pay.NewWebPayActivity
import com.cb.buzzstoreui.pay.PaymentActivity
import com.cb.buzzstoreui.vip.VipChargeDialog
import com.cb.buzzstoreui.vip.VipWillingnessDialog
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.service.store.IStoreCallback
import com.cb.router.service.store.IStoreService
import com.net.httpworker.entity.Product
import com.net.httpworker.repository.ProductRepo

import user.UserManager
import appinfo.AppInfo
import charge.ChargeDialogListener
import billing.BillingLogPayload as ParamsBuilder

/**
 * The route path is the key under which ARouter resolves this implementation of IStoreService.
 */
@Route(path = "/store/service")
class StoreServiceImpl : IStoreService {

    /**
     * Nothing is prepared here, so no other method depends on init having been called.
     */
    override fun init(context: Context?) {}

    /**
     * The four cached products are nulled before any reload is requested, so until each load
     * finishes the matching getters return null and the dialogs gated on those products stay
     * hidden. The payment list is reloaded too but is not cleared first.
     */
    override fun delete() {
        ProductLoader.run {
            coinWillnessProduct = null
            newUserProduct = null
            firstChargeProduct = null
            vipProduct = null
            loadCoinWillnessProduct()
            loadNewUserPackage()
            loadFirstChargePackage()
            loadVipProduct()
            loadPaymentList()
        }
    }

    /**
     * Only coinWillnessProduct is cleared here, and the other cached products keep their values.
     * The request body comes from a fresh ParamsBuilder, and the response goes to a
     * CoinWillnessCallback built with a null argument.
     */
    override fun clearNewPkgProduct() {
        ProductLoader.coinWillnessProduct = null
        val listener = CoinWillnessCallback(null)
        ProductRepo.productService.getNewUserProductList(ParamsBuilder().toRequestBody())
            .compose(ProductRepo.forActivity(null))
            .subscribe(listener)
    }

    /**
     * Scans the activities tracked by ActivityHolder and returns true at the first PaymentActivity
     * or NewWebPayActivity. An empty list gives false.
     */
    override fun isInPayment(): Boolean {
        val activityList = ActivityHolder.getInstance().activities
        activityList.forEach {
            if (it is PaymentActivity || it is NewWebPayActivity) {
                return true
            }
        }
        return false
    }

    /**
     * The numeric origin is turned into a tagged source string, for example "home" becomes
     * "vip_home" if getSourceFromInt returns "home". The dialog opens only when the user type is
     * not 4 and vipProduct is loaded. Otherwise the method returns silently and the callback is
     * never invoked.
     */
    override fun showVipWillingDialog(context: Context, from: Int, callback: IStoreCallback?) {
        val source = StoreServiceProvider.getSourceFromInt(from)
        val realSource = "vip_$source"
        AppInfo.getInstance()
        val vipProduct = ProductLoader.vipProduct
        if (UserManager.getInstance().getUserType() != 4 && vipProduct != null) {
            val dialog = VipChargeWillingnessDialog()
            dialog.setChargeListener(object :
                VipWillingnessCallback(callback) {
            })
            dialog.showPopupWindow(context, realSource)
        }
    }

    /**
     * Unlike showVipWillingDialog, this opens the dialog with no product or user-type check.
     */
    override fun showVipChargeDialog(context: Context, from: Int, callback: IStoreCallback?) {
        val source = StoreServiceProvider.getSourceFromInt(from)
        val realSource = "vip_$source"
        AppInfo.getInstance()
        val dialog = VipChargeDialog()
        dialog.setChargeListener(object :
            VipChargeCallback(callback) {
        })
        dialog.showPopupWindow(context, realSource)
    }

    /**
     * The code reaches the dialog only through the Bundle under the key "code".
     */
    override fun showPayInsufficientDialog(context: Context, code: String) {
        AppInfo.getInstance()
        val dialog = PayInsufficientDialog()
        val bundle = Bundle()
        bundle.putString("code", code)
        dialog.showDialog(context, bundle)
    }

    /**
     * The dialog receives isShowAd through its Bundle. Its listener forwards only closeDialog, so
     * a charge request from this dialog never reaches the caller.
     */
    override fun showInsufficientBalanceDialog(
        context: Context,
        isShowAd: Boolean,
        callback: IStoreCallback?
    ) {
        AppInfo.getInstance()
        val dialog = InsufficientBalanceDialog()
        dialog.setChargeListener(object :
            InsufficientBalanceCallback(callback) {
        })
        val bundle = Bundle()
        bundle.putBoolean("isShowAd", isShowAd)
        dialog.showDialog(context, bundle)
    }

    /**
     * Shown only when firstChargeProduct is loaded and the user type is not 4. The source string
     * is prefixed with "vip_".
     */
    override fun showDiamondWillingDialog(context: Context, from: Int, callback: IStoreCallback?) {
        val source = StoreServiceProvider.getSourceFromInt(from)
        val realSource = "vip_$source"
        AppInfo.getInstance()
        val coinProduct = ProductLoader.firstChargeProduct
        if (UserManager.getInstance().getUserType() != 4 && coinProduct != null) {
            val dialog = CoinWillingnessDialog()
            dialog.setChargeListener(object :
                CoinWillingnessCallback(callback) {
            })
            dialog.showPopupWindow(context, realSource)
        }
    }

    /**
     * Reads firstChargeProduct, the same field that gates showDiamondWillingDialog.
     */
    override fun getWillingnessCoin(): Product? {
        return ProductLoader.firstChargeProduct
    }

    /**
     * Reads vipProduct, the same field that gates showVipWillingDialog.
     */
    override fun getWillingnessVip(): Product? {
        return ProductLoader.vipProduct
    }

    /**
     * Reads coinWillnessProduct, which both delete and clearNewPkgProduct set to null.
     */
    override fun getNewPackProduct(): Product? {
        return ProductLoader.coinWillnessProduct
    }

    /**
     * Returns the shared diamondsList itself, so changes made by the caller affect the list the
     * dialog methods below search.
     */
    override fun getFirstChargeProductList(): MutableList<Product>? {
        return ProductLoader.diamondsList
    }

    /**
     * Reads newUserProduct rather than an entry of diamondsList.
     */
    override fun getFirstChargeProduct(): Product? {
        return ProductLoader.newUserProduct
    }

    /**
     * The source string is prefixed with "coin_", and the dialog opens without any gating.
     */
    override fun showCoinChargeDialog(context: Context, from: Int, callback: IStoreCallback?) {
        val source = StoreServiceProvider.getSourceFromInt(from)
        val realSource = "coin_$source"
        AppInfo.getInstance()
        val dialog = CoinChargeDialog()
        dialog.setChargeListener(object :
            CoinChargeCallback(callback) {
        })
        dialog.showPopupWindow(context, realSource)
    }

    /**
     * Picks the first diamondsList entry whose sign is "2". For signs ["1", "2", "2"] it takes the
     * second element. A null or empty list, no match, or user type 4 means no dialog is shown.
     */
    override fun showFirstChargeVipDialog(context: Context, from: Int, callback: IStoreCallback?) {
        val source = StoreServiceProvider.getSourceFromInt(from)
        val realSource = "vip_$source"
        AppInfo.getInstance()
        val productList = ProductLoader.diamondsList
        if (!productList.isNullOrEmpty()) {
            val product = productList.firstOrNull { it.sign == "2" }
            if (UserManager.getInstance().getUserType() != 4 && product != null) {
                val dialog = VipWillingnessDialog()
                dialog.setChargeListener(object :
                    FirstChargeVipCallback(callback) {
                })
                dialog.showPopupWindow(context, realSource, product)
            }
        }
    }

    /**
     * Same lookup as showFirstChargeVipDialog but for sign "1", and without the user-type check.
     */
    override fun showNewUserDialog(context: Context, from: Int, callback: IStoreCallback?) {
        val source = StoreServiceProvider.getSourceFromInt(from)
        val realSource = "vip_$source"
        AppInfo.getInstance()
        val productList = ProductLoader.diamondsList
        if (!productList.isNullOrEmpty()) {
            val product = productList.firstOrNull { it.sign == "1" }
            if (product != null) {
                val dialog = FirstChargeDialog()
                dialog.setChargeListener(object :
                    NewUserCallback(callback) {
                })
                dialog.showPopupWindow(context, realSource, product)
            }
        }
    }

    /**
     * Does nothing, so callers get no dialog and no callback.
     */
    override fun showLeaveDialog(context: Context) {

    }

    /**
     * Does nothing, so no record screen is opened.
     */
    override fun showPurchaseRecord(context: Context) {

    }

    /**
     * The card payment UI is handled entirely by AppInfo.
     */
    override fun showCardPaymentDialog(context: Context) {
        AppInfo.getInstance().showCardPayment(context)
    }

    /**
     * Each listener class is open so that call sites can create anonymous subclasses of it. When
     * the wrapped callback is null, every event is dropped.
     */
    open class CoinChargeCallback(private val callback: IStoreCallback?) : ChargeDialogListener {
        override fun goCharge(product: Product) {
            callback?.goCharge(product)
        }

        override fun closeDialog() {
            callback?.closeDialog()
        }
    }

    open class CoinWillingnessCallback(
        private val callback: IStoreCallback?
    ) : ChargeDialogListener {
        override fun goCharge(product: Product) {
            callback?.goCharge(product)
        }

        override fun closeDialog() {
            callback?.closeDialog()
        }
    }

    open class FirstChargeVipCallback(private val callback: IStoreCallback?) : ChargeDialogListener {
        override fun goCharge(product: Product) {
            callback?.goCharge(product)
        }

        override fun closeDialog() {
            callback?.closeDialog()
        }
    }

    /**
     * goCharge is deliberately empty, so only closeDialog is forwarded for the
     * insufficient-balance dialog.
     */
    open class InsufficientBalanceCallback(
        private val callback: IStoreCallback?
    ) : ChargeDialogListener {
        override fun goCharge(product: Product) {}

        override fun closeDialog() {
            callback?.closeDialog()
        }
    }

    open class NewUserCallback(
        private val callback: IStoreCallback?
    ) : ChargeDialogListener {
        override fun goCharge(product: Product) {
            callback?.goCharge(product)
        }

        override fun closeDialog() {
            callback?.closeDialog()
        }
    }

    open class VipChargeCallback(
        private val callback: IStoreCallback?
    ) : ChargeDialogListener {
        override fun goCharge(product: Product) {
            callback?.goCharge(product)
        }

        override fun closeDialog() {
            callback?.closeDialog()
        }
    }

    /**
     * Forwards both events unchanged, the same as the other wrappers except
     * InsufficientBalanceCallback.
     */
    open class VipWillingnessCallback(
        private val callback: IStoreCallback?
    ) : ChargeDialogListener {
        override fun goCharge(product: Product) {
            callback?.goCharge(product)
        }

        override fun closeDialog() {
            callback?.closeDialog()
        }
    }
}
