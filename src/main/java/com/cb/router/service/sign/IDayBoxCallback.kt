package com.cb.router.service.sign

/**
 * Asked when the daily box has been opened (or failed to) and its config should be fetched again.
 */
interface IDayBoxCallback {
    fun onRefreshDayBoxConfig()
}
