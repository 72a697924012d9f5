package collection

/** The value stored under [key], or null when the map has none. */
fun <K, V> Map<K, V>.valueFor(key: K): V? = get(key)
