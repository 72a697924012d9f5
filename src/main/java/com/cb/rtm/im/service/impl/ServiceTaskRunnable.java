/*
 * Runs one of several deferred calls chosen by taskKind, casting three untyped argument slots to
 * the types that kind expects. Kinds 0 to 3 forward to single static calls. Every other value runs
 * a text translation and reports the outcome through an optional callback. Callers must pair each
 * kind with the right argument types, since a mismatch throws ClassCastException inside run.
 */
package com.cb.rtm.im.service.impl;

import android.text.TextUtils;

import com.gitkb.go.translate.Translate;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.inmobi.media.n5_2;

import java.util.Objects;

import translate.TranslateCallback;
import translate.TranslateService;
import account.AdInfo;
import callback.UserCallback;

public final class ServiceTaskRunnable implements Runnable {
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;
   public final int taskKind;

   public ServiceTaskRunnable(final Object firstArg, final Object secondArg, final Object thirdArg, final int taskKind) {
      this.taskKind = taskKind;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
   }

   @Override
   public final void run() {
      switch(this.taskKind) {
      case 0:
         UserServiceImpl.refreshUserById((UserServiceImpl)this.firstArg, (String)this.secondArg, (UserCallback)this.thirdArg);
         break;
      case 1:
         DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher)this.firstArg, (DrmSessionEventListener)this.secondArg, (Exception)this.thirdArg);
         break;
      case 2:
         MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher)this.firstArg, (MediaSourceEventListener)this.secondArg, (MediaLoadData)this.thirdArg);
         break;
      case 3:
         n5_2.a((n5_2)this.firstArg, (String)this.secondArg, (String)this.thirdArg);
         break;
      default: {
            // Translates the text into the target language and reports the result to the callback
            TranslateService service = (TranslateService)this.firstArg;
            String text = (String)this.secondArg;
            TranslateCallback callback = (TranslateCallback)this.thirdArg;
            // This check sits before the try, so a null service throws NullPointerException out of
            // run instead of reaching onFailure.
            Objects.requireNonNull(service);

            try {
               // Any exception from reading the language or from translateText is caught below and
               // turned into onFailure.
               String targetLanguage = AdInfo.instance.getLanguage();
               Translate.TranslateTextResponse response = service.client.translateText(Translate.TranslateTextRequest.newBuilder().setText(text).setTarget(targetLanguage).build());
               // A null response and empty text both count as failure, collapsing to an empty
               // string that is checked next.
               String translated = response == null || TextUtils.isEmpty(response.getText()) ? "" : response.getText();
               // With a null callback the result is dropped and nothing is reported.
               if (callback != null) {
                  if (translated.isEmpty()) {
                     callback.onFailure();
                  } else {
                     callback.onSuccess(response.getText());
                  }
               }
            } catch (Exception e) {
               if (callback != null) {
                  callback.onFailure();
               }
            }
         }
      }

   }
}
