package app.api

import com.library.common.http.BaseResponse
import com.net.httpworker.entity.CallBaseInfo
import com.net.httpworker.entity.CallState
import com.net.httpworker.entity.DeductionData
import com.net.httpworker.entity.VideoChatEvaluate

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Call API
 */
interface CallApi {
    /**
     * Close call
     * @param body Close params
     */
    @POST("v2/call/close")
    fun closeCall(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * Check call status
     * @param channel Channel name
     */
    @GET("/v2/call/check")
    fun checkCall(@Query("channel_name") channel: String): Observable<BaseResponse<CallState>>

    /**
     * Stop call
     * @param body Stop params
     */
    @POST("v2/call/stop")
    fun stopCall(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * Accept call
     * @param body Accept params
     */
    @POST("v2/call/accept")
    fun acceptCall(@Body body: RequestBody?): Observable<BaseResponse<CallBaseInfo>>

    /**
     * Initiate call invite
     * @param body Invite params
     */
    @POST("v2/call/invited")
    fun inviteCall(@Body body: RequestBody?): Observable<BaseResponse<CallBaseInfo>>

    /**
     * Refuse call
     * @param body Refuse params
     */
    @POST("v2/call/refused")
    fun refuseCall(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * Cancel call
     * @param body Cancel params
     */
    @POST("v2/call/cancel")
    fun cancelCall(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * Rate call
     * @param body Rate params
     */
    @POST("/v1/profile/mark/v3")
    fun markProfile(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * Start call
     * @param body Start call params
     */
    @POST("/v2/call/start")
    fun startCall(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * Add call points
     * @param body Points params
     */
    @POST("v2/call/point")
    fun addCallPoint(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * Get call rating config
     * @param body Config params
     */
    @POST("/v1/profile/mark/config")
    fun getMarkConfig(@Body body: RequestBody?): Observable<BaseResponse<VideoChatEvaluate>>

    /**
     * Get call income
     * @param body Income params
     */
    @POST("/v2/call/income")
    fun getCallIncome(@Body body: RequestBody?): Observable<BaseResponse<DeductionData>>
}
