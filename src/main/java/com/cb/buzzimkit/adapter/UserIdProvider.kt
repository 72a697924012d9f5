/*
 * Function object that reads the user id from UserManager on each call, so it reflects the current
 * user and may return null.
 */
package com.cb.buzzimkit.adapter

import user.UserManager

internal object UserIdProvider : () -> String? {
    override fun invoke(): String? = UserManager.instance().userId()
}
