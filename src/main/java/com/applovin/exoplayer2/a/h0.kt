/*
 * A Runnable that uses the integer n to pick one of ten actions and casts t to the type that
 * action expects; any n outside 0 to 8 falls to the last branch.
 */
package com.applovin.exoplayer2.a

import chat.ChatMessage
import com.applovin.exoplayer2.ui.f_2
import com.cb.buzzcallkit.ui.CallActivity
import com.cb.rtm.im.MessageObserver
import com.cb.rtm.im.service.impl.ConversationServiceImpl
import com.google.firebase.installations.FirebaseInstallations
import com.inmobi.media.l5_2
import com.inmobi.media.n5_2
import com.inmobi.media.wb_2
import listener.MessageListener

class h0(@JvmField val t: Any?, @JvmField val n: Int): Runnable {
  override fun run() {
    when {
      n == 0 -> a_2.b0(t as a_2)
      n == 1 -> f_2.u(t as com.applovin.exoplayer2.ui.f_2)
      n == 2 -> {
        val lockProHolder = t as CallActivity.CallingHolder
        // Falls back to 200 pixels when the binding or layout is null, so the slide still has a
        // distance.
        val width = lockProHolder.binding?.cslUnlockProLayout?.width?.toFloat() ?: 200f
        // Slides the layout left by its own width over 300 ms, then shakes it.
        lockProHolder.binding?.cslUnlockProLayout?.animate()?.setDuration(300)?.translationX(-width)
        lockProHolder.shakeView(lockProHolder.binding?.cslUnlockProLayout)
      }
      n == 3 -> {
        val msg = t as ChatMessage
        // The listener list's lock is held for the whole pass, and an entry whose get() returns
        // null is skipped.
        synchronized(MessageObserver.messageListeners) {
          MessageObserver.messageListeners.forEach {
            val listener = it.get() as MessageListener?
            listener?.onReceiveMsg(msg)
          }
        }
      }
      n == 4 -> ConversationServiceImpl.invokeDeleteConversations(t as List<*>)
      n == 5 -> FirebaseInstallations.b(t as FirebaseInstallations)
      n == 6 -> com.inmobi.ads.controllers.b_2.a(t as com.inmobi.ads.controllers.b_2)
      n == 7 -> l5_2.c(t as l5_2)
      n == 8 -> n5_2.a(t as n5_2)
      else -> wb_2.a(t as wb_2)
    }
  }
}
