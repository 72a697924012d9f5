/*
 * Adapts one object to several callback interfaces by casting `target` to whatever type the called
 * method expects and forwarding the call to it. Only the method that matches the real type of
 * `target` works; any other method throws ClassCastException. onConfirm also branches on `kind`.
 */
package com.applovin.exoplayer2.e.b

import com.applovin.exoplayer2.e.p_2
import com.cb.buzzbaseres.AppAlertDialog
import com.cb.buzzcallkit.CommonCallManager
import com.cb.buzzcallkit.ui.CallActivity
import com.cb.buzzhomeui.dialog.NewUserDialog
import com.cb.buzzimkit.ui.StrangerActivity
import com.google.android.exoplayer2.decoder.OutputBuffer
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder
import com.google.android.exoplayer2.text.SubtitleOutputBuffer
import common.BillingResultListener
import kotlin.jvm.functions.Function1

// Shared callback; `kind` selects which target the confirm action is dispatched to.
class c_2(@JvmField val target: Any, @JvmField val kind: Int) : com.applovin.exoplayer2.e.a_2.d_2, AppAlertDialog.OnConfirmListener,
    NewUserDialog.OnConfirmListener, BillingResultListener, OutputBuffer.Owner {
    override fun onResult(billingResult: com.android.billingclient.api.c_2, s: String) {
        // The target must be a one-argument function. The string argument is dropped, and only the
        // result's `a` value is passed on.
        @Suppress("UNCHECKED_CAST")
        (target as Function1<Any?, Any?>).invoke(billingResult.a)
    }
    override fun onConfirm() {
        // Kind 1 means the target is a CallActivity; any other kind is treated as a
        // StrangerActivity whose unread counts are cleared.
        when (kind) {
            1 -> {
                (target as CallActivity).cancelTimer()
                target.aboutCallBtn(false)
                CommonCallManager.getInstance().hangUpFakeVideo("主动挂断", false)
            }
            else -> StrangerActivity.clearAllUnReadCount(target as StrangerActivity)
        }
    }
    override fun releaseOutputBuffer(buffer: OutputBuffer) = (target as SimpleSubtitleDecoder).releaseOutputBuffer((buffer as SubtitleOutputBuffer))
    override fun timeUsToTargetTime(timeUs: Long): Long = (target as p_2).a(timeUs)
}
