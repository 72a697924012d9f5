/*
 * Implements the sign router service that ARouter resolves at "/sign/service". It opens the
 * day-box view and the two watch-ad dialogs. The day-box view is kept in dayBoxDialog across calls
 * until dismissDayBoxDialog tears it down and clears the field. Each ad dialog is built fresh per
 * call and forwards its close to the caller's ILookAdDialogCallback.
 */
package com.cb.buzzsignui.serviceImpl

import android.content.Context
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.buzzsignui.DayBoxDialog
import com.cb.buzzsignui.LookAdGetCoinDialog
import com.cb.buzzsignui.LookAdGetVipDialog
import com.cb.router.service.sign.IDayBoxCallback
import com.cb.router.service.sign.ILookAdDialogCallback
import com.cb.router.service.sign.ISignService

@Route(path = "/sign/service")
class SignServiceImpl : ISignService {
    @JvmField
    var dayBoxDialog: DayBoxDialog? = null
    override fun init(context: Context?) {
    }
    override fun showTreasureBoxDialog(
        context: Context?,
        isSign: Boolean,
        isOpen: Boolean,
        startTime: Long?,
        endTime: Long?,
        dayBoxConfig: List<String>?,
        service: IDayBoxCallback?
    ) {
    }

    override fun showDayBoxDialog(
        parent: ViewGroup?,
        isSign: Boolean,
        startTime: Long?,
        endTime: Long?,
        dayBoxConfig: List<String>?,
        service: IDayBoxCallback?
    ) {
        try {
            // Created only once. Later calls reuse it and keep the first call's listener, so a
            // different service passed later is ignored until dismissDayBoxDialog clears the
            // field.
            if (dayBoxDialog == null) {
                dayBoxDialog = DayBoxDialog(parent?.context)
                dayBoxDialog?.boxListener = DayBoxCallbackAdapter(service)
            }
            dayBoxDialog?.show(
                parent,
                isSign,
                startTime,
                endTime,
                dayBoxConfig
            )
        } catch (e: Exception) {
            // Errors while creating or showing are printed and swallowed; the caller gets no
            // signal.
            e.printStackTrace();
        }
    }

    override fun dismissDayBoxDialog() {
        dayBoxDialog?.let {
            // Disposes the countdown, empties the view and detaches it from its container. Nulling
            // the field afterwards makes the next showDayBoxDialog build a new instance.
            it.countdownDisposable?.dispose()
            it.removeAllViews()
            it.container?.removeView(it)
        }
        dayBoxDialog = null
    }

    class DayBoxCallbackAdapter(private val service: IDayBoxCallback?) :
        DayBoxDialog.BoxListener {
        /**
         * Success and failure both ask the caller to refresh its day-box config.
         */
        override fun onDataReady() {
            service?.onRefreshDayBoxConfig()
        }

        override fun onDataFailed() {
            service?.onRefreshDayBoxConfig()
        }
    }

    override fun showViewAdCoinDialog(
        context: Context?,
        service: ILookAdDialogCallback?
    ) {
        // A new dialog is made on each call, and its close button relays to service.onCloseDialog.
        var dialog = LookAdGetCoinDialog()
        dialog.setOnCloseDialogListener {
            service?.onCloseDialog()
        }
        dialog.showDialog(context, null)
    }

    override fun showViewAdVipDialog(
        context: Context?,
        service: ILookAdDialogCallback?
    ) {
        var dialog = LookAdGetVipDialog()
        dialog.setOnCloseDialogListener {
            service?.onCloseDialog()
        }
        dialog.showDialog(context, null)
    }

}
