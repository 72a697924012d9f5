package app.api

import com.library.common.http.BaseResponse
import com.net.httpworker.entity.ad.ViewConfig

import io.reactivex.Observable

import okhttp3.RequestBody

import http.Body
import http.Post

/**
 * Ads API
 */
interface AdApi {

    /**
     * Report ad event
     * @param body Report info
     */
    @Post("/v1/user/ad/report")
    fun reportAd(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * Get ad view config
     * @param body Request body
     */
    @Post("/v1/user/ad/viewConfig")
    fun getViewConfig(@Body body: RequestBody?): Observable<BaseResponse<ViewConfig>>
}
