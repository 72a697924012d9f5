package app.api

import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.GiftsData

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Gift API
 */
interface GiftApi {
    /**
     * Get gift demand list
     * @param body Request body
     */
    @POST("/v1/gifts/demandList")
    fun getGiftDemandList(@Body body: RequestBody?): Observable<BaseResponse<GiftsData>>

    /**
     * Send gift demand
     * @param body Request body
     */
    @POST("/v1/gifts/sendDemand")
    fun sendGiftDemand(@Body body: RequestBody?): Observable<BaseResponse<AccountData>>
}
