package app.api

import com.library.common.http.BaseResponse
import com.net.httpworker.entity.ProgramList

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Program API
 */
interface ProgramApi {
    /**
     * Add program order
     * @param body Request body
     */
    @POST("/v1/user/program/add_order")
    fun addOrder(@Body body: RequestBody): Observable<BaseResponse<Any>>?

    /**
     * Add program order (n variant)
     * @param body Request body
     */
    @POST("/v1/user/program/add_order_n")
    fun addOrderN(@Body body: RequestBody): Observable<BaseResponse<Any>>?

    /**
     * Get program list
     * @param body Request body
     */
    @POST("/v1/anchor/list/program_guides")
    fun getProgramGuides(@Body body: RequestBody): Observable<BaseResponse<ProgramList>>?
}
