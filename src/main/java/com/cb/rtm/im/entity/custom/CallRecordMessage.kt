package com.cb.rtm.im.entity.custom

import chat.MessageContent
import config.AppConfig
import org.json.JSONException
import org.json.JSONObject

/**
 * Video call record in a chat: the call's duration in seconds (0 when it was not answered) and the
 * text shown then. Type code 6.
 */
class CallRecordMessage : MessageContent() {
    var duration: Int = 0
    var message_content: String? = null

    override fun parseJson(json: String?) {
        if (json.isNullOrEmpty()) return
        try {
            val obj = JSONObject(json)
            duration = obj.optInt("duration", 0)
            message_content = obj.optString("message_content")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @Throws(JSONException::class)
    override fun toJson(): JSONObject? {
        val obj = JSONObject()
        obj.put("duration", duration)
        obj.put("message_content", message_content)
        return obj
    }

    override fun appId(): Int {
        return AppConfig.APP_ID
    }

    override fun identity(): Int {
        return 6
    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun short_content(): String {
        return "[ Call ]"
    }
}
