package com.net.httpworker.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 节目
 * @param programId 节目ID
 * @param programName 节目名称
 * @param programPrice 节目价格,单位金豆
 * @param second 节目时长  单位秒
 * @param type 节目类型 1：节目 2：专辑
 * @param list 专辑内的节目列表
 */
data class ProgramList(
    @SerializedName("id") val programId: Int,
    @SerializedName("title") val programName: String,
    @SerializedName("diamonds") val programPrice: Int,
    var second: Int,
    val type: Int = 1,                         //1专辑节目 2专辑
    val list: List<ProgramList>? = null        //只有专辑才有list
) : Serializable
