/*
 * Carries a text message of type 23 that is saved to the database. The card part in
 * idle_message_user holds the text, a translation, card_num, icon and the is_blur flag. The story
 * part comes from strategy_data, which holds a JSON object as a string. parseJson and toJson
 * mirror each other over these two parts, and short_content previews the text itself.
 */
package com.cb.rtm.im.entity.custom

import androidx.annotation.Keep
import config.AppConfig
import org.json.JSONException
import org.json.JSONObject
import chat.MessageContent

@Keep
class BlurTextMessage : MessageContent() {
    var content: String? = ""
    var card_num: Int? = 0
    var icon: Int? = 0
    var is_blur = false
    var message_translate: String? = null
    var story_id: String? = null
    var number_id: String? = null
    var story_type: String? = null
    var story_group_id: String? = null
    override fun identity(): Int {
        return 23
    }
    override fun parseJson(json: String?) {
        // Null or empty input leaves every field at its current value.
        if (json.isNullOrEmpty()) {
            return
        }
        try {
            val jsonObj = JSONObject(json)
            val image = jsonObj.optJSONObject("idle_message_user")
            if (image != null) {
                content = image.optString("content")
                // With no default given, optInt returns 0 when icon is missing.
                icon = image.optInt("icon")
                message_translate = image.optString("message_translate")
                card_num = image.optInt("card_num", 0)
                // A missing is_blur key means true, not the field's starting value of false.
                is_blur = image.optBoolean("is_blur", true)
            }
            // strategy_data carries a JSON object serialized as a string
            val userInfo = JSONObject(jsonObj.optString("strategy_data"))

            // If strategy_data is missing, the parse above throws JSONException and these story
            // fields keep their values.
            story_id = userInfo.optString("story_id")
            number_id = userInfo.optString("number_id")
            story_type = userInfo.optString("story_type")
            story_group_id = userInfo.optString("story_group_id")

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun toJson(): JSONObject? {
        val jsonObj = JSONObject()
        try {
            val contentObj = JSONObject()
            contentObj.put("content", content)
            contentObj.put("card_num", card_num)
            contentObj.put("icon", icon)
            contentObj.put("is_blur", is_blur)
            contentObj.put("message_translate", message_translate)
            jsonObj.put("idle_message_user", contentObj)
            val userInfo = JSONObject()
            userInfo.put("story_id", story_id)
            userInfo.put("story_group_id", story_group_id)
            userInfo.put("story_type", story_type)
            userInfo.put("number_id", number_id)
            // This is stored as a string to match parseJson. Null story fields are left out
            // because org.json removes a key when put receives null.
            jsonObj.put("strategy_data", userInfo.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObj
    }

    override fun appId(): Int {
        return AppConfig.APP_ID
    }

    override fun short_content(): String {
        // The preview is the message text itself, or an empty string when the text is null.
        return content ?: ""
    }
}
