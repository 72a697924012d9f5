/*
 * Carries a voice message of type 3 that is saved to the database. It holds a local file path, a
 * media URL and a duration, each stored under a JSON key of the same name.
 */
package com.cb.rtm.im.entity.custom

import androidx.annotation.Keep
import config.AppConfig
import org.json.JSONException
import org.json.JSONObject
import chat.MessageContent

@Keep
class AudioMessage : MessageContent() {
    var file_path: String? = null//本地文件路径
    var media_url: String? = null//对应的播放地址
    var audio_duration: Long? = null

    override fun identity(): Int {
        return 3
    }

    override fun appId(): Int {
        return AppConfig.APP_ID
    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun parseJson(json: String?) {
        try {
            val jsObj = JSONObject(json)
            media_url = jsObj.optString("media_url", "")
            file_path = jsObj.optString("file_path", "")
            // Missing keys become empty strings and a duration of 0. So after a successful parse
            // none of the three fields is null.
            audio_duration = jsObj.optLong("audio_duration", 0L)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    override fun toJson(): JSONObject? {
        val jsObj = JSONObject()
        // org.json removes a key when put receives null, so unset fields are left out of the
        // output.
        jsObj.put("media_url", media_url)
        jsObj.put("file_path", file_path)
        jsObj.put("audio_duration", audio_duration)
        return jsObj
    }

    override fun short_content(): String {
        return "[ Voice ]"
    }
}
