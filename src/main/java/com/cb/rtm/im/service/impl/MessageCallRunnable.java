/*
 * Defers one of two static calls into a Runnable, storing the arguments in three untyped slots
 * whose meaning depends on taskKind. Each constructor fixes taskKind, so the casts in run always
 * match the types that constructor accepted.
 */
package com.cb.rtm.im.service.impl;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

import callback.MessageListCallback;

public final class MessageCallRunnable implements Runnable {
   public final long firstArg;
   public final Object secondArg;
   public final Object thirdArg;
   public final int taskKind;

   public MessageCallRunnable(final long firstArg, final String secondArg, final MessageListCallback thirdArg) {
      this.taskKind = 0;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
   }

   public MessageCallRunnable(final VideoRendererEventListener.EventDispatcher dispatcher, final Object output, final long time) {
      this.taskKind = 1;
      this.secondArg = dispatcher;
      this.thirdArg = output;
      this.firstArg = time;
   }

   @Override
   public final void run() {
      switch(this.taskKind) {
      case 0:
         // Kind 0 unpacks the slots as the long, String and MessageListCallback given to the first
         // constructor.
         MessageServiceImpl.invokeQueryByChannel(this.firstArg, (String)this.secondArg, (MessageListCallback)this.thirdArg);
         break;
      default:
         // Every other kind, which here means 1 from the second constructor, passes dispatcher,
         // output and time to EventDispatcher.e in that order.
         VideoRendererEventListener.EventDispatcher.e((VideoRendererEventListener.EventDispatcher)this.secondArg, this.thirdArg, this.firstArg);
      }

   }
}
