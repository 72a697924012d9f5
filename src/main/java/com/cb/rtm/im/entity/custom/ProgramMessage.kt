/*
 * Carries a program's id, price and name as a chat message payload, nested under a program_content
 * key when reading and writing. parseJson reads from that nested object and toJson builds the same
 * shape, so the output of one can feed the other.
 */
package com.cb.rtm.im.entity.custom

import config.AppConfig
import org.json.JSONException
import org.json.JSONObject
import chat.MessageContent

class ProgramMessage : MessageContent() {
    var programId = 0
    var programPrice = 0
    var programName: String? = ""

    /**
     * Null or malformed input, or a missing program_content object, leaves every field at its
     * current value. When the object is present, an absent id or price reads as 0.
     */
    override fun parseJson(json: String?) {
        try {
            val obj = if (json != null) JSONObject(json) else null
            val content = obj?.optJSONObject("program_content")
            content?.run {
                programId = optInt("program_id", 0)
                programPrice = optInt("program_price", 0)
                programName = optString("program_name")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * A null programName drops that key from the nested object, because org.json put removes a key
     * when given null.
     */
    override fun toJson(): JSONObject? {
        val json = JSONObject()
        try {
            val content = JSONObject()
            content.put("program_id", programId)
            content.put("program_price", programPrice)
            content.put("program_name", programName)
            json.put("program_content", content)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }

    override fun appId(): Int {
        return AppConfig.APP_ID
    }

    override fun identity(): Int {
        return 11
    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun short_content(): String {
        return "[ Program ]"
    }
}
