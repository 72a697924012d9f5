/*
 * Sends an image from ChattingActivity end to end. Permissions are granted and the picker's open
 * guard is cleared. The chat then opens, rests until its profile and account requests have gone
 * out, and the picture button starts the picker. Robolectric only records that start, so the test
 * delivers a LocalMedia result itself. The app must then upload the file and send an RTM message
 * to anchor 10001 whose media_url lies under the server's /upload/ path and whose uploaded bytes
 * equal the file's.
 */
package com.cb.buzzimkit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.Run
import com.cb.buzzimkit.ChatUser.waitFor
import com.cb.buzzimkit.ui.ChattingActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.util.concurrent.TimeUnit

/** An image picked through the chat's picture button is uploaded and sent to the anchor. */
@RunWith(RobolectricTestRunner::class)
class ImageMessageTest {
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

    @Test
    fun aPickedImageIsUploadedAndSent() {
        // Grants the camera, storage and media permissions before the chat opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // PictureSelector refuses to open twice within 600 ms of its clock, which has run a while on a device.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // Advances the main looper's clock by one second after the reset, so more than 600 ms lie
        // between lastClickTime and the tap.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val chat = Run.open(Intent(RuntimeEnvironment.getApplication(), ChattingActivity::class.java).putExtra("peerId", "10001"))
        // The picture button is tapped only after the chat has asked for the profile and the
        // account.
        Run.rest(server) { server.requests("/v1/user/profile").isNotEmpty() && server.requests("/v1/user/account").isNotEmpty() }
        chat.requireViewById<View>(R.id.rl_message_img).performClick()

        // The picker screen (PictureSelector's own, which Robolectric does not run) hands back the picked photo.
        var picker: Intent? = null
        // The assignment inside the lambda keeps the latest started-for-result intent; the wait
        // ends once there is one.
        waitFor("the picker") { picker = shadowOf(chat).nextStartedActivityForResult?.intent; picker != null }
        // Only the simple class name is compared, so the picker's package does not matter.
        assertEquals("PictureSelectorSupporterActivity", picker!!.component!!.shortClassName.substringAfterLast('.'))
        // A temp file with a few bytes; its content only has to survive the upload for the final
        // comparison.
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 4, 5, 6)) }
        val media = LocalMedia().apply { id = 11; mimeType = "image/png"; realPath = photo.path; path = photo.path; size = photo.length() }
        // putIntentResult packs the media list the way the picker returns it, and receiveResult
        // hands it to the chat as a RESULT_OK answer.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))

        // Each inbox entry is JSON whose text field holds another JSON string; the inner object
        // with message_type 2 is taken, or null until one arrives.
        fun sent() = server.rtm().inbox(10001).map { JSONObject(JSONObject(it.toString()).getString("text")) }.firstOrNull { it.getInt("message_type") == 2 }
        waitFor("the image message at the anchor") { sent() != null }
        assertTrue(sent()!!.getString("media_url").startsWith(server.url() + "/upload/"))
        val upload = server.requests("/v1/message/upload").single()
        // The upload's file_bytes parameter is Base64; decoded, it must equal the file byte for
        // byte.
        assertArrayEquals(photo.readBytes(), java.util.Base64.getDecoder().decode(upload.param("file_bytes")))
    }
}
