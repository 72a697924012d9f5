/*
 * On a player error, resets the shared static player rather than the mp argument. Returning false
 * reports the error as unhandled, so the platform also calls the completion listener.
 */
package app.audio;

import android.media.MediaPlayer;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        AudioPlayerHolder.player.reset();
        return false;
    }

}
