package app.store

import io.reactivex.functions.Consumer
import user.UserManager

/**
 * StoreModuleInitializer's 15-second tick: while a user is signed in, loads whichever of
 * ProductLoader's caches is still empty, so the popups find their products.
 */
object TickConsumer : Consumer<Long> {
    override fun accept(tick: Long) {
        if (!UserManager.getInstance().isLogin()) return
        with(ProductLoader) {
            if (coinWillnessProduct == null) loadCoinWillnessProduct()
            if (newUserProduct == null) loadNewUserPackage()
            if (firstChargeProduct == null) loadFirstChargePackage()
            if (vipProduct == null) loadVipProduct()
            if (paymentList.isNullOrEmpty()) loadPaymentList()
        }
    }
}
