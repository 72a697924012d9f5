package app.api

import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AdsData
import com.net.httpworker.entity.BroadcastEntity
import com.net.httpworker.entity.DisturbEntity
import com.net.httpworker.entity.HomeLabelData
import com.net.httpworker.entity.Prize
import com.net.httpworker.entity.SignInConfig

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Home API
 */
interface HomeApi {
    /**
     * Get home labels
     * @param appId App ID
     */
    @GET("/v1/index/labels")
    fun getLabels(@Query("app_id") appId: Int): Observable<BaseResponse<HomeLabelData>>?

    /**
     * Get signin configuration
     * @param body Request body
     */
    @POST("/v1/index/show")
    fun getSignInConfig(@Body body: RequestBody?): Observable<BaseResponse<SignInConfig>>?

    /**
     * Perform signin
     * @param body Request body
     */
    @POST("/v1/user/task/checkin")
    fun checkIn(@Body body: RequestBody?): Observable<BaseResponse<Prize>>?

    /**
     * Receive signin bonus
     * @param body Request body
     */
    @POST("/v1/user/task/checkin_receive")
    fun receiveCheckInReward(@Body body: RequestBody?): Observable<BaseResponse<Any>>?

    /**
     * Get advertisements
     * @param body Request body
     */
    @POST("/v1/adverts/list")
    fun getAds(@Body body: RequestBody?): Observable<BaseResponse<AdsData>>?

    /**
     * Update fbtroas data
     * @param body Request body
     */
    @PUT("/v1/user/fbtroas/update")
    fun updateFbtroas(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * Create inform
     * @param body Request body
     */
    @POST("/v1/user/inform/create")
    fun createInform(@Body body: RequestBody?): Observable<BaseResponse<Any>>?

    /**
     * Get broadcast list
     * @param body Request body
     */
    @POST("/v1/user/broadcast/list")
    fun getBroadcastList(@Body body: RequestBody?): Observable<BaseResponse<BroadcastEntity>>

    /**
     * Get disturb switch list
     * @param body Request body
     */
    @POST("/v1/message/switch/list")
    fun getDisturbSwitchList(@Body body: RequestBody?): Observable<BaseResponse<DisturbEntity>>

    /**
     * Update disturb switch
     * @param body Request body
     */
    @POST("/v1/message/switch/operation")
    fun updateDisturbSwitch(@Body body: RequestBody?): Observable<BaseResponse<DisturbEntity>>

    /**
     * Report user app list
     * @param body App list
     */
    @POST("/v1/user/dataReport/userAppList")
    fun reportUserApps(@Body body: RequestBody?): Observable<BaseResponse<Any>>
}
