/*
 * Runnable that logs an event built from 24, 9 and f_2.i through billingClient.f, then calls
 * listener.c with that same f_2.i and the value of zzu.zzk().
 */
package billing;

import com.google.android.gms.internal.play_billing.zzu;

public final class LoggedEmptyListRunnable implements Runnable {
    /**
     * 支付  with 谷歌 API 接入类
     */
    public final com.android.billingclient.api.a_2 billingClient;
    public final com.applovin.exoplayer2.a.z_2 listener;
    public LoggedEmptyListRunnable(com.android.billingclient.api.a_2 billingClient, com.applovin.exoplayer2.a.z_2 listener) {
        this.billingClient = billingClient;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Logging comes first, so the event is recorded before the listener runs.
        this.billingClient.f.logEventWithType(com.facebook.appevents.l_2.z(24, 9, com.android.billingclient.api.f_2.i));
        this.listener.c(com.android.billingclient.api.f_2.i, zzu.zzk());
    }
}
