/*
 * Carries an official text message with an optional list of replace entries and a translated text.
 * parseJson fills text, message_translate and list from flat JSON, and toJson writes the same
 * three keys back. It has identity 7, is stored in the database, and uses text as its preview.
 */
package com.cb.rtm.im.entity.custom

import config.AppConfig
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import chat.MessageContent
import java.util.ArrayList

class OfficialMessage : MessageContent() {

    var text :String? = null
    var list :MutableList<ReplaceBean>? = null
    var message_translate :String? = null

    /**
     * Each entry holds a content piece with its redirect target and redirect type. The same shape
     * is read from and written to each "replace" array element.
     */
    class ReplaceBean{
        var content :String? = null
        var redirect :String? = null
        var redirect_type :Int = 0
    }

    override fun parseJson(json: String?) {
        json?.let {
            // Null or empty input returns early and keeps the current field values.
            if (it.isEmpty()) {
                return
            }
            try {
                val objData = JSONObject(json)
                // optString without a default yields "" for a missing key, so after parsing, text
                // and message_translate are never null.
                text = objData.optString("text")
                message_translate = objData.optString("message_translate")
                val reObj :JSONArray? = objData.optJSONArray("replace")
                // list is assigned only for a non-empty array. Otherwise it keeps its prior value,
                // which is null on a fresh instance.
                if (reObj != null && reObj.length() >0){
                    list = ArrayList()
                    val index = reObj.length()
                    for (i in 0 until index){
                        // getJSONObject throws if an element is not an object. The catch then ends
                        // the loop, and list keeps the entries added so far.
                        val item :JSONObject = reObj.getJSONObject(i)
                        val bean = ReplaceBean()
                        bean.content = item.optString("content","")
                        bean.redirect = item.optString("redirect","")
                        // A missing redirect_type parses as -1, unlike the field default of 0.
                        bean.redirect_type = item.optInt("redirect_type",-1)
                        list?.add(bean)
                    }

                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }

    override fun toJson(): JSONObject? {
        val objList = JSONArray()
        // A null list is written as an empty "replace" array.
        list?.let {
            it.forEach {
                val extra =  JSONObject()
                extra.put("content",it.content)
                extra.put("redirect",it.redirect)
                extra.put("redirect_type",it.redirect_type)
                objList.put(extra)
            }

        }

        val obj = JSONObject()
        obj.put("text",text)
        obj.put("replace",objList)
        obj.put("message_translate",message_translate)
        return obj
    }

    override fun appId(): Int {
        return AppConfig.APP_ID
    }

    override fun identity(): Int {
        return 7
    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun short_content(): String {
        return text?: ""
    }
}
