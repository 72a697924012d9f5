package com.facebook.appevents;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import java.util.Locale;

import locale.LocaleHelper;

/**
 * Not a Facebook class: the app's own language helper, kept under the R8 name its callers import.
 * Wraps each activity's context in the app language, reads and sets that language, logs, and
 * converts dp to px.
 */
public final class k_2 {
    /** Application context, kept by d() for the language lookups. */
    public static Context t;

    private k_2() {
    }

    /** The context an activity attaches, with the app language applied. */
    public static Context d(Context base) {
        t = base.getApplicationContext() != null ? base.getApplicationContext() : base;
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(LocaleHelper.getAppLocale(t));
        return base.createConfigurationContext(configuration);
    }

    /** The app language. */
    public static Locale o() {
        return LocaleHelper.getAppLocale(t);
    }

    /** The app language as text, e.g. "en_US". */
    public static String p() {
        return o().toString();
    }

    /** Sets the app language; true once it is stored. */
    public static boolean s(Context context, Locale locale) {
        return LocaleHelper.setAppLocale(context, locale);
    }

    /** Logs an error message. */
    public static void b(String tag, String message) {
        Log.e(tag, message);
    }

    /** dp to px, rounded. */
    public static int i(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
