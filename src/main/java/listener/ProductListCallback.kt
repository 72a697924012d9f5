package listener

import com.net.httpworker.entity.Product

/**
 * Receives the product list of one store request; null when the request failed or had no data.
 */
interface ProductListCallback {
    fun onProductList(data: List<Product>?)
}
