/*
 * Lazily created singleton over the "app_config" preference store, with a reader for the office
 * account setting.
 */
package com.library.common.user

import app.action.AppContext
import account.PrefsStore

class ConfigCenter {

    val prefs: PrefsStore = PrefsStore(AppContext.context, "app_config")

    companion object {

        private val instance: Lazy<ConfigCenter> = lazy { ConfigCenter() }

        fun getInstance(): ConfigCenter {
            return instance.value
        }
    }

    /**
     * Passes "-1" as the fallback value for the "office_account" key.
     */
    fun getOfficeAccount(): String = prefs.getString("office_account", "-1")

}
