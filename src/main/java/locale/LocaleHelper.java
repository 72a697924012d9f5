package locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The language the user chose for the app, kept in its own preferences file; until one is chosen,
 * the system's.
 */
public final class LocaleHelper {
    private static final String PREFS = "app_locale";

    private LocaleHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static Locale getAppLocale(Context context) {
        String language = context == null ? "" : prefs(context).getString("language", "");
        if (language.isEmpty()) return LocaleUtils.getConfigLocale(Resources.getSystem().getConfiguration());
        return new Locale(language, prefs(context).getString("country", ""));
    }

    /** Keeps locale as the app language; false when it could not be written. */
    public static boolean setAppLocale(Context context, Locale locale) {
        return prefs(context).edit()
                .putString("language", locale.getLanguage())
                .putString("country", locale.getCountry())
                .commit();
    }
}
