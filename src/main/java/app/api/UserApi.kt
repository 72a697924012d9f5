/*
 * Declares Retrofit endpoints for user account, profile, card, like, block, intimacy and
 * configuration requests, each sent as an HTTP POST whose payload the caller has already encoded
 * into an OkHttp RequestBody. Most methods return an RxJava Observable of BaseResponse wrapping
 * one entity type, so no request is sent until the caller subscribes. getProfileCall instead
 * returns a Retrofit Call for the same path, which the caller runs with execute or enqueue. Every
 * path starts with a slash, so Retrofit resolves it against the host root of the base URL and
 * drops any path segment the base URL carries.
 */
package app.api

import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AbConfig
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.AdsViewData
import com.net.httpworker.entity.AnchorCommentEntity
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.AnchorListData
import com.net.httpworker.entity.AppConfigData
import com.net.httpworker.entity.Block
import com.net.httpworker.entity.BlurMsgEntity
import com.net.httpworker.entity.CallRecordData
import com.net.httpworker.entity.DayBoxConfig
import com.net.httpworker.entity.DayBoxData
import com.net.httpworker.entity.FavLanguage
import com.net.httpworker.entity.IntimacyExplain
import com.net.httpworker.entity.IntimacyUser
import com.net.httpworker.entity.LevelData
import com.net.httpworker.entity.LikeVisitorData
import com.net.httpworker.entity.PlayHistoryEntity
import com.net.httpworker.entity.PwdData
import com.net.httpworker.entity.RecommendAnchorData
import com.net.httpworker.entity.ServiceData
import com.net.httpworker.entity.StoryRespond
import com.net.httpworker.entity.SystemConfigData
import com.net.httpworker.entity.UserData
import com.net.httpworker.entity.UserToken

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * User API
 */
interface UserApi {


    @POST("/v1/user/accountLogin")
    fun accountLogin(@Body body: RequestBody?): Observable<BaseResponse<UserData>>?
    @POST("/v1/user/socialLogin")
    fun socialLogin(@Body body: RequestBody?): Observable<BaseResponse<UserData>>?
    @POST("/v1/user/destroy")
    fun destroyUser(@Body body: RequestBody?): Observable<BaseResponse<Any>>
    @POST("/v1/user/pwd")
    fun getPwd(@Body body: RequestBody?): Observable<BaseResponse<PwdData>>
    @POST("/v1/user/token")
    fun getUserToken(@Body body: RequestBody?): Observable<BaseResponse<UserToken>>
    /**
     * The payload is parsed as Any, so callers get the BaseResponse envelope without a typed
     * result. The declared return is nullable, so Kotlin callers must handle null before
     * subscribing, as with the other methods declared with a trailing question mark.
     */
    @POST("/v1/user/update")
    fun updateUser(@Body body: RequestBody?): Observable<BaseResponse<Any>>?
    @POST("/v1/user/profile")
    fun getProfile(@Body body: RequestBody?): Observable<BaseResponse<AnchorData>>?
    @POST("/v1/user/profile")
    fun getProfileCall(@Body body: RequestBody?): Call<BaseResponse<AnchorData>>?

    @POST("/v1/user/language/set")
    fun setLanguage(@Body body: RequestBody?): Observable<BaseResponse<Any>>?
    @POST("/v1/user/language/getNew")
    fun getLanguageNew(@Body body: RequestBody?): Observable<BaseResponse<FavLanguage>>?

    @POST("/v1/user/system_setting")
    fun getSystemSetting(@Body body: RequestBody?): Observable<BaseResponse<SystemConfigData>>?

