package app.api

import com.library.common.http.BaseResponse
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.ProductData

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Payment product API
 */
interface ProductApi {
    /**
     * Get diamond store products
     * @param body Request parameters
     */
    @POST("/v1/payment/product/diamondStore")
    fun getDiamondStoreProducts(@Body body: RequestBody?): Observable<BaseResponse<ProductData>>

    /**
     * Get VIP store products
     * @param body Request parameters
     */
    @POST("/v1/payment/product/vipStore")
    fun getVipStoreProducts(@Body body: RequestBody?): Observable<BaseResponse<ProductData>>

    /**
     * Get new user product list
     * @param body Request parameters
     */
    @POST("/v1/payment/product/newUserProductList")
    fun getNewUserProductList(@Body body: RequestBody?): Observable<BaseResponse<ProductData>>

    /**
     * Get VIP popup products
     * @param body Request parameters
     */
    @POST("/v1/payment/product/vipPopup")
    fun getVipPopupProducts(@Body body: RequestBody?): Observable<BaseResponse<ProductData>>

    /**
     * Get diamond popup products
     * @param body Request parameters
     */
    @POST("/v1/payment/product/diamondPopup")
    fun getDiamondPopupProducts(@Body body: RequestBody?): Observable<BaseResponse<ProductData>>

    /**
     * Get diamond will products
     * @param body Request parameters
     */
    @POST("/v1/payment/product/diamondWill")
    fun getDiamondWillProducts(@Body body: RequestBody?): Observable<BaseResponse<ProductData>>

    /**
     * Get card popup products
     * @param body Request parameters
     */
    @POST("/v1/payment/product/CardPopup")
    fun getCardPopupProducts(@Body body: RequestBody?): Observable<BaseResponse<ProductData>>

    /**
     * Get new user products
     * @param body Request parameters
     */
    @POST("/v1/payment/product/newUser")
    fun getNewUserProducts(@Body body: RequestBody?): Observable<BaseResponse<ProductData>>

    /**
     * Get VIP will products
     * @param body Request parameters
     */
    @POST("/v1/payment/product/vipWill")
    fun getVipWillProducts(@Body body: RequestBody?): Observable<BaseResponse<ProductData>>

    /**
     * Get the payment ways (the list of payment channels)
     * @param body Request parameters
     */
    @POST("/v1/payment/product/ways")
    fun getWaysProducts(@Body body: RequestBody?): Observable<BaseResponse<MutableList<Payment>>>

    /**
     * Get payment tasks
     * @param body Request parameters
     */
    @POST("/v1/payment/task/find")
    fun findPaymentTask(@Body body: RequestBody?): Observable<BaseResponse<ProductData>>

    /**
     * Record diamond popup times
     * @param body Request parameters
     */
    @POST("/v1/payment/product/diamondPopupTimes")
    fun recordDiamondPopupTimes(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * Record VIP popup times
     * @param body Request parameters
     */
    @POST("/v1/payment/product/vipPopupTimes")
    fun recordVipPopupTimes(@Body body: RequestBody?): Observable<BaseResponse<Any>>
}
