/*
 * Packs three arguments and a kind code so a service call can run later as a Runnable. The caller
 * chooses taskKind and must pass arguments of the matching types, or the casts in run throw
 * ClassCastException.
 */
package com.cb.rtm.im.service.impl;

import java.util.Collection;

import callback.ConversationCallback;
import callback.UserCallback;
import chat.IMUser;

public final class ServiceCallRunnable implements Runnable {
   public final int taskKind;
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;
   public ServiceCallRunnable(final Object firstArg, final Object secondArg, final Object thirdArg, final int taskKind) {
      this.taskKind = taskKind;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
   }
   @Override
   public final void run() {
      switch(this.taskKind) {
         case 0:
            ConversationServiceImpl.invokeGetConversationInPeerIds((String)this.firstArg, (Collection)this.secondArg, (ConversationCallback)this.thirdArg);
            break;
         default:
            // Every taskKind except 0 lands here, with the slots read as a UserServiceImpl, an
            // IMUser and a UserCallback.
            UserServiceImpl.refreshUserFromDb((UserServiceImpl)this.firstArg, (IMUser)this.secondArg, (UserCallback)this.thirdArg);
      }
   }
}
