package account

import android.content.Context
import android.content.SharedPreferences

/**
 * One SharedPreferences file with typed reads that fall back to the given default. Writes are
 * applied at once in memory and saved in the background.
 */
class PrefsStore(context: Context, name: String) {

    val sharedPreferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String, def: String): String = sharedPreferences.getString(key, def) ?: def

    fun getBoolean(key: String, def: Boolean): Boolean = sharedPreferences.getBoolean(key, def)

    fun getInt(key: String, def: Int): Int = sharedPreferences.getInt(key, def)

    fun getLong(key: String, def: Long): Long = sharedPreferences.getLong(key, def)

    fun putString(key: String, value: String?) = sharedPreferences.edit().putString(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    fun putInt(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) = sharedPreferences.edit().putLong(key, value).apply()

    /**
     * Stores the value under the type it has: Boolean, Int, Long, Float or, for anything else,
     * its text.
     */
    fun put(key: String, value: Any?) {
        val editor = sharedPreferences.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value?.toString())
        }
        editor.apply()
    }

    /** Same as [put]. */
    fun edit(key: String, value: Any?) = put(key, value)
}
