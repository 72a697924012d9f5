/*
 * Serializable record for a video item, holding its anchor details, counters that default to zero,
 * and like and free flags.
 */
package com.net.httpworker.entity

import java.io.Serializable

data class BlurMsgVideoEntity(
    val id:Int,
    val url:String,
    var anchorAvatar: String,
    var anchorName: String,
    var likeNum: Int = 0,
    var playNum: Int = 0,
    var commentNum: Int = 0,
    var isLiked: Boolean = false,
    var anchorId: String,
    var isFree:Boolean = false
):Serializable
