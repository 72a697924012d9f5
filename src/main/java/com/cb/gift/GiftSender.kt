/*
 * Sends a gift as a billing request and logs it for analytics. sendGift tags the gift with a fresh
 * UUID and builds a payload of recipient, gift, scene, trade type, time and count. It sends the
 * payload through GiftRepo on the schedulers set by SchedulerTransformer and passes the reply to a
 * RechargeCallback that wraps the caller's listener. getInstance shares one instance.
 */
package com.cb.gift

import com.cb.report.AnalyticsReporter
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.GiftsBean
import com.net.httpworker.repository.GiftRepo
import app.gift.GiftView
import app.gift.RechargeCallback
import app.gift.RechargeListener
import io.reactivex.Observable
import billing.BillingLogPayload
import scheduler.SchedulerTransformer
import java.util.UUID

class GiftSender {

    @JvmField
    var listener: GiftView?=null

    @JvmField
    var giftList: List<@JvmSuppressWildcards GiftsBean>?=null

    fun sendGift(anchorId: Int,giftNum:Int,giftsBean: GiftsBean,listener: RechargeListener) {

        val messageId = UUID.randomUUID().toString()
        // The same id goes on the bean passed to RechargeCallback and into the payload's
        // message_id.
        giftsBean.messageId = messageId
        //发送礼物请求
        val scene = giftsBean.scene
        val giftId = giftsBean.id
        val observer = RechargeCallback(listener, anchorId, giftsBean)
        val params = BillingLogPayload()
        params.putField("message_id", messageId)
        params.putField("dst_id", anchorId)
        params.putField("gift_id", giftId)
        params.putField("demand_scene", scene ?: "customer_send_gift")
        params.putField("trade_type", 16)
        // Whole seconds as a string: 12,345 ms becomes "12".
        params.putField("time", (System.currentTimeMillis() / 1000).toString())
        params.putField("amount", giftNum)
        val observable: Observable<BaseResponse<AccountData>> = GiftRepo.giftService.sendGiftDemand(params.toRequestBody())
        // The tracking below runs right after subscribing and does not wait for the reply, so it
        // records each attempt.
        observable.compose(SchedulerTransformer()).subscribe(observer)

        //发送礼物打点
        AnalyticsReporter.trackEvent("gift_drawer_send") { eventLog ->
            eventLog["dst_id"] = anchorId
            eventLog["gift_id"] = giftsBean.id
            eventLog["amount"] = giftNum
        }
    }

    companion object {

        private var instance: GiftSender? = null

        fun getInstance(): GiftSender {
            if (instance == null)
                instance = GiftSender()
            return instance!!
        }
    }
}
