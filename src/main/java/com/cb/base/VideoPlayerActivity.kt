/*
 * Shows a single video full screen. The player view is the whole content and follows the
 * activity's lifecycle: it pauses on pause, resumes on resume and is released on destroy.
 */
package com.cb.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ui.view.video.SampleCoverVideo

/**
 * Full-screen player for one video (a local file path or a URL): starts at once, pauses with the
 * screen, back closes it.
 */
class VideoPlayerActivity : AppCompatActivity() {
    private lateinit var player: SampleCoverVideo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        player = SampleCoverVideo(this)
        setContentView(player)
        player.backButton.setOnClickListener { finish() }
        // The screen is already full, so the player's own full-screen toggle is hidden.
        player.fullscreenButton.visibility = View.GONE
        player.setUp(intent.getStringExtra(EXTRA_URL), true, "")
        player.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        player.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    companion object {
        private const val EXTRA_URL = "url"

        @JvmStatic
        fun startActivity(context: Context?, url: String?) {
            // With no context there is nothing to start from, so the call is dropped.
            if (context == null) return
            val intent = Intent(context, VideoPlayerActivity::class.java).putExtra(EXTRA_URL, url)
            // Starting an activity from a non-Activity context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
