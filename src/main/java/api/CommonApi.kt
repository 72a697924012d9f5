package api

import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.ServiceData
import com.net.httpworker.entity.UPInfo

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Calls shared by several modules, reached through UserRepo and ReportRepo.
 */
interface CommonApi {
    /**
     * Get an anchor's profile
     * @param body Request body with be_like (the anchor's id)
     */
    @POST("/v1/user/profile")
    fun getAnchorData(@Body body: RequestBody?): Observable<BaseResponse<AnchorData>>

    /**
     * Get the account balance
     * @param body Request body
     */
    @POST("/v1/user/account")
    fun getAccountInfo(@Body body: RequestBody?): Observable<BaseResponse<AccountData>>

    /**
     * Report the page a purchase flow was reached from
     * @param body Request body with page_location
     */
    @POST("/v1/user/dataReport/pageLocation")
    fun reportLocation(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * Get the newest app version
     * @param body Request body
     */
    @POST("/v1/config/version")
    fun checkUpdate(@Body body: RequestBody?): Observable<BaseResponse<UPInfo>>

    /**
     * Get the customer service link
     * @param body Request body
     */
    @POST("/v1/config/help")
    fun getServiceLink(@Body body: RequestBody?): Observable<BaseResponse<ServiceData>>
}
