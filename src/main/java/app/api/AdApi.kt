package app.api

import com.library.common.http.BaseResponse
import com.net.httpworker.entity.ad.ViewConfig

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Ads API
 */
interface AdApi {

    /**
     * Report ad event
     * @param body Report info
     */
    @POST("/v1/user/ad/report")
    fun reportAd(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * Get ad view config
     * @param body Request body
     */
    @POST("/v1/user/ad/viewConfig")
    fun getViewConfig(@Body body: RequestBody?): Observable<BaseResponse<ViewConfig>>
}
