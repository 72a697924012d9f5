package config;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Receives what an audio recording reports: data, volume, errors, start and stop. The static part
 * makes the token the visitor login sends from the device info.
 */
public abstract class AudioConfig {

    public abstract void onAudioData(short[] data, int num);

    public abstract void onError(int code, String message);

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onVolume(int db);

    /** The visitor token: the device info text, Base64-encoded (URL-safe, one line). */
    public static String encrypt(String info) {
        return Base64.encodeToString(info.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static String getThirdToken(String info) {
        return encrypt(info);
    }
}
