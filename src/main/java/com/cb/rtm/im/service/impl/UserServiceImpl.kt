/*
 * Serves user profiles from a local database, rebuilds them through a configured factory, and
 * tracks RTM login state. getUserInfo answers from the stored row first, then may rebuild that
 * user on the thread pool. The rebuilt user keeps the old dbId, is saved, and is posted to the
 * listener on the UI thread. Until setupUserConfig supplies a UserConfig, each refresh path
 * reports null to the listener. login and logout update loggedIn and loginUserId from RTM result
 * codes, where 0 means success.
 */
package com.cb.rtm.im.service.impl

import android.util.Log
import callback.UserCallback
import com.cb.rtm.RtmManager
import com.cb.rtm.im.db.IMUserDbManager
import com.cb.rtm.im.service.UserService
import com.library.common.handler.ThreadPool
import chat.IMUser
import app.rtm.RtmLoginCallback
import app.rtm.RtmLogoutCallback
import callback.UserConfig

class UserServiceImpl : UserService {
    /**
     * Set by setupUserConfig; while it is null, every refresh path answers null.
     */
    private var config: UserConfig? = null
    private var loggedIn = false
    /**
     * Set on each login attempt with nonempty arguments before the result is known, and cleared
     * only by a logout that returns 0.
     */
    private var loginUserId: String? = ""

    override fun getUser(id: String?): IMUser? {
        val user = IMUserDbManager.getInstance().queryUser(id)
        user?.markAccessed()
        return user
    }

    override fun setUser(user: IMUser?) {
        user ?: return
        val dao = IMUserDbManager.getInstance()
        val local = dao.queryUser(user.userId)
        dao.saveUser(user.apply {
            // Copying the stored dbId makes the saved object refer to the same record as the
            // existing entry rather than a separate one.
            if (local != null) {
                this.dbId = local.dbId
            }
            updateTimestamp()
        })
    }

    override fun deleteUser(user: IMUser?) {
        val manager = IMUserDbManager.getInstance()
        user?.let { manager.getIMUserDao().delete(it) }
    }

    override fun getUserInfo(userId: String?, listener: UserCallback?) {
        if (userId.isNullOrEmpty()) {
            ThreadPool.runOnUiThread { listener?.onResult(null) }
            return
        }

        val cached = IMUserDbManager.getInstance().queryUser(userId)
        if (cached != null) {
            cached.markAccessed()
            ThreadPool.runOnUiThread { listener?.onResult(cached) }
            // The listener is null here, so a stale cached user is rebuilt and saved in the
            // background without a second callback to the caller.
            updateUserByNet(cached, null)
        } else {
            updateUserByNet(userId, listener)
        }
    }

    private fun updateUserByNet(user: IMUser?, listener: UserCallback?) {
        if (config == null || user == null) {
            ThreadPool.runOnUiThread { listener?.onResult(null) }
            return
        }

        // Whole seconds since the last update, truncated by integer division; for example 450999
        // ms gives 450.
        val elapsed = (System.currentTimeMillis() - user.updatedAt) / 1000
        val refreshThreshold = if (config != null)
            config!!.refresh().let { DEFAULT_REFRESH_THRESHOLD_SECONDS_EXTENDED.toLong() // 5분
            } else DEFAULT_REFRESH_THRESHOLD_SECONDS_BASE.toLong() // 10분

        // With config set the threshold is 300, so a user updated 200 s ago is returned as is,
        // while one updated 450 s ago is rebuilt on the thread pool.
        if (elapsed < refreshThreshold) {
            ThreadPool.runOnUiThread { listener?.onResult(user) }
        } else {
            refreshUserFromNet(user, listener)
        }
    }

    private fun updateUserByNet(userId: String?, listener: UserCallback?) {
        if (config == null || userId.isNullOrEmpty()) {
            ThreadPool.runOnUiThread { listener?.onResult(null) }
            return
        }

        refreshUserById(userId, listener)
    }

    private fun refreshUserFromNet(user: IMUser, listener: UserCallback?) {
        ThreadPool.execute { refreshUserFromDb(user, listener) }
    }

    private fun refreshUserFromDb(user: IMUser, listener: UserCallback?) {
        val newUser = config?.createUser(user.userId)
        val existingId = user.dbId
        // A dbId of 0 is treated as not yet stored, so the new object keeps whatever id it was
        // created with.
        if (existingId != 0L) {
            newUser?.dbId = existingId
        }
        newUser?.updateTimestamp()

        IMUserDbManager.getInstance().saveUser(newUser)

        ThreadPool.runOnUiThread { listener?.onResult(newUser) }
    }

    private fun refreshUserById(userId: String?, listener: UserCallback?) {
        ThreadPool.execute { refreshUserFromId(userId, listener) }
    }

    private fun refreshUserFromId(userId: String?, listener: UserCallback?) {
        val newUser = config?.createUser(userId)
        // No stored object was passed in on this path, so the id is looked up again to reuse its
        // dbId.
        val existing = IMUserDbManager.getInstance().queryUser(userId)
        if (existing != null) {
            newUser?.dbId = existing.dbId
        }
        newUser?.updateTimestamp()

        IMUserDbManager.getInstance().saveUser(newUser)

        ThreadPool.runOnUiThread { listener?.onResult(newUser) }
    }

    override fun login(userId: String?, token: String?) {
        Log.i("LoginAfterTask", "UserServiceImpl login userId:$userId")
        Log.i("LoginAfterTask", "UserServiceImpl login token:${if (token.isNullOrEmpty()) "" else "***"}")
        // Null or empty credentials return early without touching loggedIn or loginUserId.
        if (userId.isNullOrEmpty() || token.isNullOrEmpty()) return
        loginUserId = userId
        val manager = RtmManager.getInstance()
        // Result code 0 marks the session logged in; any other code marks it logged out, including
        // the -1 used when RTM is not initialized.
        val callback: (Int) -> Unit = {
            loggedIn = (it == 0)
        }
        Log.i("RtmManager", "loginRtm :${manager.isInitialized}")
        if (!manager.isInitialized) {
            manager.logError("loginRtm RTM not initialized")
            callback(-1)
        } else {
            manager.rtmClient?.login(token, userId, RtmLoginCallback(callback, manager))
        }
    }

    override fun logout() {
        val manager = RtmManager.getInstance()
        val callback: (Int) -> Unit = {
            if (it == 0) {
                loginUserId = ""
                loggedIn = false
            }
        }
        if (!manager.isInitialized) {
            manager.logError("logoutRtm RTM not initialized")
            callback(-1)
        } else {
            manager.rtmClient?.logout(RtmLogoutCallback(callback, manager))
        }
    }

    override fun getLoginUserId(): String? {
        return loginUserId
    }

    override fun isLogin(): Boolean {
        return loggedIn
    }

    override fun setupUserConfig(config: UserConfig?) {
        this.config = config
    }

    companion object {
        private const val DEFAULT_REFRESH_THRESHOLD_SECONDS_EXTENDED = 300
        private const val DEFAULT_REFRESH_THRESHOLD_SECONDS_BASE = 600
    }
}
