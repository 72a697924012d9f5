package locale;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** Reads and sets the locale of a Resources configuration. */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    public static Locale getConfigLocale(Configuration configuration) {
        return configuration.getLocales().get(0);
    }

    /** Makes resources resolve strings for locale from now on. */
    @SuppressWarnings("deprecation")
    public static void applyLocale(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
