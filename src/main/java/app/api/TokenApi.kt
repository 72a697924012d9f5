package app.api

import com.library.common.http.BaseResponse
import com.net.httpworker.entity.RtmcToken

import io.reactivex.Observable

import okhttp3.RequestBody

import http.Body
import http.Post

/**
 * Token API
 */
interface TokenApi {
    /**
     * Get RTM token
     * @param body Request parameters
     */
    @Post("/v1/token/rtm")
    fun getRtmToken(@Body body: RequestBody?): Observable<BaseResponse<RtmcToken>>
}
