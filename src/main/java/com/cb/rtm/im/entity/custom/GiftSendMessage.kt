/*
 * Carries a sent-gift message: the gift fields of GiftMessage plus labels, a type, an ask message
 * id and a received flag, all inside one "gift_content" entry. parseJson takes that entry as text
 * and parses it again, so it reads both a string and the nested object that toJson writes, since
 * optString yields an object's JSON text. toGiftBean hands the values to a GiftsBean and maps type
 * to sendType. The fixed overrides give the app id, type code 14, database storage and the summary
 * text.
 */
package com.cb.rtm.im.entity.custom

import config.AppConfig
import chat.MessageContent
import com.net.httpworker.entity.Dynamic
import com.net.httpworker.entity.GiftsBean
import org.json.JSONException
import org.json.JSONObject

class GiftSendMessage : MessageContent() {
    var id: Long? = 0
    var name: String? = null
    var mid_pic: String? = null
    var state: Int? = 0
    var sortv: Int = 0
    var price: Int = 0
    var pallocate: Double = 0.0
    var app_id: Int = 0
    var created_at: String? = null
    var updated_at: String? = null
    var stay_time: Int = 3
    var labels: String? = null
    var type: Int = 0
    var effect_img: String? = null
    var count: Int = 1
    /**
     * Starts as "" and parseJson also defaults it to "", so an absent key reads as empty rather
     * than null.
     */
    var ask_message_id: String? = ""
    var is_receive_gift: Boolean = false

    override fun parseJson(content: String?) {
        try {
            val gift_content = JSONObject(content).optString("gift_content", "")
            // An absent "gift_content" gives "", whose parse throws JSONException; the catch then
            // leaves all fields untouched.
            val gift_data = JSONObject(gift_content)
            this.id = gift_data.optLong("id")
            this.name = gift_data.optString("name", "")
            this.type = gift_data.optInt("type", 0)
            this.mid_pic = gift_data.optString("mid_pic", "")
            this.state = gift_data.optInt("state", 0)
            this.sortv = gift_data.optInt("sortv", 0)
            this.price = gift_data.optInt("price", 0)
            this.pallocate = gift_data.optDouble("pallocate", 0.0)
            // Without "app_id" this falls back to appId(), the application id.
            this.app_id = gift_data.optInt("app_id", appId())
            this.labels = gift_data.optString("labels", "")
            this.created_at = gift_data.optString("created_at", "")
            this.updated_at = gift_data.optString("updated_at", "")
            this.count = gift_data.optInt("count", 1)
            this.ask_message_id = gift_data.optString("ask_message_id", "")
            this.is_receive_gift = gift_data.optBoolean("is_receive_gift", false)
            val dynamic = gift_data.optJSONObject("dynamic")
            // An absent "dynamic" or "stay_time" sets 0 here, not the field's starting value of 3.
            this.stay_time = dynamic?.optInt("stay_time", 0) ?: 0
            this.effect_img = dynamic?.optString("effect_img", "") ?: ""
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun toGiftBean(): GiftsBean {
        val bean = GiftsBean()
        val dynamic = Dynamic()
        // Narrowing with toInt keeps the low 32 bits, so larger ids wrap; a null id or state maps
        // to 0.
        bean.id = (id ?: 0).toInt()
        bean.name = name
        bean.mid_pic = mid_pic
        bean.state = (state ?: 0).toInt()
        bean.sortv = sortv
        bean.price = price
        bean.pallocate = pallocate
        bean.app_id = app_id
        // type is the only extra field copied into the bean; labels, count, ask_message_id and
        // is_receive_gift stay on the message.
        bean.sendType = type
        bean.created_at = created_at
        bean.updated_at = updated_at
        dynamic.stay_time = stay_time
        dynamic.effect_img = effect_img
        bean.dynamic = dynamic
        return bean
    }

    override fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("id", id)
        json.put("name", name)
        json.put("mid_pic", mid_pic)
        json.put("state", state)
        json.put("sortv", sortv)
        json.put("price", price)
        json.put("pallocate", pallocate)
        json.put("app_id", app_id)
        json.put("created_at", created_at)
        json.put("updated_at", updated_at)
        json.put("count", count)
        json.put("labels", labels)
        json.put("type", type)
        json.put("ask_message_id", ask_message_id)
        val jso = JSONObject()
        jso.put("stay_time", stay_time)
        jso.put("effect_img", effect_img)
        json.put("dynamic", jso)
        // Placed beside "dynamic" inside the gift object, which is where parseJson reads it.
        json.put("is_receive_gift", is_receive_gift)
        val jsonObject = JSONObject()
        jsonObject.put("gift_content", json)
        return jsonObject
    }

    override fun appId(): Int {
        return AppConfig.APP_ID
    }

    override fun identity(): Int {
        return 14
    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun short_content(): String {
        return "[ Gift ]"
    }
}
