package account

import app.action.AppContext

/**
 * App settings the server hands out, kept in the "app_settings" preferences.
 */
class SettingsManager private constructor() {

    val preferences: PrefsStore = PrefsStore(AppContext.context, "app_settings")

    /** "a" (double list) or "b", as the last A/B config stored it; "a" before any. */
    val homeListMode: String get() = preferences.getString("home_list", "a")

    companion object {
        private val settings by lazy { SettingsManager() }

        @JvmStatic
        fun getInstance(): SettingsManager = settings
    }
}
