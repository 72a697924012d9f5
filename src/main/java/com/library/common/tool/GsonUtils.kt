package com.library.common.tool

import h8.i_2

object GsonUtils {

    private val gson : i_2 by lazy { i_2() }

    fun getGson(): i_2 {
        return gson
    }

    /**
     * Returns null, after printing the stack trace, when serialization throws.
     */
    fun toJson(obj : Any) : String? {
        try {
            return getGson().j(obj)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

}
