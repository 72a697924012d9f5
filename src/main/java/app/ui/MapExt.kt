/*
 * Yields the key's value, or an empty string when the key is absent or maps to null.
 */
package app.ui

fun Map<*, *>.getOrEmpty(key: Any?) = if (this.containsKey(key) && this[key] != null)  this[key]!! else ""
