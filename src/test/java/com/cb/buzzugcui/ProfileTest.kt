/*
 * Runs the profile screens against a stub server whose user 20000 is checked after each edit. Each
 * test logs in, opens the Mine tab and reaches the profile by tapping the user name there. Edits
 * made in dialogs, the date wheels, PictureSelector and the edit screen are checked on the
 * server's user record. The album is checked in the local greenDAO table and on reopening the
 * screen. Picker results are delivered straight to the profile activity through Robolectric, after
 * readyToPick has granted permissions and cleared the picker's double-click guard.
 */
package com.cb.buzzugcui

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Run
import com.cb.buzzmineui.Session
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import android.os.Looper
import java.util.concurrent.TimeUnit
import com.valtazo.greendao.ProfileAlbumDao
import com.ycuwq.datepicker.date.DatePicker
import database.DatabaseHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import user.UserManager
import java.io.File
import java.util.Calendar

/** My profile (gender, birthday, avatar, the local album) and the nickname and introduction, from the Mine header. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var server: StubServer
    private lateinit var main: Activity

    @Before
    fun setUp() {
        server = StubServer().start().useForApp()
        Run.boot()
        Session.logIn()
        main = Session.mineTab(server)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun profile() = Run.open(Session.clickOpens(main, com.cb.buzzmineui.R.id.tv_user_name, "ProfileActivity"))

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /** Grants what the pickers ask for; PictureSelector refuses to open twice within 600 ms of its clock, which has run a while on a device. */
    private fun readyToPick() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Zeroing the guard's static last-click time and advancing the main looper one second puts
        // the next open outside the 600 ms window.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }

    /** What PictureSelector hands back after the user picked [media] in the picker that [profile] opened. */
    private fun pick(profile: Activity, media: LocalMedia) {
        val picker = Session.started("PictureSelectorSupporterActivity")
        // Robolectric hands the packed media list to the profile's onActivityResult as if the
        // picker had returned RESULT_OK, so the picker screen itself never runs.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
    }

    private fun image(name: String) = File.createTempFile(name, ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 1, 2, 3)) }

    @Test
    fun genderBirthdayAndAvatarAreSavedOnTheServer() {
        val profile = profile()
        assertEquals("Tester", text(profile, R.id.tv_nick_name))
        // The rows a user taps to edit have room under the album.
        val rows = listOf(R.id.rl_portrait, R.id.rl_nick_name, R.id.rl_gender, R.id.rl_age, R.id.rl_introduction)
        // Run.unsized must flag none of the five rows.
        assertEquals(emptyList<String>(), Run.unsized(*rows.map { profile.findViewById<View>(it)!! }.toTypedArray()))

        profile.findViewById<View>(R.id.rl_gender)!!.performClick()
        val gender = Session.dialog<GenderDialog>(profile).requireView()
        gender.findViewById<View>(R.id.iv_checked_female)!!.performClick()
        gender.findViewById<View>(R.id.tv_confirm)!!.performClick()
        // Female is stored as gender 2 on the server and shown as Girl.
        Session.waitFor("the gender on the server") { server.user(20000).gender == 2 }
        assertEquals("Girl", text(profile, R.id.tv_gender))

        profile.findViewById<View>(R.id.rl_age)!!.performClick()
        val birthday = ShadowDialog.getLatestDialog() as BirthdayDialog
        val wheels = birthday.findViewById<DatePicker>(R.id.datePicker1)!!
        // The three wheels are year, month and day, matching the year-03-05 string the server must
        // receive.
        val year = Calendar.getInstance().get(Calendar.YEAR) - 30
        (wheels.getChildAt(0) as NumberPicker).value = year
        (wheels.getChildAt(1) as NumberPicker).value = 3
        (wheels.getChildAt(2) as NumberPicker).value = 5
        birthday.findViewById<View>(R.id.tv_confirm)!!.performClick()
        Session.waitFor("the birthday on the server") { server.user(20000).birthday == "$year-03-05" }
        Session.waitFor("the age") { text(profile, R.id.tv_age) == "31" }

        // The avatar: picked, cropped and compressed in PictureSelector, sent as a data URI.
        readyToPick()
        // The avatar change is detected by comparing with the value saved before the pick.
        val before = server.user(20000).avatar
        profile.findViewById<View>(R.id.rl_portrait)!!.performClick()
        pick(profile, LocalMedia().apply { id = 7; mimeType = "image/png"; cutPath = image("crop").path })
        Session.waitFor("the avatar on the server") { server.user(20000).avatar != before }
        // The pic parameter is the image inlined as a base64 data URI, not a file upload.
        assertTrue(server.requests("/v1/user/update").last().param("pic").startsWith("data:image/png;base64,iVBORwECAw"))
    }

    @Test
    fun theAlbumIsKeptOnTheDeviceAfterTheConsent() {
        val profile = profile()
        readyToPick()
        val album = profile.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Before any photo the list holds a single child, the add button, which opens the consent
        // dialog.
        Session.waitFor("the add button") { album.childCount == 1 }
        album.getChildAt(0).performClick()

        // Confirming needs the ticked box; then the picker opens.
        val tip = Session.dialog<OpenAlbumTipDialog>(profile).requireView()
        // Confirm without the tick keeps the dialog shown and leaves the consent unrecorded.
        tip.findViewById<View>(R.id.tv_confirm)!!.performClick()
        Session.dialog<OpenAlbumTipDialog>(profile)
        assertTrue(!UserManager.getInstance().isAlbumTipConfirmed())
        tip.findViewById<View>(R.id.iv_check)!!.performClick()
        tip.findViewById<View>(R.id.tv_confirm)!!.performClick()
        val photo = image("album")
        // The picked photo joins the add button, giving two items.
        pick(profile, LocalMedia().apply { id = 9; mimeType = "image/png"; realPath = photo.path; path = photo.path; size = photo.length() })
        assertEquals(2, album.adapter!!.itemCount)

        // After finish, the stored row is polled for, filtered by the logged-in uid: one row for
        // the one photo.
        profile.finish()
        val dao = DatabaseHolder.daoSession.profileAlbumDao
        Session.waitFor("the album to be stored") {
            dao.queryBuilder().where(ProfileAlbumDao.Properties.Uid.eq(UserManager.getInstance().getUid())).list().size == 1
        }
        val again = profile()
        val kept = again.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The reopened profile rebuilds the photo plus the add button from storage.
        assertEquals(2, kept.adapter!!.itemCount)
        Session.waitFor("the photo") { kept.childCount == 2 }

        // The photo opens in the preview.
        kept.getChildAt(0).performClick()
        val preview = Session.started("PhotoPreviewActivity")
        // The preview receives the album list with the local file path as the photo's resource.
        assertEquals(photo.path, preview.getParcelableArrayListExtra<com.net.httpworker.entity.AlbumBean>("album")!![0].resource)
    }

    @Test
    fun nicknameAndIntroductionAreSavedAndShown() {
        var profile = profile()
        var edit = Run.open(Session.clickOpens(profile, R.id.rl_nick_name, "EditProfileActivity"))
        val nick = edit.findViewById<EditText>(R.id.et_nick)!!
        assertEquals("Tester", nick.text.toString())
        // A nickname of spaces is refused before any update request is sent.
        nick.setText("   ")
        edit.findViewById<View>(R.id.tv_save)!!.performClick()
        assertTrue(server.requests("/v1/user/update").isEmpty())
        nick.setText("Night Owl")
        // Info reads are counted from here so the later wait sees one more per save.
        val reads = server.requests("/v1/user/info").size
        edit.findViewById<View>(R.id.tv_save)!!.performClick()
        // The edit screen finishing marks the save as done.
        Session.waitFor("the nickname on the server") { edit.isFinishing }
        assertEquals("Night Owl", server.user(20000).nickname)

        edit = Run.open(Session.clickOpens(profile, R.id.rl_introduction, "EditProfileActivity"))
        edit.findViewById<EditText>(R.id.et_introduction)!!.setText("Likes jazz")
        edit.findViewById<View>(R.id.tv_save)!!.performClick()
        Session.waitFor("the introduction on the server") { edit.isFinishing }
        assertEquals("Likes jazz", server.user(20000).introduction)
        Session.waitFor("the profile to be read again after each save") { server.requests("/v1/user/info").size >= reads + 2 }

        // A fresh profile screen must show both edited values.
        profile.finish()
        profile = profile()
        assertEquals("Night Owl", text(profile, R.id.tv_nick_name))
        assertEquals("Likes jazz", text(profile, R.id.tv_introduction))
    }
}
