package com.net.httpworker.entity

import org.json.JSONArray

/**
 * What an order request (/v1/payment/pay) carries: the product, the payment route (settle style)
 * and where the purchase was started from.
 */
data class PaymentParam(
    val id: Int,
    val payment: Int,
    val page_location: String?,
    val source: String?,
    val source_id: String?,
    val anchor_id: String?,
    val anchor_type: String?,
    val story_id: String?,
    val story_type: String?,
    val story_group_id: String?,
    val number_id: String?,
    val pop_code: String?,
    val pop_type: String?,
    val video_id: String?,
    val photo_id: String?,
    val packages_show: JSONArray?
)
