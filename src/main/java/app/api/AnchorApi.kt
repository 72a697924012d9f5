package app.api

import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AnchorListData
import com.net.httpworker.entity.CountryData
import com.net.httpworker.entity.RankData
import com.net.httpworker.entity.SayHiData

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Anchor API
 */
interface AnchorApi {
    /**
     * Get anchor list v4
     * @param body Request body
     */
    @POST("/v1/anchor/list/v4")
    fun getAnchorListV4(@Body body: RequestBody?): Observable<BaseResponse<AnchorListData>>?

    /**
     * Get anchor list v3
     * @param body Request body
     */
    @POST("/v1/anchor/list/v3")
    fun getAnchorListV3(@Body body: RequestBody?): Observable<BaseResponse<AnchorListData>>?

    /**
     * Get anchor list card
     * @param body Request body
     */
    @POST("/v1/anchor/list_card/v1")
    fun getAnchorListCard(@Body body: RequestBody?): Observable<BaseResponse<AnchorListData>>?

    /**
     * Get income ranking
     * @param body Request body
     */
    @POST("/v1/anchor/list/income_ranking")
    fun getIncomeRanking(@Body body: RequestBody?): Observable<BaseResponse<RankData>>

    /**
     * Get recharge list
     * @param body Request body
     */
    @POST("/v1/user/recharge/list")
    fun getRechargeList(@Body body: RequestBody?): Observable<BaseResponse<RankData>>

    /**
     * Get language list
     * @param appId App ID
     */
    @GET("/v1/index/languages")
    fun getLanguages(@Query("app_id") appId: Int): Observable<BaseResponse<CountryData>>?

    /**
     * Get say hi
     * @param body Request body
     */
    @POST("/v1/anchor/index/say_hi")
    fun getSayHi(@Body body: RequestBody?): Observable<BaseResponse<SayHiData>>?

    /**
     * Say hi
     * @param body Request body
     */
    @POST("/v1/anchor/index/say_hi_do")
    fun sendSayHi(@Body body: RequestBody): Observable<BaseResponse<Any>>
}
