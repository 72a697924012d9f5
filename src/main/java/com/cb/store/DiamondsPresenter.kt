/*
 * Loads diamond-store products, payment methods, the account balance and the ad setting for a
 * ProductListView, and passes most results straight to the view. For the main store list,
 * getDiamondsList and getCoinWillProduct each post to their own LiveData and register it as a
 * source of diamondListMediatorLiveData. Each source feeds onDataChange, which counts arrivals,
 * gathers products in a shared buffer with willing products moved to the front, and publishes once
 * two lists have arrived. Both fetches must be issued before the merged list can appear, and the
 * mediator forwards values only while it has an active observer. start loads only the ad flag,
 * which is kept in a plain field and not in LiveData.
 */
package com.cb.store

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import billing.BillingLogPayload
import app.store.CoinWillnessCallback
import app.store.DiamondsListRetryCallback
import app.store.FirstChargeCallback
import app.store.NewUserCallback
import app.store.PaymentListCallback
import app.store.ProductListView
import app.store.VipProductListCallback
import listener.PaymentListListener
import listener.ProductListCallback
import com.cb.base.framework.BaseUIPresenter
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.AdsViewData
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.model.UserModel
import com.net.httpworker.repository.ProductRepo
import com.net.httpworker.repository.ReportRepo
import com.net.httpworker.repository.UserRepo
import rx.ResponseObserver

class DiamondsPresenter : BaseUIPresenter<ProductListView>() {
    /**
     * Receives the merged store list from onDataChange. Each value is a copy, so clearing dataList
     * afterwards leaves it intact.
     */
    val diamondListMediatorLiveData by lazy { MediatorLiveData<List<Product>>() }
    val diamondLiveData by lazy { MutableLiveData<List<Product>>() }
    /**
     * Set by getAdShow; it stays false until a reply with data arrives.
     */
    var isShowAd: Boolean = false

    val diamondForPopupLiveData by lazy { MutableLiveData<List<Product>>() }
    val willingProductLiveData by lazy { MutableLiveData<List<Product>>() }
    private val userModel: UserModel by lazy { UserModel(lifecycle) }

    /**
     * Number of source lists received since the last publish; it returns to 0 once it reaches two.
     */
    @Volatile
    private var count: Int = 0
    /**
     * Buffer that both sources share between publishes.
     */
    private val dataList = mutableListOf<Product>()
    val onDataChange =
        Observer<List<Product>> {
            // Empty lists still count as an arrival, so a store with no willing product still
            // publishes its list.
            count++
            if (it.isNotEmpty()) {
                it.forEach { data ->
                    if (data.isWillingProduct) {
                        // A flagged product goes to the front whatever the order of arrival. For
                        // example, store list A, B followed by willing W gives W, A, B, and W
                        // followed by A, B gives the same.
                        dataList.add(0, data)
                    } else {
                        dataList.add(data)
                    }
                }
            }
            // Resetting count and the buffer lets a later pair of arrivals build a new list.
            if (count == 2) {
                diamondListMediatorLiveData.value = dataList.toList()
                count = 0
                dataList.clear()
            }
        }


    /**
     * 充值意愿商品数据
     */
    fun getCoinWillProduct() {
        // An empty or null list skips the view item and the flag.
        ProductRepo.productService.getDiamondWillProducts(BillingLogPayload().toRequestBody())
            .compose(ProductRepo.forActivity(null))
            .subscribe(FirstChargeCallback(object : ProductListCallback {
                override fun onProductList(data: List<Product>?) {
                    view?.onCoinWillnessProduct(data?.firstOrNull())
                    // Only the first item is flagged, so onDataChange moves only that item to the
                    // front and appends any others.
                    data?.firstOrNull()?.isWillingProduct = true
                    // A null reply becomes an empty list, so it still counts as one of the two
                    // arrivals.
                    willingProductLiveData.value = data ?: ArrayList()
                    // From here on, each value of willingProductLiveData passes through
                    // onDataChange while the mediator is active.
                    diamondListMediatorLiveData.addSource(willingProductLiveData, onDataChange)
                }
            }))
    }