    @POST("/v1/user/account")
    fun getAccount(@Body body: RequestBody?): Observable<BaseResponse<AccountData>>?
    @POST("/v1/user/levels/config")
    fun getLevelsConfig(@Body body: RequestBody?): Observable<BaseResponse<LevelData>>?
    @POST("/v1/user/ad/view")
    fun reportAdView(@Body body: RequestBody?): Observable<BaseResponse<AdsViewData>>
    @POST("/v1/user/stay")
    fun recordStay(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    @POST("/v1/user/card/list_order")
    fun getCardOrderList(@Body body: RequestBody?): Observable<BaseResponse<PlayHistoryEntity>>
    @POST("/v1/user/card/no_thank")
    fun noThankCard(@Body body: RequestBody?): Observable<BaseResponse<Any>>
    /**
     * The unlock list and addCardOrder both parse BlurMsgEntity, so an add-order reply has the
     * same shape as the unlock list.
     */
    @POST("/v1/user/card/unlock_video_list")
    fun getUnlockVideoList(@Body body: RequestBody?): Observable<BaseResponse<BlurMsgEntity>>
    @POST("/v1/user/card/add_order")
    fun addCardOrder(@Body body: RequestBody?): Observable<BaseResponse<BlurMsgEntity>>

    /**
     * getLikeList and getLikeMeList hit sibling anchor-list paths and share LikeVisitorData, so
     * one entity type covers both lists.
     */
    @POST("/v1/anchor/list/like")
    fun getLikeList(@Body body: RequestBody?): Observable<BaseResponse<LikeVisitorData>>
    @POST("/v1/anchor/list/like_me")
    fun getLikeMeList(@Body body: RequestBody?): Observable<BaseResponse<LikeVisitorData>>

    /**
     * blockUser returns an untyped payload, checkBlock parses a Block entity, and getBlockList
     * reuses AnchorListData, the same type the anchor list endpoints return.
     */
    @POST("/v1/user/block")
    fun blockUser(@Body body: RequestBody?): Observable<BaseResponse<Any>>?


    @POST("/v1/user/block/check")
    fun checkBlock(@Body body: RequestBody?): Observable<BaseResponse<Block>>?

    @POST("/v1/user/ab/config")
    fun getAbConfig(@Body body: RequestBody?): Observable<BaseResponse<AbConfig>>?

    @POST("/v1/user/album/unlock")
    fun unlockAlbum(@Body body: RequestBody?): Observable<BaseResponse<Any>>?

    @POST("/v1/user/block/list")
    fun getBlockList(@Body body: RequestBody?): Observable<BaseResponse<AnchorListData>>?



    @POST("/v1/user/task/box_config")
    fun getDayBoxConfig(@Body body: RequestBody?): Observable<BaseResponse<DayBoxConfig>>?
    @POST("/v1/user/task/open_box")
    fun openDayBox(@Body body: RequestBody?): Observable<BaseResponse<DayBoxData>>?

    @POST("/v1/user/intimacy_explain")
    fun getIntimacyExplain(@Body body: RequestBody?): Observable<BaseResponse<IntimacyExplain>>
    /**
     * Posts to the v2 path, and its reply is parsed as IntimacyUser.
     */
    @POST("/v1/user/all_intimacy_user_v2")
    fun getAllIntimacyUsers(@Body body: RequestBody?): Observable<BaseResponse<IntimacyUser>>

    @POST("/v1/config/help")
    fun getHelpConfig(@Body body: RequestBody?): Observable<BaseResponse<ServiceData>>

    @POST("/v1/user/viplimit_check")
    fun checkVipLimit(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    @POST("/v1/profile/like")
    fun likeProfile(@Body body: RequestBody?): Observable<BaseResponse<Any>>?

    @POST("/v1/user/add_friends")
    fun addFriends(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * Despite the anchor-list path, the reply is parsed as RecommendAnchorData rather than
     * AnchorListData.
     */
    @POST("/v1/anchor/list/close_call")
    fun getCloseCallAnchors(@Body body: RequestBody?): Observable<BaseResponse<RecommendAnchorData>>

    /**
     * getUserInfo posts to a different path from the login calls but parses the same UserData
     * type.
     */
    @POST("/v1/user/info")
    fun getUserInfo(@Body body: RequestBody?): Observable<BaseResponse<UserData>>?

    @POST("/v1/user/view/pay")
    fun payForView(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * Takes a non-null body and posts to /v1/user/profile/marks, parsing AnchorCommentEntity. It
     * is separate from CallApi.markProfile, which posts to /v1/profile/mark/v3 and returns an
     * untyped payload.
     */
    @POST("/v1/user/profile/marks")
    fun markProfile(@Body body: RequestBody): Observable<BaseResponse<AnchorCommentEntity>>?

    @POST("/v1/user/profit")
    fun getProfitRecords(@Body body: RequestBody?): Observable<BaseResponse<CallRecordData>>
    @POST("/v1/user/fcmcode")
    fun updateFcmCode(@Body body: RequestBody?): Observable<BaseResponse<Any>>
    @POST("/v1/user/answer_script/v2")
    fun getAnswerScript(@Body body: RequestBody?): Observable<BaseResponse<StoryRespond>>

    /**
     * The reply is parsed as AppConfigData, and the nullable return again requires a null check
     * before subscribing.
     */
    @POST("/v1/config")
    fun getAppConfig(@Body body: RequestBody?): Observable<BaseResponse<AppConfigData>>?
}
