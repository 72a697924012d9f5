/*
 * Singleton that opens the "app_common_data" preference store on the first getInstance() call and
 * exposes it through prefs.
 */
package com.library.common.user

import app.action.AppContext
import account.PrefsStore

class CommonDataStore {

    val prefs: PrefsStore = PrefsStore(AppContext.context, "app_common_data")

    companion object {

        private val instance: Lazy<CommonDataStore> = lazy { CommonDataStore() }

        fun getInstance(): CommonDataStore {
            return instance.value
        }

    }

}
