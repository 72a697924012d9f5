/*
 * Holds one app-wide Agora RtcEngine through a lazily created singleton and attaches a new
 * RtcListener as its event handler. init configures the engine once and does nothing after a
 * success. release leaves the channel but keeps the engine and the initialized flag, so a later
 * init will not create the engine again.
 */
package com.cb.rtc

import android.content.Context
import android.util.Log
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoEncoderConfiguration

/**
 * RTC 管理器
 */
class RtcManager {
    companion object {
        val instance by lazy {
            RtcManager()
        }
    }
    var initialized:Boolean = false
    var engine: RtcEngine? = null
    var listener: RtcListener? = null
        private set

    /**
     * Any exception while creating or configuring the engine leaves initialized false, so the next
     * init call retries. engine and listener may still hold objects from the failed attempt.
     */
    fun init(context: Context, appId: String, version: String) {
        if(this.initialized)
            return

        var success = true
        try {
            this.listener = null
            this.listener = RtcListener()

            this.engine = RtcEngine.create(context, appId, this.listener)

            this.engine?.enableVideo()
            this.engine?.enableAudio()
            this.engine?.enableDualStreamMode(true)
            this.engine?.enableFaceDetection(true)
            // Requests volume reports at a 1000 ms interval.
            this.engine?.enableAudioVolumeIndication(1000, 5, true)
            // A value of 200 doubles the original level, where 100 leaves it unchanged.
            this.engine?.adjustRecordingSignalVolume(200)
            this.engine?.adjustPlaybackSignalVolume(200)
            this.engine?.setEnableSpeakerphone(true)
            this.engine?.setVideoEncoderConfiguration(
                VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_640x360,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            success = false
        }
        this.initialized = success && this.engine != null

    }
    fun release(){
        if(!this.initialized){
            Log.e("[ RtcManager ]", "RtcManager not init")
            return
        }

        // Detaches the local video view before leaving the channel.
        this.engine?.setupLocalVideo(null)
        this.engine?.leaveChannel()

        // Cleared here directly, so the name is empty at once rather than waiting for the
        // onLeaveChannel callback.
        this.listener?.channelName = ""

    }
}
