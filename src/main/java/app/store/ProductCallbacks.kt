package app.store

import com.library.common.http.BaseResponse
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.ProductData
import listener.PaymentListListener
import listener.ProductListCallback
import rx.ResponseObserver

/**
 * Observer of one product-list request: keeps what ProductLoader caches of it, then hands the list
 * (null on failure or an unsuccessful answer) to the listener, if any.
 */
abstract class ProductListObserver(private val listener: ProductListCallback?) : ResponseObserver<ProductData>() {
    open fun keep(list: List<Product>?) {}

    override fun onSuccess(t: BaseResponse<ProductData>?) {
        val list = if (t != null && t.isSuccess) t.data?.list else null
        keep(list)
        listener?.onProductList(list)
    }

    override fun onFailure(e: Throwable?) {
        listener?.onProductList(null)
    }
}

/** /newUserProductList: the new-pack list and its first product. */
class CoinWillnessCallback(listener: ProductListCallback?) : ProductListObserver(listener) {
    override fun keep(list: List<Product>?) {
        if (list != null) {
            ProductLoader.diamondsList = list.toMutableList()
            ProductLoader.coinWillnessProduct = list.firstOrNull()
        }
    }
}

/** /diamondWill: the discounted coin offer. */
class FirstChargeCallback(listener: ProductListCallback?) : ProductListObserver(listener) {
    override fun keep(list: List<Product>?) {
        if (list != null) ProductLoader.firstChargeProduct = list.firstOrNull()
    }
}

/** /newUser: the new-user product. */
class NewUserCallback(listener: ProductListCallback?) : ProductListObserver(listener) {
    override fun keep(list: List<Product>?) {
        if (list != null) ProductLoader.newUserProduct = list.firstOrNull()
    }
}

/** /vipWill: the VIP offer. */
class VipWillCallback(listener: ProductListCallback?) : ProductListObserver(listener) {
    override fun keep(list: List<Product>?) {
        if (list != null) ProductLoader.vipProduct = list.firstOrNull()
    }
}

/** /diamondStore: the store's list, nothing cached. */
class VipProductListCallback(listener: ProductListCallback?) : ProductListObserver(listener)

/** /diamondPopup: the coin popup's list, nothing cached. */
class DiamondsListRetryCallback(listener: ProductListCallback?) : ProductListObserver(listener)

/** /CardPopup: the chat-card products, nothing cached. */
class DiamondsListCallback(listener: ProductListCallback?) : ProductListObserver(listener)

/**
 * Observer of /v1/payment/product/ways: keeps the channels in ProductLoader.paymentList and hands
 * them to the listener (null on failure).
 */
class PaymentListCallback(private val listener: PaymentListListener?) : ResponseObserver<MutableList<Payment>>() {
    override fun onSuccess(t: BaseResponse<MutableList<Payment>>?) {
        val list = if (t != null && t.isSuccess) t.data else null
        if (list != null) ProductLoader.paymentList = list
        listener?.onPaymentList(list)
    }

    override fun onFailure(e: Throwable?) {
        listener?.onPaymentList(null)
    }
}

/** VipPresenter's observer of the payment ways. */
class PaymentListObserver(private val callback: app.product.PaymentListCallback) : ResponseObserver<MutableList<Payment>>() {
    override fun onSuccess(t: BaseResponse<MutableList<Payment>>?) {
        callback.onResult(if (t != null && t.isSuccess) t.data else null)
    }

    override fun onFailure(e: Throwable?) {
        callback.onResult(null)
    }
}

/** VipPresenter's observer of a VIP product list (/vipPopup or /vipStore). */
open class VipListObserver(private val callback: app.product.ProductListCallback) : ResponseObserver<ProductData>() {
    override fun onSuccess(t: BaseResponse<ProductData>?) {
        callback.onResult(if (t != null && t.isSuccess) t.data?.list else null)
    }

    override fun onFailure(e: Throwable?) {
        callback.onResult(null)
    }
}

class PopupProductListObserver(callback: app.product.ProductListCallback) : VipListObserver(callback)

class StoreProductListObserver(callback: app.product.ProductListCallback) : VipListObserver(callback)
