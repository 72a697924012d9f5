/*
 * Wraps user endpoints of a lazily built UserApi. Each method packs its arguments into a
 * BillingLogPayload, turns it into a request body and hands the service call, the lifecycle and an
 * observer to the inherited subscribeWithCallback. Nested observer classes unwrap
 * BaseResponse.data into the small ResultCallback2 or BlockCallback interfaces, passing null on
 * failure. Blocking takes two steps: blockUser is followed by isUserBlocked, so the caller learns
 * the state from checkBlock.
 */
package com.net.httpworker.model

import android.util.Log
import androidx.lifecycle.Lifecycle
import app.api.UserApi
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AdsViewData
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.AnchorListData
import com.net.httpworker.entity.AppConfigData
import com.net.httpworker.entity.Block
import com.net.httpworker.entity.BlurMsgEntity
import com.net.httpworker.entity.FavLanguage
import com.net.httpworker.entity.SystemConfigData
import com.net.httpworker.entity.UserData
import billing.BillingLogPayload
import network.RetrofitClient
import rx.RequestBinder
import rx.ResponseObserver

class UserModel(var lifecycle: Lifecycle? = null) : RequestBinder() {
    val userService: UserApi by lazy {
        // Creates the shared client on first use
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.createService(UserApi::class.java)
    }

    fun loadAnchorList(page: Int, observer: ResponseObserver<AnchorListData>?) {
        val body = BillingLogPayload().apply {
            putField("page", page)
        }.toRequestBody()
        subscribeWithCallback(userService.getBlockList(body), lifecycle, observer)
    }

    /**
     * A uid of null or the text "null" sends no block_id. Any other uid must parse as an Int, so
     * "abc" throws NumberFormatException before any request is made.
     */
    fun blockUser(uid: String?, callback: BlockCallback?) {
        val body = BillingLogPayload().apply {
            if (uid != null && uid != "null") {
                putField("block_id", uid.toInt())
            }
        }.toRequestBody()
        // Whether the request succeeds or fails, the status is checked again via isUserBlocked.
        // The callback therefore receives the checkBlock result, not the block response.
        subscribeWithCallback(userService.blockUser(body), lifecycle,
            object : ResponseObserver<Any>() {
                override fun onFailure(e: Throwable?) {
                    isUserBlocked(uid, callback)
                    Log.i("ConversationFragment", "blockUser:onFailure")
                }

                override fun onSuccess(o: BaseResponse<Any>?) {
                    isUserBlocked(uid, callback)
                    Log.i("ConversationFragment", "blockUser:onSuccess")
                }
            })
    }


    /**
     * anchorId is written under both anchor_id and message_id. videoId and scoreStatus are added
     * only when non-null. scoreStatus must parse as an Int, so "5" becomes icon_type 5 while
     * "high" throws.
     */
    fun sendCard(
        anchorId: Int?, videoId: Int?, cardType: String,
        scoreStatus: String?, observer: ResponseObserver<BlurMsgEntity>
    ) {
        val body = BillingLogPayload().apply {
            putField("anchor_id", anchorId)
            putField("message_id", anchorId)
            if (videoId != null) {
                putField("video_id", videoId)
            }
            putField("card_type", cardType)

            if (scoreStatus != null) {
                putField("icon_type", scoreStatus.toInt())
            }
        }.toRequestBody()
        subscribeWithCallback(userService.addCardOrder(body), lifecycle, observer)


    }


    fun loadAds(page_type: String, observer: ResponseObserver<AdsViewData>?) {
        val body = BillingLogPayload().apply {
            putField("page_type", page_type)
        }.toRequestBody()
        subscribeWithCallback(userService.reportAdView(body), lifecycle, observer)
    }


    /**
     * The body comes from a payload with no fields, as in loadFavLanguage, getMineInfo and
     * loadSystemConfig.
     */
    fun loadAppConfig(observer: ResponseObserver<AppConfigData>?) {
        val body = BillingLogPayload().apply {
        }.toRequestBody()
        subscribeWithCallback(userService.getAppConfig(body), lifecycle, observer)
    }

    // 获取语言
    fun loadFavLanguage(observer: ResponseObserver<FavLanguage>?) {
        val body = BillingLogPayload().apply {
        }.toRequestBody()
        subscribeWithCallback(userService.getLanguageNew(body), lifecycle, observer)
    }

