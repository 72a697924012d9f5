/*
 * Handles device offline, token errors and logout the same way: each handler launches
 * clearLoginStateAndLogin on the main dispatcher and ignores its context. That routine saves a few
 * preference values and sends a blank FCM token. It then releases RTC, wipes the preferences,
 * restores the saved values, logs out of IM and opens the login screen.
 */
package com.cb.buzzmineui.util

import android.content.Context
import android.content.Intent
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import com.cb.rtc.RtcManager
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.UserService
import com.net.httpworker.repository.UserRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.net.callback.EmptyCallback
import user.UserManager

fun handleDeviceOffline(context: Context) {
    // GlobalScope is not tied to any lifecycle, so the reset finishes even if the caller's screen
    // goes away.
    GlobalScope.launch(Dispatchers.Main) {
        clearLoginStateAndLogin()
    }
}

fun handleTokenError(context: Context) {
    GlobalScope.launch(Dispatchers.Main) {
        clearLoginStateAndLogin()
    }
}

fun handleLogout(context: Context) {
    GlobalScope.launch(Dispatchers.Main) {
        clearLoginStateAndLogin()
    }
}

fun destroyThirdSdk() {
    Log.i("LoginAfterTask", "destroyThridySdk")
    // A single-space token is uploaded in place of the real one, and EmptyCallback discards the
    // result.
    UserRepo.uploadFcmToken(" ", EmptyCallback())
    RtcManager.instance.release()
}

// Clears the stored preferences while keeping a few values, then opens the login screen in a new task
fun clearLoginStateAndLogin() {
    val userManager = UserManager.getInstance()
    // These values are read before the wipe below; otherwise clear() would erase them.
    val showDiscover: Boolean =
        userManager.sp.getBoolean("is_show_discover", false)
    val msgedAnchorIds: String? =
        userManager.sp.getString("msged_anchor_ids", "")
    val calledAnchorIds = userManager.getCalledAnchorIds()
    val videoedAnchorIds = userManager.getVideoedAnchorIds()
    // The blank FCM token goes out while the request can still name this login's token.
    destroyThirdSdk()
    // apply() writes asynchronously, and the puts that follow go through the same preferences.
    userManager.sp.sharedPreferences.edit().clear().apply()
    userManager.setShowDiscover(showDiscover)
    userManager.sp.putString("called_anchor_ids", calledAnchorIds)
    userManager.sp.putString("videoed_anchor_ids", videoedAnchorIds)
    userManager.sp.putString("msged_anchor_ids", msgedAnchorIds)
    com.cb.rtm.im.IMCore.getService(UserService::class.java).logout()

    // CLEAR_TASK with NEW_TASK leaves login as the only activity, so Back cannot return to
    // logged-in screens.
    ARouterHelper.getInstance().build("/login/activity")
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .navigation()
}
