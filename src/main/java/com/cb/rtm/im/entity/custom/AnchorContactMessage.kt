/*
 * Carries a contact card as a chat message of type 20 that is saved to the database. parseJson
 * reads the card fields from the idle_message_user_contact_information object and the story fields
 * from strategy_data, which holds a JSON object as a string. toJson writes both parts back in the
 * same shape, with strategy_data turned into a string again, so parseJson can read its output.
 * short_content returns a fixed label.
 */
package com.cb.rtm.im.entity.custom

import androidx.annotation.Keep
import config.AppConfig
import org.json.JSONException
import org.json.JSONObject
import chat.MessageContent

@Keep
class AnchorContactMessage : MessageContent() {
    var content: String? = ""
    var name: String? = ""
    var img: String? = ""
    var type: Int? = 0
    var card_num: Int? = 0
    var icon: Int? = 0
    /**
     * This starts as false, but parseJson sets it to true when the card object has no is_blur key.
     */
    var is_blur = false
    var story_id: String? = null
    var number_id: String? = null
    var story_type: String? = null
    var story_group_id: String? = null

    override fun identity(): Int {
        return 20
    }

    override fun parseJson(json: String?) {
        // Null or empty input leaves every field at its current value.
        if (json.isNullOrEmpty()) {
            return
        }
        try {
            val jsonObj = JSONObject(json)
            val image = jsonObj.optJSONObject("idle_message_user_contact_information")
            // If the card object is missing, the card fields keep their old values and the story
            // fields below are still read.
            if (image != null) {
                content = image.optString("content")
                name = image.optString("name")
                img = image.optString("img")
                card_num = image.optInt("card_num", 0)
                icon = image.optInt("icon", 0)
                type = image.optInt("type", 0)
                is_blur = image.optBoolean("is_blur", true)
            }
            // strategy_data carries a JSON object serialized as a string
            val userInfo = JSONObject(jsonObj.optString("strategy_data"))

            // If strategy_data is missing, optString gives an empty string and the parse above
            // throws JSONException, so the story fields stay unchanged. When strategy_data is
            // present, each missing key becomes an empty string here, not null.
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
            contentObj.put("name", name)
            contentObj.put("img", img)
            contentObj.put("type", type)
            contentObj.put("card_num", card_num)
            contentObj.put("icon", icon)
            contentObj.put("is_blur", is_blur)
            jsonObj.put("idle_message_user_contact_information", contentObj)
            val userInfo = JSONObject()
            userInfo.put("story_id", story_id)
            userInfo.put("story_group_id", story_group_id)
            userInfo.put("story_type", story_type)
            userInfo.put("number_id", number_id)
            // This is stored as a string to match parseJson. org.json removes a key when put
            // receives null, so unset story fields are left out.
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
        return "[ Contact ]"
    }
}
