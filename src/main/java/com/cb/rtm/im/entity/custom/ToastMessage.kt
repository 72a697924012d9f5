/*
 * Wraps a single message_content string, read from and written to the same flat key, and uses that
 * text itself as its short content.
 */
package com.cb.rtm.im.entity.custom

import config.AppConfig
import org.json.JSONException
import org.json.JSONObject
import chat.MessageContent

class ToastMessage : MessageContent() {
    var message_content: String? = null

    override fun identity(): Int {
        return 8
    }

    /**
     * Returns false, the only one of the five message classes here that does; the other four
     * return true.
     */
    override fun intoDb(): Boolean {
        return false
    }

    override fun short_content(): String {
        return message_content ?: ""
    }

    override fun appId(): Int {
        return AppConfig.APP_ID
    }

    override fun parseJson(json: String?) {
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
}
