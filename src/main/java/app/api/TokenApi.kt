package app.api

import com.library.common.http.BaseResponse
import com.net.httpworker.entity.RtmcToken

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Token API
 */
interface TokenApi {
    /**
     * Get RTM token
     * @param body Request parameters
     */
    @POST("/v1/token/rtm")
    fun getRtmToken(@Body body: RequestBody?): Observable<BaseResponse<RtmcToken>>
}
