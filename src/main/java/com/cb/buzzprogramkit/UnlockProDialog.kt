/*
 * Shows a centred dialog that the user can't cancel, counting down from the `seconds` value once
 * per second and showing the time left through TimeFormatter. The countdown starts from whatever
 * `seconds` holds when the first tick arrives. The single subscription in `disposable` is disposed
 * when the count reaches zero. Tapping close or OK also disposes it and dismisses the dialog.
 */
package com.cb.buzzprogramkit

import android.os.Bundle
import android.support.v4.media.RxSchedulers
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.base.dialog.BaseCenterDialog
import com.cb.buzzprogramkit.databinding.DialogUnlockProBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import time.TimeFormatter

class UnlockProDialog : BaseCenterDialog() {

    var seconds: Int? = 0
    private var viewBinding: DialogUnlockProBinding? = null
    var disposable: Disposable? = null

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        viewBinding = DialogUnlockProBinding.inflate(inflater)
        return viewBinding?.root
    }

    override fun initData() {}

    override fun setDialogWidthRate(): Float {
        return 0.9f
    }

    override fun initView(view: View?) {

        setDialogCancelable(false)
        setDialogCanceledOnTouchOutside(false)

        // Count down once per second and stop when it reaches zero
        disposable =
            RxSchedulers.applySchedulers(Observable.interval(0, 1, TimeUnit.SECONDS))
                .subscribe {
                    // When `seconds` is null, every tick is skipped, and the subscription lasts
                    // until a button disposes it.
                    seconds?.let {
                        // interval(0, ...) fires at once, so the first tick already decrements:
                        // starting at 3 shows 2, 1, 0 and then disposes; coerceAtLeast keeps a
                        // starting 0 from becoming -1.
                        val num = (it - 1).coerceAtLeast(0)
                        seconds = num
                        viewBinding?.tvNewSubtitleNum?.text =
                            TimeFormatter.formatDuration(num * 1000)
                        if (seconds != null && seconds == 0) {
                            disposable?.dispose()
                        }
                    }
                }

        viewBinding?.ivClose?.setOnClickListener {
            disposable?.dispose()
            dismissDialog()
        }

        viewBinding?.tvOk?.setOnClickListener {
            disposable?.dispose()
            dismissDialog()
        }

    }

    override fun parseBundle(bundle: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so `seconds` is null only when the bundle
        // itself is null.
        seconds = bundle?.getInt("seconds")
    }


}
