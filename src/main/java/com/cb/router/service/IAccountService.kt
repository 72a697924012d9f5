package com.cb.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Account actions of the mine module, found at "/account/service".
 */
interface IAccountService : IProvider {
    fun showRateScoreApp(context: Context)

    fun destroyThirdSdk(context: Context)

    fun deviceOffline(context: Context)

    fun logout(context: Context)

    fun tokenError(context: Context)
}
