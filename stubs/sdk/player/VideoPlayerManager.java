// Stand-in for the GSYVideoPlayer manager under the name the app imports (player.VideoPlayerManager;
// GSYVideoPlayer is not served here): only the members the app calls.
package player;

import android.media.MediaPlayer;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * The one MediaPlayer all player views share: the player that starts last owns it, and the one it
 * replaces is told its playback ended. Also keeps the tag and list position of the playing video,
 * so lists can tell whether their row is the one playing.
 */
public class VideoPlayerManager {
    private static VideoPlayerManager instance;

    private MediaPlayer mediaPlayer;
    private GSYVideoView listener;
    private String playTag = "";
    private int playPosition = -22;
    private boolean showError;
    private boolean playEnabled = true;

    public static synchronized VideoPlayerManager instance() {
        if (instance == null) instance = new VideoPlayerManager();
        return instance;
    }

    public static VideoPlayerManager getInstance() {
        return instance();
    }

    /** Pauses the playing video, e.g. when its screen pauses. */
    public static void onPause() {
        GSYVideoView view = instance().listener;
        if (view != null) view.onVideoPause();
    }

    public static void onResume() {
        GSYVideoView view = instance().listener;
        if (view != null) view.onVideoResume();
    }

    /** Stops and forgets the playing video. */
    public static void releaseAllVideos() {
        VideoPlayerManager manager = instance();
        GSYVideoView view = manager.listener;
        manager.releaseMediaPlayer();
        if (view != null) view.onCompletion();
    }

    /** Forgets which list row was playing. */
    public static void resetState() {
        instance().playTag = "";
        instance().playPosition = -22;
    }

    /** Forgets the player views, without touching the media. */
    public static void clearPlayList() {
        instance().listener = null;
    }

    public GSYVideoView getListener() {
        return listener;
    }

    /** Plays url for view from the start, in place of whatever played before. */
    public void prepare(GSYVideoView view, String url, boolean looping, Surface surface) {
        GSYVideoView previous = listener;
        releaseMediaPlayer();
        if (previous != null && previous != view) previous.onCompletion();
        listener = view;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setLooping(looping);
        player.setOnPreparedListener(mp -> {
            if (mediaPlayer == mp && listener != null) listener.onPrepared();
        });
        player.setOnCompletionListener(mp -> {
            if (mediaPlayer == mp && listener != null) listener.onAutoCompletion();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mediaPlayer == mp && listener != null) listener.onError();
            return true;
        });
        try {
            player.setDataSource(url);
            if (surface != null) player.setSurface(surface);
            player.prepareAsync();
        } catch (Exception e) {
            view.onError();
        }
    }

    public void setDisplay(GSYVideoView view, Surface surface) {
        if (mediaPlayer != null && view == listener) mediaPlayer.setSurface(surface);
    }

    public void start() {
        if (mediaPlayer != null) mediaPlayer.start();
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public void seekTo(long position) {
        if (mediaPlayer != null) mediaPlayer.seekTo((int) position);
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        listener = null;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public boolean getShowError() {
        return showError;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public boolean isPlayEnabled() {
        return playEnabled;
    }

    public void setPlayEnabled(boolean playEnabled) {
        this.playEnabled = playEnabled;
    }
}
