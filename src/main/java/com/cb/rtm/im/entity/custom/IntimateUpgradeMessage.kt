/*
 * Holds a gift payload that parseJson reads from under "gift_content". toGiftBean turns it into a
 * GiftsBean, and toJson writes it back under the same key. toGiftBean and toJson only read the
 * fields, so they reflect whatever the last parse or direct assignment left there. The message has
 * identity 13, is stored in the database and previews as "[ Gift ]".
 */
package com.cb.rtm.im.entity.custom

import config.AppConfig
import com.net.httpworker.entity.Dynamic
import com.net.httpworker.entity.GiftsBean
import org.json.JSONException
import org.json.JSONObject
import chat.MessageContent

class IntimateUpgradeMessage : MessageContent() {

    var id: Long? =0
    var name:String? = null
    var mid_pic:String? = null
    var state:Int? = 0
    var sortv:Int = 0
    var price:Int = 0
    var pallocate:Double = 0.0
    var app_id:Int = 0
    var created_at:String? = null
    var updated_at:String? = null
    var  labels:String? =null
    var labels_desc:String? = null
    var count:Int = 1
    var is_send:Boolean = false
    /**
     * This default of 3 survives only until a successful parse, which sets 0 when "dynamic" is
     * absent.
     */
    var stay_time:Int = 3
    var effect_img:String? = null

    override fun parseJson(json: String?) {
        try {
            // optString returns an object value as its JSON text, so "gift_content" may be a
            // nested object or a string holding JSON. If the key is missing, the result is "" and
            // JSONObject("") throws. The catch then leaves every field unchanged.
            val json = JSONObject(json).optString("gift_content","")
            val obj = JSONObject(json)
            // With no default given, optLong yields 0 when "id" is missing or not numeric.
            id = obj.optLong("id")
            name = obj.optString("name","")
            mid_pic = obj.optString("mid_pic","")
            labels = obj.optString("labels","")
            labels_desc = obj.optString("labels_desc","")
            state = obj.optInt("state",0)
            sortv = obj.optInt("sortv",0)
            price = obj.optInt("price",0)
            pallocate = obj.optDouble("pallocate",0.00)
            // Without "app_id" the application id from appId() is used.
            app_id = obj.optInt("app_id", appId())
            created_at = obj.optString("created_at","")
            updated_at = obj.optString("updated_at","")
            count =obj.optInt("count",1)
            is_send = obj.optBoolean("is_send",false)
            val dynamic =  obj.optJSONObject("dynamic")
            // With "dynamic" absent, stay_time becomes 0 and effect_img becomes "".
            stay_time = dynamic?.optInt("stay_time",0) ?:0
            effect_img = dynamic?.optString("effect_img","") ?: ""
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun toGiftBean():GiftsBean{
        val bean = GiftsBean()
        val dynamic = Dynamic()
        bean.id =
            id?.toInt() ?: 0
        bean.name =name
        bean.mid_pic =mid_pic
        // Every bean built here is marked super, whatever the parsed data says.
        bean.isSuper =true
        bean.state =state ?: 0
        bean.sortv =sortv
        bean.price =price
        bean.pallocate =pallocate
        bean.app_id =app_id
        bean.labels =labels
        bean.labels_desc =labels_desc
        bean.created_at =created_at
        // count and is_send are not copied into the bean.
        bean.updated_at =updated_at

        dynamic.stay_time =stay_time
        dynamic.effect_img =effect_img
        bean.dynamic = dynamic

        return bean
    }

    override fun toJson(): JSONObject {
        val obj = JSONObject()
        obj.put("id",id)
        obj.put("name",name)
        obj.put("mid_pic",mid_pic)
        obj.put("state",state)
        obj.put("sortv",sortv)
        obj.put("price",price)
        obj.put("pallocate",pallocate)
        obj.put("app_id",app_id)
        obj.put("created_at",created_at)
        obj.put("updated_at",updated_at)
        obj.put("count",count)
        obj.put("labels",labels)
        obj.put("labels_desc",labels_desc)
        obj.put("is_send",is_send)
        val dynamic = JSONObject()
        dynamic.put("stay_time",stay_time)
        dynamic.put("effect_img",effect_img)
        obj.put("dynamic",dynamic)

        // The gift is nested as an object, which parseJson accepts through optString, so toJson
        // output parses back into the same field values.
        val gift = JSONObject()
        gift.put("gift_content",obj)
        return gift

    }

    override fun appId(): Int {
        return  AppConfig.APP_ID
    }

    override fun identity(): Int {
        return 13
    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun short_content(): String {
        return "[ Gift ]"
    }


}
