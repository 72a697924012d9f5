/*
 * Holds the fields of one payment event and turns them into a JSONObject or a Map, each stamped
 * with the current formatted time. Assigning order_source resets the object: its setter builds a
 * new order_source_id and blanks every other field. Callers must therefore set order_source first
 * and the other fields after it, or those values are lost. toJson writes only a subset of the
 * fields, while toMap writes all of them. The time entry is read when a conversion runs, not when
 * the fields were set.
 */
package com.net.httpworker.entity

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import time.TimeFormatter

class PayEvent {
    /**
     * 来源，设置时会重新生成 order_source_id 并清空其余字段
     */
    var order_source: String? = ""
        set(value) {
            // The id is the value joined to the current millis, e.g. "vip" at 1700000000000 gives
            // "vip-1700000000000". A null value gives "null-<millis>", since a string template
            // prints null as "null".
            val currentTimeMillis = System.currentTimeMillis()
            field = value
            order_source_id = "${value}-${currentTimeMillis}"
            anchor_id = ""
            anchor_type = ""
            pop_type = ""
            pop_code = ""
            item_id = ""
            item_name = ""
            item_money_amount = ""
            payment_type = ""
            story_id = ""
            story_type = ""
            story_group_id = ""
            number_id = ""
            // msg_flag, video_id and photo_id become "" here even though their initial value is
            // null, so after a reset they differ from a fresh instance.
            msg_flag = ""
            video_id = ""
            photo_id = ""
            packages_show_v1 = null

        }

    /**
     * 主播id
     */
    var anchor_id: String? = ""

    var anchor_type: String? = ""

    /**
     * 弹框type
     */
    var pop_type: String? = ""

    /**
     * 弹框的类型
     */
    var pop_code: String? = ""

    /**
     *  玩法id
     */
    var item_id: String? = ""

    /**
     * 玩法名字
     */
    var item_name: String? = ""

    /**
     * 消耗金额
     */
    var item_money_amount: String? = ""

    var payment_type: String? = ""

    /**
     * 设置来源时生成的唯一id
     */
    var order_source_id: String? = ""

    /**
     * storyId
     */
    var story_id: String? = ""

    /**
     * story埋点类型
     */
    var story_type: String? = ""

    var story_group_id: String? = ""

    /**
     * id号
     */
    var number_id: String? = ""

    /**
     * toMap adds this key only when the array is non-null, and toJson never writes it.
     */
    var packages_show_v1: JSONArray? = null

    /**
     * Starts as null but is written as "" by toMap.
     */
    var msg_flag: String? = null

    var video_id: String? = null

    var photo_id: String? = null
    /**
     * 转换成json
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        // Writes only order_source, order_source_id, anchor_id, anchor_type, pop_type, item_name,
        // item_money_amount, payment_type and story_id, plus time. pop_code, item_id, story_type,
        // story_group_id, number_id and the last four fields are left out. With JSONObject.put, a
        // null field leaves its key absent rather than storing a null.
        val currentTimeMillis = System.currentTimeMillis()
        val orderJson = JSONObject()
        orderJson.put("order_source", this.order_source)
        orderJson.put("order_source_id", this.order_source_id)
        orderJson.put("anchor_id", this.anchor_id)
        orderJson.put("anchor_type", this.anchor_type)
        orderJson.put("pop_type", this.pop_type)
        orderJson.put("item_name", this.item_name)
        orderJson.put("item_money_amount", this.item_money_amount)
        orderJson.put("payment_type", this.payment_type)
        orderJson.put("story_id", this.story_id)
        orderJson.put("time", TimeFormatter.formatTime(currentTimeMillis))
        return orderJson
    }

    // 将对象转换成 Map
    fun toMap(): Map<String, Any> {
        // Every string field is written with null replaced by "", so each of those keys is always
        // present, unlike in toJson.
        val currentTimeMillis = System.currentTimeMillis()
        val map = mutableMapOf<String, Any>()
        map["order_source"] = this.order_source ?: ""
        map["order_source_id"] = this.order_source_id ?: ""
        map["anchor_id"] = this.anchor_id ?: ""
        map["anchor_type"] = this.anchor_type ?: ""
        map["pop_type"] = this.pop_type ?: ""
        map["pop_code"] = this.pop_code ?: ""
        map["item_id"] = this.item_id ?: ""
        map["item_name"] = this.item_name ?: ""
        map["item_money_amount"] = this.item_money_amount ?: ""
        map["payment_type"] = this.payment_type ?: ""
        map["story_id"] = this.story_id ?: ""
        map["story_type"] = this.story_type ?: ""
        map["story_group_id"] = this.story_group_id ?: ""
        map["number_id"] = this.number_id ?: ""
        map["msg_flag"] = this.msg_flag ?: ""
        map["video_id"] = this.video_id ?: ""
        map["photo_id"] = this.photo_id ?: ""
        packages_show_v1?.let {
            map["packages_show_v1"] = it
        }

        val currentTime = TimeFormatter.formatTime(currentTimeMillis)
        map["time"] = currentTime

        return map
    }

    /**
     * Lists every field except the generated time.
     */
    override fun toString(): String {
        return "PayEvent(" +
                "order_source=$order_source, " +
                "anchor_id=$anchor_id, " +
                "anchor_type=$anchor_type, " +
                "pop_type=$pop_type, " +
                "pop_code=$pop_code, " +
                "item_id=$item_id, " +
                "item_name=$item_name, " +
                "item_money_amount=$item_money_amount, " +
                "payment_type=$payment_type, " +
                "order_source_id=$order_source_id, " +
                "story_id=$story_id, " +
                "story_type=$story_type, " +
                "story_group_id=$story_group_id, " +
                "number_id=$number_id, " +
                "packages_show_v1=$packages_show_v1, " +
                "msg_flag=$msg_flag, " +
                "video_id=$video_id, " +
                "photo_id=$photo_id" +
                ")"
    }

}
