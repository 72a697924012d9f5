/*
 * Declares the sign module's dialogs: the daily box shown inside a parent view, the treasure box
 * shown from a context, and the two watch-an-ad dialogs.
 */
package com.cb.router.service.sign

import android.content.Context
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The sign module, found at "/sign/service": the daily box and the watch-an-ad dialogs.
 */
interface ISignService : IProvider {
    fun showDayBoxDialog(
        parent: ViewGroup?,
        openBox: Boolean,
        leftSeconds: Long?,
        totalSeconds: Long?,
        turntableConfig: List<String>?,
        callback: IDayBoxCallback?
    )

    fun dismissDayBoxDialog()

    fun showTreasureBoxDialog(
        context: Context?,
        isClick: Boolean,
        openBox: Boolean,
        leftSeconds: Long?,
        totalSeconds: Long?,
        turntableConfig: List<String>?,
        callback: IDayBoxCallback?
    )

    /**
     * The default null callback lets callers leave it out. Kotlin does not let an implementation
     * override that default.
     */
    fun showViewAdCoinDialog(context: Context?, callback: ILookAdDialogCallback? = null)

    fun showViewAdVipDialog(context: Context?, callback: ILookAdDialogCallback? = null)
}