    fun getDiamondsList() {
        ProductRepo.productService.getDiamondStoreProducts(BillingLogPayload().toRequestBody())
            .compose(ProductRepo.forActivity(null))
            .subscribe(VipProductListCallback(object : ProductListCallback {
                override fun onProductList(data: List<Product>?) {
                    view?.onDiamondsList(data)
                    // A null reply is stored as an empty list and still counts as an arrival,
                    // although the view receives the original null.
                    diamondLiveData.value = data ?: ArrayList()
                    // Registers the store list as the second source of the merge.
                    diamondListMediatorLiveData.addSource(diamondLiveData, onDataChange)
                }
            }))
    }

    fun getFirstChargeData() {
        ProductRepo.productService.getNewUserProducts(BillingLogPayload().toRequestBody())
            .compose(ProductRepo.forActivity(null))
            .subscribe(NewUserCallback(object : ProductListCallback {
                override fun onProductList(data: List<Product>?) {
                    // An empty list passes null. Only the first item reaches the view.
                    view?.onFirstChargePackage(data?.firstOrNull())
                }
            }))
    }

    fun getDiamondsListForPopup() {
        ProductRepo.productService.getDiamondPopupProducts(BillingLogPayload().toRequestBody())
            .compose(ProductRepo.forActivity(null))
            .subscribe(DiamondsListRetryCallback(object : ProductListCallback {
                override fun onProductList(data: List<Product>?) {
                    // The same list goes to the view and to diamondForPopupLiveData, and it may be
                    // null.
                    view?.onDiamondsList(data)
                    diamondForPopupLiveData.value = data
                }
            }))
    }

    fun getNewUserPackData() {
        ProductRepo.productService.getNewUserProductList(BillingLogPayload().toRequestBody())
            .compose(ProductRepo.forActivity(null))
            .subscribe(CoinWillnessCallback(object : ProductListCallback {
                override fun onProductList(data: List<Product>?) {
                    // An empty list passes null. Only the first item reaches the view.
                    view?.onNewUserPackage(data?.firstOrNull())
                }
            }))
    }

    fun getPayment() {
        ProductRepo.productService.getWaysProducts(BillingLogPayload().toRequestBody())
            .compose(ProductRepo.forActivity(null))
            .subscribe(PaymentListCallback(object : PaymentListListener {
                override fun onPaymentList(data: List<Payment>?) {
                    // The list goes to the view unchanged, null included.
                    view?.onPaymentList(data)
                }
            }))
    }

    override fun start() {
        // Only the ad flag is loaded on start; product, payment and balance fetches wait for
        // callers.
        getAdShow()
    }

    fun getAdShow() {
        // Requests the ad setting for the "pay" page.
        userModel.loadAds("pay", object : ResponseObserver<AdsViewData>() {
            override fun onSuccess(response: BaseResponse<AdsViewData>?) {
                Log.i("DiamondsPresenter", "data:" + response?.data?.isView)
                response?.data?.let {
                    isShowAd = it.isView
                }
            }

            override fun onFailure(e: Throwable?) {
                e?.printStackTrace()
            }
        })
    }

    fun getDiamondsNum(activity: Activity?) {
        UserRepo.fetchAccount(activity, object : ResponseObserver<AccountData>() {
            override fun onSuccess(response: BaseResponse<AccountData>?) {
                // Only a successful reply reaches the view, and a missing diamonds value is shown
                // as 0. Failures are ignored.
                if (response != null && response.isSuccess) {
                    view?.onMyBalance(response.data?.diamonds ?: 0)
                }
            }

            override fun onFailure(e: Throwable?) {
            }
        })
    }

    fun reportCallLocation() {
        // Reports the "gold_buy" page location; ReportCallback only logs whether the report
        // succeeded.
        ReportRepo.reportPageLocation("gold_buy", ReportCallback())
    }

    /**
     * 打点上报回调类
     */
    class ReportCallback : ResponseObserver<Any>() {
        override fun onFailure(e: Throwable?) {
            Log.w("Diamonds", "data:onFailure")
        }

        override fun onSuccess(response: BaseResponse<Any>?) {
            Log.w("Diamonds", "data:onSuccess")
        }
    }

    override fun onDetach() {

    }
}
