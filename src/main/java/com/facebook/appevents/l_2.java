package com.facebook.appevents;

import android.content.Context;
import android.content.res.Resources;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;

/**
 * Not a Facebook class: the app's own screen and resource helper, kept under the R8 name its callers
 * import. dp to px, colours, screen and status bar sizes, the empty-text test, the age shown for a
 * birthday, and the RSA wrapping of a new AES key.
 */
public final class l_2 {

    private l_2() {
    }

    /** dp to px, rounded. */
    public static int k(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Colour value of a colour resource. */
    public static int p(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** Screen width in px. */
    public static int q(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Status bar height in px, 0 when the system defines none. */
    public static int r(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** True for null or "". */
    public static boolean t(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Age in whole years for a birthday written year-month-day ("1990-5-17" or "1990-05-17"), as
     * text; "" when the birthday cannot be read.
     */
    public static String o(String birthday) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday);
        } catch (Exception e) {
            return "";
        }
        Calendar born = Calendar.getInstance();
        born.setTime(date);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) - born.get(Calendar.MONTH);
        if (month < 0 || (month == 0 && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) age--;
        return String.valueOf(age);
    }

    /**
     * Encrypts key with the RSA public key given in Base64 (X.509), and returns the result in
     * Base64.
     */
    public static String b(String publicKey, byte[] key) throws Exception {
        PublicKey rsaKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, rsaKey);
        return Base64.encodeToString(cipher.doFinal(key), Base64.NO_WRAP);
    }
}
