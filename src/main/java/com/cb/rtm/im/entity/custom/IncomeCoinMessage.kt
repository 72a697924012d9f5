/*
 * Carries an income notice whose three string fields come from top-level JSON keys. It has
 * identity 1000, is never stored in the database and has an empty preview.
 */
package com.cb.rtm.im.entity.custom

import config.AppConfig
import org.json.JSONObject
import chat.MessageContent

class IncomeCoinMessage : MessageContent() {

    var message_id:String? = ""
    var message_income:String? = ""
    var income_total:String? = ""

    override fun parseJson(json: String?) {
        // There is no try here, so null or malformed JSON throws JSONException to the caller and
        // leaves the fields unchanged.
        val obj = JSONObject(json)
        message_id = obj.optString("message_id","")
        message_income = obj.optString("message_income","")
        income_total = obj.optString("income_total","")

    }

    override fun toJson(): JSONObject? {
        val obj = JSONObject()
        // Only these two keys are written, so parsing this output gives message_id as "".
        obj.put("message_income",message_income)
        obj.put("income_total",income_total)
        return obj
    }

    override fun appId(): Int {
        return AppConfig.APP_ID
    }

    override fun identity(): Int {
        return 1000
    }

    override fun intoDb(): Boolean {
       return false
    }

    override fun short_content(): String {
       return ""
    }

}
