/*
 * Carries a media URL and a local file path as a video message. Both are read from and written to
 * flat keys of the same name, and short_content shows a fixed label.
 */
package com.cb.rtm.im.entity.custom

import config.AppConfig
import org.json.JSONException
import org.json.JSONObject
import chat.MessageContent

class VideoMessage : MessageContent() {
    var media_url: String? = null
    var file_path: String? = null

    override fun identity(): Int {
        return 5
    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun short_content(): String {
        return "[ Video ]"
    }

    override fun appId(): Int {
        return AppConfig.APP_ID
    }

    override fun parseJson(json: String?) {
        try {
            val obj = JSONObject(json)
            // Missing keys fall back to an empty string, so after a successful parse neither field
            // is null.
            media_url = obj.optString("media_url", "")
            file_path = obj.optString("file_path", "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @Throws(JSONException::class)
    override fun toJson(): JSONObject? {
        val obj = JSONObject()
        obj.put("media_url", media_url)
        obj.put("file_path", file_path)
        return obj
    }
}
