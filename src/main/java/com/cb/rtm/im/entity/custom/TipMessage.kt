/*
 * Wraps a single message_content string as a tip message. parseJson and toJson use the same flat
 * key, and short_content shows a fixed label rather than the text.
 */
package com.cb.rtm.im.entity.custom

import config.AppConfig
import org.json.JSONException
import org.json.JSONObject
import chat.MessageContent

class TipMessage : MessageContent() {
    var message_content: String? = null

    override fun parseJson(json: String?) {
        // Null, empty or malformed input leaves message_content unchanged. A missing key sets it
        // to an empty string.
        if (json == null || json.isEmpty()) return
        try {
            val obj = JSONObject(json)
            message_content = obj.optString("message_content")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @Throws(JSONException::class)
    override fun toJson(): JSONObject? {
        val obj = JSONObject()
        obj.put("message_content", message_content)
        return obj
    }

    override fun appId(): Int {
        return AppConfig.APP_ID
    }

    override fun identity(): Int {
        return 10
    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun short_content(): String {
        return "[ tip ]"
    }
}
