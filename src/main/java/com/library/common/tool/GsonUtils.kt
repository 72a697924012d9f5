/*
 * Holds one lazily built Gson instance and wraps JSON conversion.
 */
package com.library.common.tool

import com.google.gson.Gson

object GsonUtils {

    /**
     * Renames the delegate's generated getter so it does not clash with getGson() on the JVM.
     */
    @get:JvmName("lazyGson")
    private val gson : Gson by lazy { Gson() }

    fun getGson(): Gson {
        return gson
    }

    fun toJson(obj : Any) : String? {
        try {
            return getGson().toJson(obj)
        } catch (ex: Exception) {
            // Exceptions are printed and swallowed, so callers get null instead of a throw.
            ex.printStackTrace()
        }
        return null
    }

}
