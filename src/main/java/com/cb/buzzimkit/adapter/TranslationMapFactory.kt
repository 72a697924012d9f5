/*
 * Function object that returns a new empty mutable map on each call, so no two callers share one
 * map.
 */
package com.cb.buzzimkit.adapter

internal object TranslationMapFactory : () -> MutableMap<String, String?> {
    override fun invoke(): MutableMap<String, String?> = mutableMapOf()
}
