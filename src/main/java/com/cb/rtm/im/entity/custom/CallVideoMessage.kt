/*
 * Carries a call message as JSON: a nested "idle_message_user_call" object with the call length in
 * seconds and a text, plus a "strategy_data" entry whose value is JSON stored as a string.
 * parseJson and toJson read and write the same keys, and the other overrides return the configured
 * app id, type code 24, storage in the database and a fixed summary.
 */
package com.cb.rtm.im.entity.custom

import config.AppConfig
import chat.MessageContent
import org.json.JSONException
import org.json.JSONObject

class CallVideoMessage : MessageContent() {

    var content: String? = null
    var seconds: Int? = 0

    //扩展字段
    var story_id: String? = null
    var number_id: String? = null
    var story_type: String? = null
    var story_group_id: String? = null

    override fun parseJson(content: String?) {
        // Empty or null input returns early and keeps the current field values.
        if (content.isNullOrEmpty()) return
        try {
            val jsonObject = content?.let { JSONObject(it) }
            val message_user_call = jsonObject?.optJSONObject("idle_message_user_call")
            if (message_user_call != null) {
                this.seconds = message_user_call.optInt("seconds", 0)
                this.content = message_user_call.optString("content")
            }

            // A missing "strategy_data" yields "", whose parse throws; the catch then leaves the
            // four story fields as they were, while seconds and content are already set.
            val strategy_data = jsonObject?.optString("strategy_data")
            var strategy_data_json = strategy_data?.let { JSONObject(it) }
            story_id = strategy_data_json?.optString("story_id")
            number_id = strategy_data_json?.optString("number_id")
            story_type = strategy_data_json?.optString("story_type")
            story_group_id = strategy_data_json?.optString("story_group_id")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun toJson(): JSONObject? {
        val json = JSONObject()
        try {
            val idle_message_user_call = JSONObject()
            idle_message_user_call.put("seconds", this.seconds)
            idle_message_user_call.put("content", this.content)
            json.put("idle_message_user_call", idle_message_user_call)

            val strategy_data_json = JSONObject()
            strategy_data_json.put("story_id", this.story_id)
            strategy_data_json.put("story_group_id", this.story_group_id)
            strategy_data_json.put("story_type", this.story_type)
            strategy_data_json.put("number_id", this.number_id)

            // Stored through toString so that parseJson can read it back with optString and a
            // fresh JSONObject.
            json.put("strategy_data", strategy_data_json.toString())

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }

    override fun appId(): Int {
        return AppConfig.APP_ID
    }

    override fun identity(): Int {
        return 24
    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun short_content(): String {
        return "[ Call ]"
    }
}
