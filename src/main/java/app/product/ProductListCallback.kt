package app.product

import com.net.httpworker.entity.Product

/**
 * VipPresenter's handler of a VIP product list (popup or store); null when the request gave none.
 */
abstract class ProductListCallback {
    abstract fun onResult(products: List<Product>?)
}
