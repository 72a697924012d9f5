/*
 * Defines an empty chat message of type 9 that is not saved to the database. Parsing ignores its
 * input, toJson returns an empty object and the preview text is empty.
 */
package com.cb.rtm.im.entity.custom

import androidx.annotation.Keep
import config.AppConfig
import org.json.JSONObject
import chat.MessageContent

@Keep
class AskSuperLikeMessage : MessageContent() {
    override fun identity(): Int {
        return 9
    }

    override fun appId(): Int {
        return AppConfig.APP_ID
    }

    override fun intoDb(): Boolean {
        return false
    }

    override fun parseJson(json: String?) {
    }

    override fun toJson(): JSONObject? {
        return JSONObject()
    }

    override fun short_content(): String {
        return ""
    }
}
