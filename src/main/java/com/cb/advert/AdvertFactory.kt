/*
 * Keeps one Advert instance per process. The first getAdvert call creates it and stores it in the
 * map under the interface's simple class name, and later calls return that stored object.
 */
package com.cb.advert

import app.advert.AdvertService as Advert
import app.advert.AdvertImpl
import java.util.HashMap

object AdvertFactory {
    @JvmStatic
    val map: HashMap<String, Any> by lazy {
        HashMap()
    }

    @JvmStatic
    fun getAdvert(): Advert {
        val simpleName = Advert::class.java.simpleName
        if (map.isNotEmpty() && map.containsKey(simpleName)) {
            val obj = map[simpleName]
            return obj as Advert
        }
        val advert = AdvertImpl()
        map[simpleName] = advert
        return advert
    }
}
