package app.api

import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.GiftsData

import io.reactivex.Observable

import okhttp3.RequestBody

import http.Body
import http.Post

/**
 * Gift API
 */
interface GiftApi {
    /**
     * Get gift demand list
     * @param body Request body
     */
    @Post("/v1/gifts/demandList")
    fun getGiftDemandList(@Body body: RequestBody?): Observable<BaseResponse<GiftsData>>

    /**
     * Send gift demand
     * @param body Request body
     */
    @Post("/v1/gifts/sendDemand")
    fun sendGiftDemand(@Body body: RequestBody?): Observable<BaseResponse<AccountData>>
}
