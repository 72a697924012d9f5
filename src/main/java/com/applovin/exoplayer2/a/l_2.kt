/*
 * Wraps one object n and implements several callback interfaces; each method casts n to the type
 * it needs and forwards the call. A method whose cast does not match n throws ClassCastException.
 */
package com.applovin.exoplayer2.a

import android.view.Display
import billing.BillingResultListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator

class l_2(@JvmField val n: Any?)
    : com.applovin.exoplayer2.l.p_2.a_2<Any?>, com.applovin.exoplayer2.h.s_2.a_2, BillingResultListener, DrmSessionManagerProvider, VideoFrameReleaseHelper.DisplayHelper.Listener, Continuation<Any?, Any?> {

  @Suppress("UNCHECKED_CAST")
  override fun onBillingResult(billingResult: com.android.billingclient.api.c_2, purchaseToken: String) {
    (n as ((com.android.billingclient.api.c_2, String) -> Unit)?)?.invoke(billingResult, purchaseToken)
  }

  override fun createProgressiveMediaExtractor(): com.applovin.exoplayer2.h.s_2 {
    // The progressive extractor is built from n.
    return com.applovin.exoplayer2.h.u_2.a_2.b(n as com.applovin.exoplayer2.e.l_2)
  }

  override fun get(mediaItem: MediaItem): DrmSessionManager {
    // n is passed to the HLS factory along with the media item, and that result is returned.
    return HlsMediaSource.Factory.a(n as DrmSessionManager, mediaItem)
  }

  override fun invoke(p1: Any?) {
    a_2.q(n as b_2.a_2, p1 as b_2?)
  }

  override fun onDefaultDisplayChanged(display: Display?) {
    VideoFrameReleaseHelper.a(n as VideoFrameReleaseHelper, display)
  }

  override fun then(p0: Task<Any?>): Any? {
    // Returns whatever the coordinator produces for the task.
    return SessionReportingCoordinator.a(n as SessionReportingCoordinator, p0);
  }
}