    /**
     * Turns the BaseResponse into the bare UserData for a ResultCallback2. It passes null on
     * failure or when the response or its data is null, and only logs diamonds.
     */
    class MineInfoCallback(val callback: ResultCallback2<UserData>?) :
        ResponseObserver<UserData>() {
        override fun onFailure(e: Throwable?) {
            Log.i("UserModel", "getMineInfo:" + e?.message)
            callback?.onResult(null)
        }

        override fun onSuccess(t: BaseResponse<UserData>?) {
            Log.i("UserModel", "getMineInfo:" + t?.data?.diamonds)
            callback?.onResult(t?.data)
        }
    }

    fun getMineInfo(callback: ResultCallback2<UserData>?) {
        val body = BillingLogPayload().apply {
        }.toRequestBody()
        subscribeWithCallback(userService.getUserInfo(body), lifecycle, MineInfoCallback(callback))
    }


    class AnchorCallback(val callback: ResultCallback2<AnchorData>?) :
        ResponseObserver<AnchorData>() {
        override fun onFailure(e: Throwable?) {
            callback?.onResult(null)
        }

        override fun onSuccess(t: BaseResponse<AnchorData>?) {
            callback?.onResult(t?.data)
        }

    }

    /**
     * The integer uid is sent under "be_like", the same key likeUser uses, to getProfile.
     */
    fun getAnchor(uid: Int, callback: ResultCallback2<AnchorData>?) {
        val body = BillingLogPayload().apply {
            putField("be_like", uid)
        }.toRequestBody()
        subscribeWithCallback(userService.getProfile(body), lifecycle, AnchorCallback(callback))
    }

    class UserIsBlockCallback(val uid: String?, val callback: BlockCallback?) :
        ResponseObserver<Block>() {
        override fun onFailure(e: Throwable?) {
            callback?.onResult(null)
            Log.i("ConversationFragment", "userIsBlock:onFailure")
        }

        override fun onSuccess(t: BaseResponse<Block>?) {
            // The Block is tagged with the requested uid before delivery, so the callback knows
            // which user it refers to. If data is null, the assignment is skipped and null is
            // delivered.
            t?.data?.uid = uid
            callback?.onResult(t?.data)
            Log.i("ConversationFragment", "userIsBlock:onSuccess:" + t?.data?.block)
            Log.i(
                "ConversationFragment",
                "userIsBlock:onSuccess:" + t?.data?.uid
            )
        }

    }

    /**
     * block_id follows the same rules as in blockUser, so both requests name the same user.
     */
    fun isUserBlocked(uid: String?, callback: BlockCallback?) {
        val body = BillingLogPayload().apply {
            if (uid != null && uid != "null") {
                putField("block_id", uid.toInt())
            }
        }.toRequestBody()
        subscribeWithCallback(
            userService.checkBlock(body),
            lifecycle,
            UserIsBlockCallback(uid, callback)
        )
    }

    fun loadSystemConfig(observer: ResponseObserver<SystemConfigData>?) {
        val body =
            BillingLogPayload().apply {
            }.toRequestBody()
        subscribeWithCallback(userService.getSystemSetting(body), lifecycle, observer)
    }

    fun likeUser(userId: String, source: String, observer: ResponseObserver<Any>?) {
        val body = BillingLogPayload().apply {
            // userId must be numeric text; toInt throws on anything else before the request is
            // sent.
            putField("be_like", userId.toInt())
            putField("source_page", source)
        }.toRequestBody()
        subscribeWithCallback(userService.likeProfile(body), lifecycle, observer)
    }

    fun setFavoriteLanguage(code: String, observer: ResponseObserver<Any>?) {
        val body =
            BillingLogPayload().apply {
                putField("favorite_language", code)
            }.toRequestBody()
        subscribeWithCallback(userService.setLanguage(body), lifecycle, observer)
    }

    /**
     * Because T is declared in, a ResultCallback2<Any> can be passed where a
     * ResultCallback2<UserData> is expected.
     */
    interface ResultCallback2<in T> {
        fun onResult(data: T?)
    }


    /**
     * Receives null when the status check fails.
     */
    interface BlockCallback {
        fun onResult(data: Block?)
    }




}
