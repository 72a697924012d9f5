/*
 * Loads card-store data for a StoreView and exposes most results through lazily created LiveData
 * fields. Each fetch sends a new BillingLogPayload as its request body and hands the reply to a
 * callback that writes the result into one field for observers to read. Only the no-thank request
 * drives the view directly: a failed business reply passes its error code to parseErrorCode, which
 * may open a store, close a dialog, show an ad or open one of the charge dialogs. Neither start
 * nor onDetach does anything, so nothing is fetched until a caller asks.
 */
package com.cb.store

import androidx.lifecycle.MutableLiveData
import app.action.ActionHandler
import app.store.DiamondsListCallback
import app.store.PaymentListCallback
import app.store.StoreView
import listener.PaymentListListener
import listener.ProductListCallback
import billing.BillingLogPayload
import app.ui.routeAction
import com.cb.base.framework.BaseUIPresenter
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AdsViewData
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.UserData
import com.net.httpworker.model.UserModel
import com.net.httpworker.repository.ProductRepo
import rx.ResponseObserver

class CardsPresenter : BaseUIPresenter<StoreView>() {

    /**
     * Holds the popup card list exactly as DiamondsListCallback hands it over, so its value can be
     * null.
     */
    val carProductListLiveData by lazy { MutableLiveData<List<Product>>() }
    val paymentListLiveData by lazy { MutableLiveData<List<Payment>>() }
    val userLiveData by lazy { MutableLiveData<UserData>() }
    /**
     * Created on first use with this presenter's lifecycle; noThank, getAdShow and getUserInfo all
     * share this one instance.
     */
    private val userModel: UserModel by lazy { UserModel(lifecycle) }

    val isShowAd by lazy { MutableLiveData<Boolean>() }
    /**
     * The result only reaches carProductListLiveData; no view method is called from here.
     */
    fun getCardListForPop() {
        ProductRepo.productService.getCardPopupProducts(BillingLogPayload().toRequestBody())
            .compose(ProductRepo.forActivity(null))
            .subscribe(DiamondsListCallback(object : ProductListCallback {
                override fun onProductList(data: List<Product>?) {
                    carProductListLiveData.value = data
                }
            }))
    }

    /**
     * The four codes below get their own view call. Every code, those four included, still goes
     * through routeAction afterwards, so one code can trigger two view actions.
     */
    private fun parseErrorCode(errorCode: String) {
        when (errorCode) {
            "777" -> {
                view?.goVipStore()
            }
            "888" -> {
                view?.goDiamondStore()
            }
            "999" -> {
                view?.onDismissDialog()
            }

            "1000" -> {
                view?.onShowAd()
            }

        }
        // The view methods are reached only through view, so nothing happens if no view is
        // attached.
        errorCode.routeAction(object : ActionHandler {

            // showVipLimit and onNothing are left empty, so a code that maps to them has a visible
            // effect only if it also matched one of the four codes above.
            override fun showVipLimit() {
            }

            override fun onNothing() {
            }

            override fun showVipCharge() {
                view?.showVipChargeDialog()
            }

            override fun showCoinCharge() {
                view?.showCoinChargeDialog()
            }

            override fun showWillingVip() {
                view?.showWillingVip()
            }

            override fun showWillingDiamond() {
                view?.showWillingDiamond()
            }

            override fun showNewUserGift() {
                view?.showNewUser()
            }

            override fun showFirstChargeVip() {
                view?.showFirstChargeVip()
            }

            override fun showCardCharge() {
                view?.showCardCharge()
            }

            override fun showAdCard() {
                view?.showAdCard()
            }

            // This is the only handler that receives the code, and it passes the code to the view
            // unchanged.
            override fun showPayInsufficientDialog(code: String) {
                view?.showInsufficientBalance(code)
            }

            override fun viewAdVipDialog() {
                view?.viewAdVipDialog()
            }

            override fun viewAdCoinDialog() {
                view?.viewAdCoinDialog()
            }
        }
        )
    }

    /**
     * Fills paymentListLiveData with the payment methods, which may be null; the view is not
     * called here.
     */
    fun getPayment() {
        ProductRepo.productService.getWaysProducts(BillingLogPayload().toRequestBody())
            .compose(ProductRepo.forActivity(null))
            .subscribe(PaymentListCallback(object : PaymentListListener {
                override fun onPaymentList(data: List<Payment>?) {
                    paymentListLiveData.value = data
                }
            }))
    }

    /**
     * Only a reply whose isSuccess is false reaches parseErrorCode. A null reply, a successful
     * reply or a transport failure does nothing.
     */
    fun noThank() {
        userModel.subscribeWithCallback(
            userModel.userService.noThankCard(BillingLogPayload().toRequestBody()),
            userModel.lifecycle,
            object : ResponseObserver<Any>() {
                override fun onSuccess(response: BaseResponse<Any>?) {
                    response?.let {
                        if (!it.isSuccess) {
                            parseErrorCode(it.errorCode)
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                }
            })
    }

    /**
     * Nothing is loaded on start; callers trigger each fetch themselves.
     */
    override fun start() {

    }

    /**
     * Only a reply with non-null data updates isShowAd. A failure is printed and keeps the earlier
     * value, or no value if none was ever set.
     */
    fun getAdShow(pageType: String) {
        userModel.loadAds(pageType, object : ResponseObserver<AdsViewData>() {
            override fun onSuccess(response: BaseResponse<AdsViewData>?) {
                response?.data?.let {
                    isShowAd.value = it.isView
                }
            }

            override fun onFailure(e: Throwable?) {
                e?.printStackTrace()
            }
        })
    }

    fun getUserInfo() {
        userModel.getMineInfo(object : UserModel.ResultCallback2<Any> {
            override fun onResult(data: Any?) {
                // The callback's untyped result is cast to UserData before it is posted to
                // userLiveData.
                userLiveData.value = data as UserData
            }
        })
    }

    override fun onDetach() {


    }
}
