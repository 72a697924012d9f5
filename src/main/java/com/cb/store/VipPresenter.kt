/*
 * Loads the VIP purchase screen's data and passes it to the attached PaymentListView. Each list
 * request posts a BillingLogPayload with no fields added through ProductRepo. A repository
 * observer unwraps the response, and an anonymous callback forwards it with view?., so results
 * that arrive after the view is gone are dropped. start only loads the ad flag; the lists and the
 * location report are requested by the caller.
 */
package com.cb.store

import billing.BillingLogPayload
import app.product.PaymentListCallback
import app.product.ProductListCallback
import app.store.PaymentListObserver
import app.store.PaymentListView
import app.store.PopupProductListObserver
import app.store.StoreProductListObserver
import com.cb.base.framework.BaseUIPresenter
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AdsViewData
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.model.UserModel
import com.net.httpworker.repository.ProductRepo
import com.net.httpworker.repository.ReportRepo
import rx.ResponseObserver

class VipPresenter : BaseUIPresenter<PaymentListView>() {
    /**
     * Stays false until the first successful ad response with data.
     */
    var isShowAd: Boolean = false
    /**
     * Constructed with the presenter's lifecycle on the first getAdShow call.
     */
    private val userModel: UserModel by lazy {
        UserModel(lifecycle)
    }

    override fun start() {
        getAdShow()
    }

    /**
     * 当前地址
     */
    fun reportCallLocation() {
        ReportRepo.reportPageLocation("vip_buy", ReportCallback())
    }

    /**
     * Both outcomes are ignored, so the location report never changes the screen.
     */
    class ReportCallback : ResponseObserver<Any>() {
        public override fun onSuccess(baseResponse: BaseResponse<Any>?) {}
        public override fun onFailure(e: Throwable?) {}
    }

    fun getPayment() {
        val callback = object : PaymentListCallback() {
            override fun onResult(payments: List<Payment>?) {
                view?.onPaymentList(payments)
            }
        }
        val listener = PaymentListObserver(callback)
        val params = BillingLogPayload()
        ProductRepo.productService.getWaysProducts(params.toRequestBody()).compose(ProductRepo.forActivity(null)).subscribe(listener)
    }

    /**
     * popup页调用
     */
    fun getVipProductListForPopup() {
        // The popup and store variants differ only in endpoint and observer class; both deliver to
        // onVipProductList.
        val callback = object : ProductListCallback() {
            override fun onResult(products: List<Product>?) {
                view?.onVipProductList(products)
            }
        }
        val listener = PopupProductListObserver(callback)
        val params = BillingLogPayload()
        ProductRepo.productService.getVipPopupProducts(params.toRequestBody()).compose(ProductRepo.forActivity(null)).subscribe(listener)
    }

    /**
     * 商店页调用
     */
    fun getVipProductListForStore() {
        val callback = object : ProductListCallback() {
            override fun onResult(products: List<Product>?) {
                view?.onVipProductList(products)
            }
        }
        val listener = StoreProductListObserver(callback)
        val params = BillingLogPayload()
        ProductRepo.productService.getVipStoreProducts(params.toRequestBody()).compose(ProductRepo.forActivity(null)).subscribe(listener)
    }

    /**
     * vip 页面广告展示
     */
    fun getAdShow() {
        // Only isView is read. A null response or null data, like a failure, leaves isShowAd at
        // its previous value.
        userModel.loadAds("pay", object : ResponseObserver<AdsViewData>() {
            override fun onSuccess(baseResponse: BaseResponse<AdsViewData>?) {
                baseResponse?.data?.let {
                    isShowAd = it.isView
                }
            }

            override fun onFailure(e: Throwable?) {
                e?.printStackTrace()
            }

        });
    }

    override fun onDetach() {}
}
