/*
 * Gives callers a fixed object for account actions such as logout, device-offline and token-error
 * handling. Each call goes unchanged to the service ARouter finds at "/account/service".
 */
package com.cb.router.provider

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.service.IAccountService

/**
 * Forwards every IAccountService call to the implementation registered at "/account/service".
 */
object AccountServiceProvider : IAccountService {

    /**
     * Looked up once, when the object is first used. Every later call reuses that one instance.
     */
    private val accountService: IAccountService = ARouter.getInstance().build(
        "/account/service").navigation() as IAccountService

    override fun showRateScoreApp(context: Context) {
        accountService.showRateScoreApp(context)
    }

    override fun destroyThirdSdk(context: Context) {
        accountService.destroyThirdSdk(context)
    }

    override fun deviceOffline(context: Context) {
        accountService.deviceOffline(context)
    }

    override fun logout(context: Context) {
        accountService.logout(context)
    }

    override fun tokenError(context: Context) {
        accountService.tokenError(context)
    }

    override fun init(context: Context?) {
    }
}
