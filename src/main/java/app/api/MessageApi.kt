package app.api

import com.library.common.http.BaseResponse
import com.net.httpworker.entity.UploadData

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Message API
 */
interface MessageApi {
    /**
     * Send message
     * @param body Message body
     */
    @POST("/v1/message/sendV1")
    fun sendMessage(@Body body: RequestBody?): Observable<BaseResponse<Any>>?

    /**
     * Upload message file
     * @param body Upload params
     */
    @POST("/v1/message/upload")
    fun uploadMessage(@Body body: MultipartBody?): Observable<BaseResponse<UploadData>>

    /**
     * Mark messages as read
     * @param body Request body
     */
    @POST("/v1/message/read")
    fun readMessage(@Body body: RequestBody?): Observable<BaseResponse<Any>>?
}
