/*
 * Carries an official notification, with a show type, text, image and redirect details, read from
 * and written to flat JSON keys. It has identity 8, is stored in the database, and uses text as
 * its preview.
 */
package com.cb.rtm.im.entity.custom

import config.AppConfig
import org.json.JSONException
import org.json.JSONObject
import chat.MessageContent

class OfficialNotityMessage : MessageContent() {

    /**
     * Both show_type and redirect_type start at 1 and also fall back to 1 when their keys are
     * missing, so an unparsed and a partly parsed message agree.
     */
    var show_type : Int = 1
    var text : String = ""
    var image : String = ""
    var redirect_content : String = ""
    var redirect_url :String =""
    var redirect_type :Int = 1

    override fun parseJson(json: String?) {
        json?.let {
            // Null or empty input returns early, and malformed JSON is caught below. In both cases
            // every field keeps its current value.
            if (it.isEmpty()) {
                return
            }
            try {
                val objData = JSONObject(json)
                show_type = objData.optInt("show_type",1)
                text = objData.optString("text","")
                image = objData.optString("image","")
                redirect_content = objData.optString("redirect_content","")
                redirect_url = objData.optString("redirect_url","")
                redirect_type = objData.optInt("redirect_type",1)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun toJson(): JSONObject? {
        val obj = JSONObject()
        obj.put("show_type",show_type)
        obj.put("text",text)
        obj.put("image",image)
        obj.put("redirect_content",redirect_content)
        obj.put("redirect_url",redirect_url)
        obj.put("redirect_type",redirect_type)
        return obj
    }

    override fun appId(): Int {
       return AppConfig.APP_ID
    }

    override fun identity(): Int {
       return 8
    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun short_content(): String {
        // text is non-null, so the preview is "" only when the text is empty.
        return text
    }
}
