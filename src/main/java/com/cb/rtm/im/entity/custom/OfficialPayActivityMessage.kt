/*
 * Carries a recharge activity offer nested under "pay_activity_message", using the image, product
 * id, activity id and content shown in the sample. It has identity 30, is stored in the database
 * and previews as "[ activities ]".
 */
package com.cb.rtm.im.entity.custom

import config.AppConfig
import org.json.JSONException
import org.json.JSONObject
import chat.MessageContent

/**
  {
    "pay_activity_message":{
            "img":"https://cdn.example/xx.png", // 图片地址
            "product_id":10, // 充值产品ID
            "activity_id":10, // 充值活动ID
            "content":"Exclusive patrimony, limited price to get it now", // 内容
      }
  }
 */
class OfficialPayActivityMessage : MessageContent() {

    var img:String = ""
    var product_id:Int = 0
    var activity_id:Int = 0
    var content: String = ""

    override fun parseJson(json: String?) {
        json?.let {
            // Null or empty input returns early and changes no field.
            if (it.isEmpty()) {
                return
            }
            try {
                val activity_obj = JSONObject(json).optJSONObject("pay_activity_message")
                // If the key is missing or its value is not an object, nothing is assigned and
                // earlier values remain.
                activity_obj?.let {
                    img = it.optString("img","")
                    // optInt also converts numeric strings, so "10" and 10 both give 10.
                    // Non-numeric values give 0.
                    product_id = it.optInt("product_id",0)
                    activity_id = it.optInt("activity_id",0)
                    content = it.optString("content","")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun toJson(): JSONObject {
        val obj = JSONObject()
        try {
            val activity_obj = JSONObject()
            activity_obj.put("content",content)
            activity_obj.put("img",img)
            activity_obj.put("product_id",product_id)
            activity_obj.put("activity_id",activity_id)
            // toJson writes the same nested shape that parseJson reads, so its output round-trips.
            obj.put("pay_activity_message",activity_obj)
        }catch (e:JSONException){
            e.printStackTrace()
        }

        return obj
    }

    override fun appId(): Int {
        return AppConfig.APP_ID
    }

    override fun identity(): Int {
        return 30
    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun short_content(): String {
        return "[ activities ]"
    }
}
