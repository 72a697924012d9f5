package charge

import com.net.httpworker.entity.Product

/**
 * What a charge dialog tells its opener: the product the user goes on to buy, or that it closed.
 */
interface ChargeDialogListener {
    fun goCharge(product: Product)
    fun closeDialog()
}
