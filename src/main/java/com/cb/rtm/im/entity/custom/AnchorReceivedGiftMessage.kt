/*
 * Represents a received gift as a chat message of type 17 that is saved to the database. parseJson
 * unwraps gift_content and reads the gift fields, plus stay_time and effect_img from an optional
 * nested dynamic object. toJson builds the same shape, with gift_content as a nested object.
 * toGiftBean copies the fields into a GiftsBean and its Dynamic for code that works with gift
 * beans.
 */
package com.cb.rtm.im.entity.custom

import androidx.annotation.Keep
import config.AppConfig
import com.net.httpworker.entity.Dynamic
import com.net.httpworker.entity.GiftsBean
import org.json.JSONException
import org.json.JSONObject
import chat.MessageContent

@Keep
class AnchorReceivedGiftMessage : MessageContent() {
    var id: Long? = 0L
    var name: String? = null
    var mid_pic: String? = null
    var state: Int? = 0
    var sortv: Int = 0
    var price: Int = 0
    var pallocate: Double = 0.0
    var app_id: Int = 0
    var created_at: String? = null
    var updated_at: String? = null
    /**
     * parseJson uses the same value, 1, when count is missing.
     */
    var count: Int = 1
    /**
     * This default of 3 lasts only until parseJson runs. A payload with no dynamic object sets it
     * to 0.
     */
    var stay_time: Int = 3
    var effect_img: String? = null
    var receive_message_id : String? = ""


    override fun identity(): Int {
        return 17
    }

    override fun appId(): Int {
        return AppConfig.APP_ID
    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun parseJson(json: String?) {
        try {
            val jsonObj = JSONObject(json)
            // optString returns gift_content as text whether it is a string or a nested object, so
            // the next line parses both forms. A missing key gives an empty string, which throws
            // JSONException and leaves every field unchanged.
            val giftArray = jsonObj.optString("gift_content", "")
            val image = JSONObject(giftArray)

            // optLong gives 0 when id is missing.
            id = image.optLong("id")
            name = image.optString("name", "")
            mid_pic = image.optString("mid_pic", "")
            state = image.optInt("state", 0)
            sortv = image.optInt("sortv", 0)
            price = image.optInt("price", 0)
            pallocate = image.optDouble("pallocate", 0.0)
            // Without app_id the fallback is appId(), the application id.
            app_id = image.optInt("app_id", appId())
            created_at = image.optString("created_at", "")
            updated_at = image.optString("updated_at", "")
            count = image.optInt("count", 1)
            // The fallback is the current value, so when the key is absent any receive_message_id
            // set before parsing is kept.
            receive_message_id = image.optString("receive_message_id", receive_message_id)

            val dy = image.optJSONObject("dynamic")
            // If dynamic is missing or not an object, stay_time becomes 0 and effect_img becomes
            // an empty string.
            stay_time = dy?.optInt("stay_time", 0) ?: 0
            effect_img = dy?.optString("effect_img", "") ?: ""
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun toGiftBean(): GiftsBean {
        val giftsBean = GiftsBean()
        val dy = Dynamic()
        // toInt narrows the Long to an Int by keeping its low 32 bits, and null becomes 0. count
        // and receive_message_id are not copied into the bean.
        giftsBean.id = id?.toInt() ?: 0
        giftsBean.name = name
        giftsBean.mid_pic = mid_pic
        giftsBean.state = state?.toInt() ?: 0
        giftsBean.sortv = sortv
        giftsBean.price = price
        giftsBean.pallocate = pallocate
        giftsBean.app_id = app_id
        giftsBean.created_at = created_at
        giftsBean.updated_at = updated_at

        dy.stay_time = stay_time
        dy.effect_img = effect_img
        giftsBean.dynamic = dy
        return giftsBean
    }

    override fun toJson(): JSONObject? {
        val jsonObj = JSONObject()

        jsonObj.put("id", id)
        jsonObj.put("name", name)
        jsonObj.put("mid_pic", mid_pic)
        jsonObj.put("state", state)
        jsonObj.put("sortv", sortv)
        jsonObj.put("price", price)
        jsonObj.put("pallocate", pallocate)
        jsonObj.put("app_id", app_id)
        jsonObj.put("created_at", created_at)
        jsonObj.put("updated_at", updated_at)
        jsonObj.put("count", count)
        jsonObj.put("receive_message_id", receive_message_id)

        val dynamicObj = JSONObject()
        dynamicObj.put("stay_time", stay_time)
        dynamicObj.put("effect_img", effect_img)
        jsonObj.put("dynamic", dynamicObj)


        val contentObj = JSONObject()
        // The fields are wrapped under gift_content, the key parseJson looks for.
        contentObj.put("gift_content", jsonObj)
        return contentObj
    }

    override fun short_content(): String {
        return "[ Gift Received ]"
    }
}
