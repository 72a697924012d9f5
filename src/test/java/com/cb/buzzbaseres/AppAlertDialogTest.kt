/*
 * Shows AppAlertDialog over a bare themed AppCompatActivity, with its message, confirm and cancel
 * texts passed in a Bundle. Each test checks one thing: the texts, the confirm button, the cancel
 * button or the window flags. The helpers idle the main looper after showing, and the tests idle
 * it after each click. This lets the dialog fragment's transactions run before any view or state
 * is asserted.
 */
package com.cb.buzzbaseres

import android.os.Bundle
import android.os.Looper
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppAlertDialogTest {

    private fun startActivity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup, so it is in place before onCreate runs.
        controller.get().setTheme(com.cb.buzz.R.style.AppTheme)
        return controller.setup().get()
    }

    private fun show(activity: AppCompatActivity, onConfirm: () -> Unit): AppAlertDialog {
        val dialog = AppAlertDialog()
        // The listener's argument is ignored; the tests only count how often it runs.
        dialog.setOnButtonClickListener { onConfirm() }
        val bundle = Bundle()
        bundle.putString("message", "Delete this chat?")
        bundle.putString("confirmText", "Delete")
        bundle.putString("cancelText", "Keep")
        dialog.showDialog(activity, bundle)
        // Idling commits the dialog fragment and creates its Dialog before callers look up views.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /**
     * Both !! fail the test if the fragment has no Dialog or the view is missing from it.
     */
    private fun text(dialog: AppAlertDialog, id: Int): TextView = dialog.dialog!!.findViewById<TextView>(id)!!

    @Test
    fun showsTheBundleTexts() {
        val dialog = show(startActivity()) {}
        assertTrue(dialog.isShowing)
        assertEquals("Delete this chat?", text(dialog, R.id.tv_message).text.toString())
        assertEquals("Delete", text(dialog, R.id.tv_confirm).text.toString())
        assertEquals("Keep", text(dialog, R.id.tv_cancel).text.toString())
    }

    @Test
    fun confirmCallsTheListenerAndDismisses() {
        var confirmed = 0
        val dialog = show(startActivity()) { confirmed++ }
        text(dialog, R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, confirmed)
        // isAdded being false shows the fragment itself was removed, not just its window hidden.
        assertFalse(dialog.isAdded)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancelDismissesWithoutTheListener() {
        var confirmed = 0
        val dialog = show(startActivity()) { confirmed++ }
        text(dialog, R.id.tv_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A count of 0 shows that cancel dismisses without calling the listener.
        assertEquals(0, confirmed)
        assertFalse(dialog.isAdded)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun itsWindowIsSecure() {
        val dialog = show(startActivity()) {}
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        assertTrue((dialog.dialog!!.window!!.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE) != 0)
    }
}
