/*
 * Carries a VIP expiry notice nested under "official_content", with an end time, display content
 * and expiry type. It has identity 15, is stored in the database, and uses content as its preview.
 */
package com.cb.rtm.im.entity.custom

import config.AppConfig
import org.json.JSONObject
import chat.MessageContent

class OfficialVipMessage : MessageContent() {

    /** *
     * vip_end_time vip到期时间
     * content vip到期时显示的信息（存在该字段，不存在则为空）
     * type vip到期类型
     *
     *  :{
     *      "official_content": {
     *          "vip_end_time":"",
     *          "content": "",
     *          "type": ""
     *                          }
     *       }
     */

    var vip_end_time:String = ""
    var content: String? = ""
    var type:String = ""

    override fun parseJson(json: String?) {
        try {
            // Malformed or null JSON throws here and is caught, leaving the fields unchanged.
            val obj = JSONObject(json).optJSONObject("official_content")
            // If "official_content" is missing, obj is null and all three fields are reset to "".
            // Missing inner keys also give "".
            vip_end_time = obj?.optString("vip_end_time") ?: ""
            content = obj?.optString("content") ?: ""
            type = obj?.optString("type") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun toJson(): JSONObject {
        val obj = JSONObject()
        try {
            val content_obj = JSONObject()
            content_obj.put("vip_end_time",vip_end_time)
            content_obj.put("content",content)
            content_obj.put("type",type)
            // The nested object matches what parseJson reads, so a toJson result parses back to
            // the same values.
            obj.put("official_content",content_obj)
        }catch (e:Exception){
            e.printStackTrace()
        }

        return obj

    }

    override fun appId(): Int {
        return AppConfig.APP_ID
    }

    override fun identity(): Int {
        return 15
    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun short_content(): String {
        // The preview is "" when content is null or was absent in the parsed JSON.
        return content ?: ""
    }
}
