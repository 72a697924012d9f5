/*
 * Packs many unrelated deferred tasks into one Runnable. Each object holds a target and a kind,
 * and run() casts the target to the type that kind requires and calls one action on it. Kinds 0
 * through 13 each expect a fixed target type, and any other kind treats the target as a String.
 * Pairing a kind with the wrong target type fails with ClassCastException only when the task
 * actually runs, not when it is built.
 */
package com.applovin.exoplayer2.m.a

import android.media.MediaCodec
import com.cb.buzzcallkit.CallModuleAppInitailizer
import com.cb.buzzcallkit.ui.CallActivity
import com.cb.buzzimkit.dialog.MessageMoreFuncDialog
import com.cb.buzzsignui.DayBoxDialog
import com.cb.rtm.im.MessageObserver
import com.cb.rtm.im.service.impl.UserServiceImpl
import com.cb.store.ProductPayHelper
import com.inmobi.media.ec_2
import com.inmobi.media.j1_2
import com.inmobi.media.n5_2
import com.inmobi.media.x0_2
import com.library.common.ext.gone
import com.library.common.ext.visible
import conversation.ConversationListener
import java.lang.ref.WeakReference
import callback.UserCallback

// Shared runnable; `kind` selects the task run on `target`.
class j_2(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> i_2.a(target as i_2)
            1 -> (target as com.applovin.exoplayer2.ui.f_2).b()
            2 -> CallModuleAppInitailizer.initCallManagerDelayed(target as CallModuleAppInitailizer)
            // Swaps the call screen's bottom controls: the gift and program buttons are hidden and
            // the send button is shown. A null binding turns each step into a no-op.
            3 -> {
                val holder = target as CallActivity.CallingHolder
                holder.binding?.ivVideoGift?.gone()
                holder.binding?.ivVideoProgram?.gone()
                holder.binding?.ivMessageSend?.visible()
            }
            4 -> (target as MessageMoreFuncDialog).dismissDialog()
            5 -> (target as DayBoxDialog).binding?.backLightImg?.playAnimation()
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val conversations = target as List<Nothing>
                // The loop holds the observer list's monitor, so other code that synchronizes on
                // the same list cannot change it during iteration. Listeners whose weak reference
                // has been cleared yield null and are skipped.
                synchronized(MessageObserver.getObservers()) {
                    for (reference in MessageObserver.getObservers() as List<WeakReference<*>>) {
                        (reference.get() as ConversationListener?)?.onConversationDelete(conversations)
                    }
                }
            }
            7 -> UserServiceImpl.notifyCallback(target as UserCallback)
            8 -> ProductPayHelper.runPayTask(target as ProductPayHelper)
            9 -> (target as MediaCodec).start()
            10 -> com.inmobi.ads.controllers.e.w(target as com.inmobi.ads.controllers.e)
            11 -> ec_2.a(target as ec_2)
            12 -> j1_2.b(target as j1_2)
            13 -> n5_2.b(target as n5_2)
            else -> x0_2.c(target as String)
        }
    }
}
