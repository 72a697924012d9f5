package account

import app.action.AppContext

/**
 * Flags that mark something as done once (a guide shown, a dialog opened), kept in the
 * "app_cache" preferences. The other names of the object and its methods mean the same.
 */
object CachePrefs {

    val prefs: PrefsStore by lazy { PrefsStore(AppContext.context, "app_cache") }

    val instance: CachePrefs get() = this

    val flags: CachePrefs get() = this

    fun exist(key: String): Boolean = prefs.getBoolean(key, false)

    fun save(key: String) = prefs.putBoolean(key, true)

    fun has(key: String): Boolean = exist(key)

    fun set(key: String) = save(key)

    fun hasShown(key: String): Boolean = exist(key)

    fun markShown(key: String) = save(key)
}
