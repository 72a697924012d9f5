/*
 * Carries a video chat message as JSON: parseJson fills the fields from a nested
 * "idle_message_user_video" object and a "strategy_data" value that holds JSON as text, and toJson
 * writes both parts back, so a message built by toJson parses back to its fields. The remaining
 * overrides give fixed answers: the configured app id, type code 22, storage in the database and a
 * bracketed summary text.
 */
package com.cb.rtm.im.entity.custom

import config.AppConfig
import chat.MessageContent
import org.json.JSONException
import org.json.JSONObject

class BlurVideoMessage : MessageContent() {

    var content: String? = ""
    var is_blur: Boolean = false
    var card_num: Int? = 0
    var file_path: String? = null
    var video_id: Int? = 0
    var icon: Int? = 0

    //扩展字段
    var story_id: String? = null
    var number_id: String? = null
    var story_type: String? = null
    var story_group_id: String? = null

    override fun parseJson(content: String?) {
        // Null or empty input leaves every field at its current value.
        if (content.isNullOrEmpty()) return

        try {
            val jsonObject = content?.let { JSONObject(it) }

            val message_user_video = jsonObject?.optJSONObject("idle_message_user_video")

            if (message_user_video != null) {

                this.content = message_user_video.optString("content")
                this.video_id = message_user_video.optInt("video_id", 0)
                this.icon = message_user_video.optInt("icon", 0)
                this.card_num = message_user_video.optInt("card_num", 0)
                // A missing "is_blur" reads as true here, while a fresh instance starts out false.
                this.is_blur = message_user_video.optBoolean("is_blur", true)
                this.file_path = message_user_video.optString("file_path")
            }

            // strategy_data is stored as a string of JSON, so it is parsed a second time; if the
            // key is missing, optString gives "" and JSONObject("") throws, which the catch below
            // swallows, leaving the story fields unchanged.
            val strategy_data = jsonObject?.optString("strategy_data")
            var strategy_data_json = strategy_data?.let { JSONObject(it) }
            story_id = strategy_data_json?.optString("story_id")
            number_id = strategy_data_json?.optString("number_id")
            story_type = strategy_data_json?.optString("story_type")
            story_group_id = strategy_data_json?.optString("story_group_id")
            // This replaces the video_id read from the nested object above: when strategy_data is
            // present but has no "video_id", the field becomes 0.
            video_id = strategy_data_json?.optInt("video_id", 0)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun toJson(): JSONObject? {
        val json = JSONObject()
        try {
            val idle_message_user_video_json = JSONObject()
            idle_message_user_video_json.put("content", this.content);
            idle_message_user_video_json.put("card_num", this.card_num);
            idle_message_user_video_json.put("icon", this.icon);
            idle_message_user_video_json.put("video_id", this.video_id);
            idle_message_user_video_json.put("is_blur", this.is_blur);
            idle_message_user_video_json.put("file_path", this.file_path);

            json.put("idle_message_user_video", idle_message_user_video_json);

            val strategy_data_json = JSONObject()
            strategy_data_json.put("story_id", this.story_id)
            strategy_data_json.put("story_group_id", this.story_group_id)
            strategy_data_json.put("story_type", this.story_type)
            strategy_data_json.put("number_id", this.number_id)
            strategy_data_json.put("video_id", this.video_id)

            // Written as text rather than as a nested object, matching the second parse in
            // parseJson.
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
        return 22
    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun short_content(): String {
        return "[ Video ]"
    }

}
