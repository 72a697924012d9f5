/*
 * Singleton created on the first getInstance() call, over the "app_status_file" preference store.
 */
package com.library.common.user

import app.action.AppContext
import account.PrefsStore

class StatusManager {

    val prefs = PrefsStore(AppContext.context, "app_status_file")
    /**
     * Same object as prefs under a second name, so both refer to one store.
     */
    val storage = prefs

    companion object {
        private val instance : Lazy<StatusManager> = lazy { StatusManager() }

        fun getInstance() : StatusManager {
            return instance.value
        }
    }

}
