/*
 * Marks a like event with no payload. Parsing does nothing and toJson returns null. It has
 * identity 9, is never stored and has an empty preview.
 */
package com.cb.rtm.im.entity.custom

import config.AppConfig
import org.json.JSONObject
import chat.MessageContent

class LikeMessage : MessageContent() {
    override fun appId(): Int {
        return AppConfig.APP_ID

    }

    override fun identity(): Int {
        return 9
    }

    override fun intoDb(): Boolean {
        return false
    }

    override fun parseJson(json: String?) {

    }

    override fun short_content(): String {
        return ""
    }

    override fun toJson(): JSONObject? {
        return null
    }


}
