package app.api

import com.library.common.http.BaseResponse
import com.net.httpworker.entity.PayOrderData
import com.net.httpworker.entity.PayResult

import io.reactivex.Observable

import okhttp3.RequestBody

import http.Body
import http.Post

/**
 * Payment API
 */
interface PaymentApi {
    /**
     * Create payment
     * @param body Creation params
     */
    @Post("/v1/payment/pay")
    fun createPayment(@Body body: RequestBody?): Observable<BaseResponse<PayOrderData>>

    /**
     * Query Google payment
     * @param body Google purchase info
     */
    @Post("/v1/payment/query/google")
    fun queryGooglePayment(@Body body: RequestBody?): Observable<BaseResponse<PayResult>>

    /**
     * Query Paytm payment
     * @param body Paytm purchase info
     */
    @Post("/v1/payment/query/paytm")
    fun queryPaytmPayment(@Body body: RequestBody?): Observable<BaseResponse<PayResult>>

    /**
     * Query payment
     * @param body Query params
     */
    @Post("/v1/payment/query")
    fun queryPayment(@Body body: RequestBody?): Observable<BaseResponse<PayResult>>
}
