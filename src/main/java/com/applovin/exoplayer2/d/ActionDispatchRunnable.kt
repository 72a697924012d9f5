/*
 * Works the same way as its sibling runnables. The values passed to the primary constructor are
 * stored in init, and run() casts v and extra according to k and forwards them to one helper. If k
 * and the object types do not match, the cast fails at run time. Only case 2 acts inline: it fades
 * the program layout and shakes it.
 */
package com.applovin.exoplayer2.d

import android.widget.RelativeLayout
import com.cb.buzzcallkit.databinding.LayoutCallingBinding
import com.cb.buzzcallkit.ui.CallActivity
import com.cb.buzzloginui.LoginActivity
import com.cb.rtm.im.service.impl.MessageServiceImpl
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.cb_2
import com.applovin.exoplayer2.m.n_2
import callback.MessageListCallback
import chat.ChatMessage

/**
 * Runs one of several deferred calls, chosen by [k], on the captured [v] and [extra].
 */
class ActionDispatchRunnable(v: Any?, extra: Any?, k: Int): Runnable {
    @JvmField val v: Any?
    @JvmField val extra: Any?
    @JvmField val k: Int

    init {
        this.k = k
        this.v = v
        this.extra = extra
    }

    override fun run() {
        when(k){
            0 -> {g_2.a_2.f(v as g_2.a_2, extra as g_2)}
            1 -> {n_2.a_2.a(v as n_2.a_2, extra as Exception)}
            2 -> {
                val binding = v as LayoutCallingBinding
                val callingHolder = extra as CallActivity.CallingHolder
                // The 300 ms fade to zero opacity starts on its own, and the shake below runs on
                // the same view straight away, so the two effects overlap.
                val animation = binding.cslProgramLayout.animate().setDuration(300)?.apply {
                    alpha(0f)
                }
                callingHolder.shakeView(binding.cslProgramLayout)
            }
            3 -> LoginActivity.submitSocialLogin(v as LoginActivity, extra as String)
            4 -> MessageServiceImpl
                .notifyMessageListCallback(v as MessageListCallback, extra as List<ChatMessage>)
            5 -> AudioRendererEventListener.EventDispatcher.j(v as AudioRendererEventListener.EventDispatcher, extra as DecoderCounters)
            6 -> {
                com.inmobi.ads.controllers.b_2.a(v as com.inmobi.ads.controllers.b_2, extra as RelativeLayout)
            }
            7 -> com.inmobi.ads.controllers.e.l(v as com.inmobi.ads.controllers.e, extra as InMobiAdRequestStatus)
            else -> {cb_2.a(v as cb_2, extra)}
        }
    }
}
