/*
 * Carries an image message as a flat JSON object with "media_url" and "file_path"; parseJson and
 * toJson use those two keys, and the overrides return the app id, type code 2, database storage
 * and a fixed summary.
 */
package com.cb.rtm.im.entity.custom

import config.AppConfig
import chat.MessageContent
import org.json.JSONException
import org.json.JSONObject

class ImageMessage : MessageContent() {

    var media_url: String? = null
    var file_path: String? = null

    override fun parseJson(content: String?) {
        try {
            val jsonObject = JSONObject(content)
            // optString turns a missing key into "", so after a successful parse neither field is
            // null.
            media_url = jsonObject?.optString("media_url", "")
            file_path = jsonObject?.optString("file_path", "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("media_url", media_url)
        json.put("file_path", file_path)
        return json
    }

    override fun appId(): Int {
        return AppConfig.APP_ID
    }

    override fun identity(): Int {
        return 2

    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun short_content(): String {
        return "[ Image ]"
    }


}
