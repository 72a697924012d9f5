package app.store

import billing.BillingLogPayload
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.repository.ProductRepo
import event.EventMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The store's cached offers and payment channels, which the popups and StoreServiceImpl read
 * without a request of their own. Each load keeps its answer here through its observer:
 * newUserProductList (the new-pack list and its first product), diamondWill, newUser, vipWill and
 * the payment ways. TickConsumer fills what is still missing; a recharge (9000/9001) reloads all.
 */
object ProductLoader {
    /** First product of /newUserProductList (the new-user pack). */
    var coinWillnessProduct: Product? = null

    /** First product of /newUser. */
    var newUserProduct: Product? = null

    /** First product of /diamondWill (the discounted coin offer). */
    var firstChargeProduct: Product? = null

    /** First product of /vipWill. */
    var vipProduct: Product? = null

    /** The whole /newUserProductList list; its sign "1"/"2" entries feed the new-user and first-charge VIP popups. */
    var diamondsList: MutableList<Product>? = null

    var paymentList: List<Payment>? = null

    fun loadCoinWillnessProduct() {
        ProductRepo.productService.getNewUserProductList(BillingLogPayload().toRequestBody())
            .compose(ProductRepo.forActivity(null))
            .subscribe(CoinWillnessCallback(null))
    }

    fun loadNewUserPackage() {
        ProductRepo.productService.getNewUserProducts(BillingLogPayload().toRequestBody())
            .compose(ProductRepo.forActivity(null))
            .subscribe(NewUserCallback(null))
    }

    fun loadFirstChargePackage() {
        ProductRepo.productService.getDiamondWillProducts(BillingLogPayload().toRequestBody())
            .compose(ProductRepo.forActivity(null))
            .subscribe(FirstChargeCallback(null))
    }

    fun loadVipProduct() {
        ProductRepo.productService.getVipWillProducts(BillingLogPayload().toRequestBody())
            .compose(ProductRepo.forActivity(null))
            .subscribe(VipWillCallback(null))
    }

    fun loadPaymentList() {
        ProductRepo.productService.getWaysProducts(BillingLogPayload().toRequestBody())
            .compose(ProductRepo.forActivity(null))
            .subscribe(PaymentListCallback(null))
    }

    /** After a recharge the offers a user may see change (a pack bought is gone), so all are loaded again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeEvent(event: EventMessage?) {
        when (event?.code) {
            9000, 9001 -> {
                loadCoinWillnessProduct()
                loadNewUserPackage()
                loadFirstChargePackage()
                loadVipProduct()
                loadPaymentList()
            }
        }
    }
}
