/*
 * Keeps one MediaPlayer in a public static field that any class can read or replace.
 */
package app.audio;

import android.media.MediaPlayer;

/**
 * MediaPlayer 静态持有者
 */
public final class AudioPlayerHolder {

   public static MediaPlayer player;

}
