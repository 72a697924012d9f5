package app.api

import com.library.common.http.BaseResponse
import com.net.httpworker.entity.PayOrderData
import com.net.httpworker.entity.PayResult

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Payment API
 */
interface PaymentApi {
    /**
     * Create payment
     * @param body Creation params
     */
    @POST("/v1/payment/pay")
    fun createPayment(@Body body: RequestBody?): Observable<BaseResponse<PayOrderData>>

    /**
     * Query Google payment
     * @param body Google purchase info
     */
    @POST("/v1/payment/query/google")
    fun queryGooglePayment(@Body body: RequestBody?): Observable<BaseResponse<PayResult>>

    /**
     * Query Paytm payment
     * @param body Paytm purchase info
     */
    @POST("/v1/payment/query/paytm")
    fun queryPaytmPayment(@Body body: RequestBody?): Observable<BaseResponse<PayResult>>

    /**
     * Query payment
     * @param body Query params
     */
    @POST("/v1/payment/query")
    fun queryPayment(@Body body: RequestBody?): Observable<BaseResponse<PayResult>>
}
