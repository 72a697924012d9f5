package theme

import account.SettingsManager

/**
 * The home theme follows the home list mode that /v1/user/ab/config chose: "a" (the two-column
 * list on white) or "b" (the full-screen list).
 */
class ThemeConfig private constructor() {

    fun currentTheme(): String = SettingsManager.getInstance().homeListMode

    companion object {
        val instance: ThemeConfig by lazy { ThemeConfig() }
    }
}
