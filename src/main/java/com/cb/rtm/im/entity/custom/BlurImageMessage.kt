/*
 * Describes an image message of type 21 that is saved to the database. The card part in
 * idle_message_user_img holds content, card_num, icon and the is_blur flag. The story part comes
 * from strategy_data, which holds a JSON object as a string. parseJson and toJson mirror each
 * other over these two parts, and short_content returns a fixed image label.
 */
package com.cb.rtm.im.entity.custom

import androidx.annotation.Keep
import config.AppConfig
import org.json.JSONException
import org.json.JSONObject
import chat.MessageContent

@Keep
class BlurImageMessage : MessageContent() {
    var content: String? = ""
    var card_num: Int? = 0
    var icon: Int? = 0
    /**
     * parseJson sets this to true when the card object has no is_blur key.
     */
    var is_blur = false
    var story_id: String? = null
    var number_id: String? = null
    var story_type: String? = null
    var story_group_id: String? = null
    var photo_id : String? = null
    override fun identity(): Int {
        return 21
    }
    override fun parseJson(json: String?) {
        // Null or empty input leaves every field at its current value.
        if (json.isNullOrEmpty()) {
            return
        }
        try {
            val jsonObj = JSONObject(json)
            val image = jsonObj.optJSONObject("idle_message_user_img")
            if (image != null) {
                content = image.optString("content")
                card_num = image.optInt("card_num", 0)
                icon = image.optInt("icon", 0)
                is_blur = image.optBoolean("is_blur", true)
            }
            // strategy_data carries a JSON object serialized as a string
            val userInfo = JSONObject(jsonObj.optString("strategy_data"))

            // If strategy_data is missing, the parse above throws JSONException, so the story
            // fields and photo_id keep their values. Card fields read just before that stay set.
            story_id = userInfo.optString("story_id")
            number_id = userInfo.optString("number_id")
            story_type = userInfo.optString("story_type")
            story_group_id = userInfo.optString("story_group_id")
            // photo_id is read only from strategy_data.
            photo_id = userInfo.optString("photo_id")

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
            // toJson writes photo_id both here and in strategy_data.
            contentObj.put("photo_id", photo_id)
            jsonObj.put("idle_message_user_img", contentObj)
            val userInfo = JSONObject()
            userInfo.put("story_id", story_id)
            userInfo.put("story_group_id", story_group_id)
            userInfo.put("story_type", story_type)
            userInfo.put("number_id", number_id)
            userInfo.put("photo_id", photo_id)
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
        return "[ Image ]"
    }
}
