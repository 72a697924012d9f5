/*
 * Provides the router's IAccountService by passing each call to the account helper functions or to
 * RateAppDialog. init does nothing, and destroyThirdSdk ignores its context.
 */
package com.cb.buzzmineui.serviceImpl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.buzzmineui.dialog.RateAppDialog
import com.cb.buzzmineui.util.destroyThirdSdk
import com.cb.buzzmineui.util.handleDeviceOffline
import com.cb.buzzmineui.util.handleLogout
import com.cb.buzzmineui.util.handleTokenError
import com.cb.router.service.IAccountService

/**
 * ARouter registers this class under this path, which lets other modules resolve IAccountService
 * without depending on this module.
 */
@Route(path = "/account/service")
class AccountServiceImpl : IAccountService {
    override fun init(context: Context?) {}

    override fun showRateScoreApp(context: Context) {
        // A new RateAppDialog is created for each request and shown with no arguments.
        RateAppDialog().showDialog(context, null)
    }

    override fun destroyThirdSdk(context: Context) {
        destroyThirdSdk()
    }

    override fun deviceOffline(context: Context) {
        handleDeviceOffline(context)
    }

    override fun logout(context: Context) {
        handleLogout(context)
    }

    override fun tokenError(context: Context) {
        handleTokenError(context)
    }
}
