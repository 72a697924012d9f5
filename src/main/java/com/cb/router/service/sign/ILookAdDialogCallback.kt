package com.cb.router.service.sign

/**
 * A watch-an-ad dialog was closed.
 */
interface ILookAdDialogCallback {
    fun onCloseDialog()
}
