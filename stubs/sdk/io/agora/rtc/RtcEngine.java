// Stand-in for the Agora RTC SDK's engine (io.agora.rtc:full-sdk 3.4.0, whose native engine cannot
// load here). It sends no audio or video: joining a channel asks the stand-in backend
// (stubs/server, POST <buzz.api_base_url>/rtc/join with channel, uid and the call's RTC token) who
// is in the channel, then reports the join and each user already there, as the real engine does on
// its own thread; leaving tells the backend (/rtc/leave) and reports onLeaveChannel. Video views
// are plain SurfaceViews; video, mute, camera and volume settings are accepted and change nothing.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {
    private static final int CONNECTION_STATE_CONNECTED = 3;
    private static final int CONNECTION_STATE_FAILED = 5;
    private static final int CONNECTION_CHANGED_JOIN_SUCCESS = 1;
    private static final int CONNECTION_CHANGED_JOIN_FAILED = 4;
    private static final int CONNECTION_CHANGED_INVALID_TOKEN = 8;

    private final IRtcEngineEventHandler handler;
    private volatile String channel;
    private volatile int uid;
    private volatile long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** appId names the app at Agora; the stand-in backend serves one app, so it is not sent. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        return new RtcEngine(handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int joinChannel(final String token, final String channelName, String optionalInfo, final int optionalUid) {
        channel = channelName;
        uid = optionalUid;
        new Thread(() -> {
            JSONObject answer = post("join", channelName, optionalUid, token);
            if (answer == null) {
                handler.onConnectionStateChanged(CONNECTION_STATE_FAILED, CONNECTION_CHANGED_JOIN_FAILED);
                return;
            }
            if (!answer.optBoolean("ok")) {
                handler.onConnectionStateChanged(CONNECTION_STATE_FAILED, CONNECTION_CHANGED_INVALID_TOKEN);
                return;
            }
            joinedAt = System.currentTimeMillis();
            handler.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGED_JOIN_SUCCESS);
            handler.onJoinChannelSuccess(channelName, optionalUid, 0);
            JSONArray users = answer.optJSONArray("users");
            for (int i = 0; users != null && i < users.length(); i++) {
                handler.onUserJoined(users.optInt(i), 0);
            }
        }, "rtc-engine").start();
        return 0;
    }

    /** Not in a channel: nothing to leave, and no callback. */
    public int leaveChannel() {
        final String left = channel;
        final int leftUid = uid;
        channel = null;
        if (left == null) {
            return 0;
        }
        new Thread(() -> {
            post("leave", left, leftUid, null);
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = joinedAt == 0 ? 0 : (int) ((System.currentTimeMillis() - joinedAt) / 1000);
            joinedAt = 0;
            handler.onLeaveChannel(stats);
        }, "rtc-engine").start();
        return 0;
    }

    /** The backend's answer ({"ok":..,"users":[..]}), or null when it could not be reached. */
    private static JSONObject post(String action, String channel, int uid, String token) {
        String base = System.getProperty("buzz.api_base_url", "http://127.0.0.1:8080");
        try {
            JSONObject body = new JSONObject().put("channel", channel).put("uid", uid);
            if (token != null) {
                body.put("rtc", token);
            }
            HttpURLConnection http = (HttpURLConnection) new URL(base + "/rtc/" + action).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; in != null && (n = in.read(buf)) > 0; ) {
                text.write(buf, 0, n);
            }
            return new JSONObject(text.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    public int enableVideo() {
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int enableDualStreamMode(boolean enabled) {
        return 0;
    }

    public int enableFaceDetection(boolean enable) {
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }
}
