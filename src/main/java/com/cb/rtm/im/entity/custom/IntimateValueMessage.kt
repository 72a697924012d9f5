/*
 * Carries an intimacy update, with a value, a text and a level, under the "intimate_content"
 * object. It has identity 12, is stored in the database and previews as "[ Intimate Msg]".
 */
package com.cb.rtm.im.entity.custom

import config.AppConfig
import org.json.JSONObject
import chat.MessageContent

class IntimateValueMessage : MessageContent() {

    var intimate_values :Int = 0
    var content :String? = ""
    var intimate_levels : Int = 1

    override fun parseJson(json: String?) {
        try {
            // When "intimate_content" is missing, obj is null and the next call throws
            // NullPointerException. That exception is caught below, so the fields keep their
            // previous values.
            val obj = JSONObject(json).optJSONObject("intimate_content")
            intimate_values = obj.optInt("intimate_values",0)
            content = obj.optString("content","")
            // The level falls back to 1, matching the field's starting value.
            intimate_levels = obj.optInt("intimate_levels",1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun toJson(): JSONObject? {
        val obj = JSONObject()
        try {
            val content_obj = JSONObject()
            content_obj.put("intimate_values",intimate_values)
            content_obj.put("content",content)
            content_obj.put("intimate_levels",intimate_levels)
            obj.put("intimate_content",content_obj)
        }catch (e:Exception){
            e.printStackTrace()
        }

        return obj
    }

    override fun appId(): Int {
        return AppConfig.APP_ID
    }

    override fun identity(): Int {
        return 12
    }

    override fun intoDb(): Boolean {
     return true
    }

    override fun short_content(): String {
        return "[ Intimate Msg]"
    }

}
