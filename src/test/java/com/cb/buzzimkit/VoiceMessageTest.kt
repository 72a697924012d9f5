/*
 * Records a voice message on ChattingActivity with synthetic touch events. pressAndHold grants the
 * audio and storage permissions, opens the chat for 10001 and switches to the recorder. It then
 * presses the recorder's button, fills the recording file by hand and waits for the
 * AudioRecordView's duration to reach 1.5 s. A release on the button must then upload once,
 * deliver a .amr message to the anchor and give the voice row room. A move 500 px up before the
 * release must instead end with no file path and no upload or send request.
 */
package com.cb.buzzimkit

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.Run
import com.cb.buzzimkit.ChatUser.waitFor
import com.cb.buzzimkit.ui.ChattingActivity
import com.cb.widget.audio.AudioRecordManager
import com.cb.widget.audio.AudioRecordView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File

/** A voice message recorded on the chat screen (press, hold, release) is uploaded and sent; sliding off cancels it. */
@RunWith(RobolectricTestRunner::class)
class VoiceMessageTest {
    private lateinit var server: StubServer

    @Before
    fun loggedInUser() {
        server = StubServer().start().useForApp()
        ChatUser.login(server)
    }

    @After
    fun stop() {
        server.shutdown()
    }

    /**
     * Sends one MotionEvent at x 10 and the given y, in the view's coordinates, with both down
     * time and event time set to now; the default y lands on the button.
     */
    private fun touch(view: View, action: Int, y: Float = 10f) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, y, 0))
    }

    /** Opens the recorder and presses its button until it has counted 1.5 s; Robolectric's recorder writes nothing, so the "microphone" fills the file. */
    private fun pressAndHold(): View {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        val chat = Run.open(Intent(RuntimeEnvironment.getApplication(), ChattingActivity::class.java).putExtra("peerId", "10001"))
        Run.rest(server) { server.requests("/v1/user/profile").isNotEmpty() && server.requests("/v1/user/account").isNotEmpty() }
        chat.requireViewById<View>(R.id.iv_audio_img).performClick()
        val button = chat.requireViewById<View>(com.cb.audio.R.id.press_audio_view)
        waitFor("the recorder") { button.isShown }
        touch(button, MotionEvent.ACTION_DOWN)
        // filePath is read after ACTION_DOWN and must be set by then; the file gets the header
        // bytes followed by 300 zero bytes.
        File(AudioRecordManager.instance!!.filePath!!).writeBytes("#!AMR\n".toByteArray() + ByteArray(300))
        // Climbs the parents from the button to the first AudioRecordView, which holds the counted
        // duration.
        val recorder = generateSequence(button.parent) { it.parent }.filterIsInstance<AudioRecordView>().first()
        waitFor("1.5 s of recording") { recorder.duration >= 1.5f }
        return button
    }

    @Test
    fun aHeldAndReleasedRecordingIsUploadedAndSent() {
        val button = pressAndHold()
        // The release at the press's y stays on the button, ending the recording normally.
        touch(button, MotionEvent.ACTION_UP)
        waitFor("the voice message at the anchor") { server.rtm().inbox(10001).any { it.toString().contains(".amr") } }
        // Exactly one upload for the one recording.
        assertEquals(1, server.requests("/v1/message/upload").size)
        // The sent voice row has room for the tap that plays it.
        val list = button.rootView.findViewById<RecyclerView>(R.id.recyclerView)!!
        // firstNotNullOfOrNull gives the first row holding ll_audio_root; Run.waitFor repeats
        // until there is one.
        val voice = Run.waitFor("the voice row") { (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(R.id.ll_audio_root) } }
        assertEquals(emptyList<String>(), Run.unsized(voice))
    }

    @Test
    fun slidingOffTheButtonCancelsTheRecording() {
        val button = pressAndHold()
        // y -500 moves the touch far above the button before the release.
        touch(button, MotionEvent.ACTION_MOVE, y = -500f)
        touch(button, MotionEvent.ACTION_UP, y = -500f)
        // Rests until the manager has cleared filePath; only then are the upload and send counts
        // read.
        Run.rest(server) { AudioRecordManager.instance!!.filePath == null }
        assertEquals(0, server.requests("/v1/message/upload").size)
        assertEquals(0, server.requests("/v1/message/sendV1").size)
    }
}
