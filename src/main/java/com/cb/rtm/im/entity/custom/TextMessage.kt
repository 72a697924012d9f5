/*
 * Holds a text chat message that can also carry a story-script choice. parseJson reads the text,
 * translation, sort key, ids and a raw options string, then builds a StoryScript from them.
 * isScript treats the message as a script prompt only when both the options string and extra_id
 * are non-empty. toJson writes back only content, translation, options and sort, so extra_id and
 * message_id are lost in a round trip.
 */
package com.cb.rtm.im.entity.custom

import config.AppConfig
import com.library.common.tool.GsonUtils
import com.net.httpworker.entity.StoryScript
import java.lang.reflect.Type
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import chat.MessageContent

class TextMessage : MessageContent() {
    var message_content: String? = null
    var message_translate: String? = null
    var script_options: String? = null
    var message_sort: String? = null

    var extra_id: String? = null
    /**
     * Only parseOptions reads it, copying it into the StoryScript.
     */
    private var message_id: String? = null

    //正文的选择项
    var storyScript: StoryScript? = null

    override fun identity(): Int {
        return 1
    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun short_content(): String {
        return message_content ?: ""
    }

    override fun appId(): Int {
        return AppConfig.APP_ID
    }

    /**
     * Returns a StoryScript for every message, script or not. Its stay_options is null when the
     * options string is empty or Gson cannot parse it as a list of StoryScript.Options.
     */
    private fun parseOptions(): StoryScript? {
        return try {
            val type: Type = object : TypeToken<List<StoryScript.Options?>?>() {}.type
            val optionList: List<StoryScript.Options?>? =
                if (script_options == null || script_options!!.isEmpty()) null else try {
                    GsonUtils.getGson()
                        .fromJson<List<StoryScript.Options?>>(script_options, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

            val script = StoryScript()
            script.apply {
                finished = false
                // Inside apply, unqualified names resolve against the StoryScript first, so
                // this@TextMessage is needed to read this message's own values.
                message_id = this@TextMessage.message_id
                stay_options = optionList
                id = this@TextMessage.extra_id
                stay_question = this@TextMessage.message_content
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun parseJson(json: String?) {
        if (json == null || json.isEmpty()) return
        try {
            val obj = JSONObject(json)
            message_content = obj.optString("message_content")
            message_translate = obj.optString("message_translate")
            extra_id = obj.optString("extra_id")
            script_options = obj.optString("options")
            message_id = obj.optString("message_id")
            message_sort = obj.optString("message_sort")
            // Must run after the fields above are set, because parseOptions reads them.
            storyScript = parseOptions()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun isScript() = !script_options.isNullOrEmpty() && !extra_id.isNullOrEmpty()

    @Throws(JSONException::class)
    override fun toJson(): JSONObject? {
        val obj = JSONObject()
        obj.put("message_content", message_content)
        obj.put("message_translate", message_translate)
        obj.put("options", script_options)
        obj.put("message_sort", message_sort)
        return obj
    }
}
