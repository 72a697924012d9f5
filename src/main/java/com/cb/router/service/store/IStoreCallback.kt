package com.cb.router.service.store

import com.net.httpworker.entity.Product

/**
 * Events of a store dialog: a product chosen to buy, or the dialog closed.
 */
interface IStoreCallback {
    fun goCharge(product: Product)

    fun closeDialog()
}
