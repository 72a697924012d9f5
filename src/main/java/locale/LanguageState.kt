package locale

import android.content.res.Resources
import java.util.Locale

/**
 * The language chosen in the phone's settings (the splash offers it as the user's language), as
 * opposed to the app language that LocaleHelper keeps.
 */
object LanguageState {
    val selectedLocale: Locale
        get() = LocaleUtils.getConfigLocale(Resources.getSystem().configuration)
}
