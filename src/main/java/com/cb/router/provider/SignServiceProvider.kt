/*
 * Exposes the routed sign service as a singleton ISignService. The real implementation is looked
 * up once by route when the object is first used, and each dialog method passes its arguments to
 * it unchanged.
 */
package com.cb.router.provider

import android.content.Context
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import com.cb.router.service.sign.IDayBoxCallback
import com.cb.router.service.sign.ILookAdDialogCallback
import com.cb.router.service.sign.ISignService

object SignServiceProvider: ISignService {

    /**
     * Resolved during object initialization, so the first access to SignServiceProvider throws if
     * "/sign/service" yields null or another type. Later calls reuse this one instance.
     */
    private val signService: ISignService = ARouterHelper.getInstance().build(
        "/sign/service").navigation() as ISignService

    override fun showDayBoxDialog(
        parent: ViewGroup?,
        openBox: Boolean,
        leftSeconds: Long?,
        totalSeconds: Long?,
        turntableConfig: List<String>?,
        callback: IDayBoxCallback?
    ) {
        signService.showDayBoxDialog(parent, openBox, leftSeconds, totalSeconds, turntableConfig, callback)
    }

    override fun dismissDayBoxDialog() {
        signService.dismissDayBoxDialog()
    }

    override fun showTreasureBoxDialog(
        context: Context?,
        isClick: Boolean,
        openBox: Boolean,
        leftSeconds: Long?,
        totalSeconds: Long?,
        turntableConfig: List<String>?,
        callback: IDayBoxCallback?
    ) {
        signService.showTreasureBoxDialog(
            context,
            isClick,
            openBox,
            leftSeconds,
            totalSeconds,
            turntableConfig,
            callback
        )
    }

    override fun showViewAdCoinDialog(context: Context?, callback: ILookAdDialogCallback?) {
        signService.showViewAdCoinDialog(context, callback)
    }

    override fun showViewAdVipDialog(context: Context?, callback: ILookAdDialogCallback?) {
        signService.showViewAdVipDialog(context, callback)
    }

    /**
     * Left empty; the delegate is not set up through this call, only fetched above.
     */
    override fun init(context: Context?) {
    }
}
