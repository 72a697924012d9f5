/*
 * Runnable that logs an event built from 24, 7 and f_2.i through billingClient.f, then hands that
 * same f_2.i and a new empty ArrayList to the listener.
 */
package billing;

import java.util.ArrayList;

import app.chat.listeners.ForwardingCallback;

public final class EmptyPurchasesRunnable implements Runnable {
    /**
     * 支付  with 谷歌 API 接入类
     */
    public final com.android.billingclient.api.a_2 billingClient;
    public final  ForwardingCallback listener;
    public EmptyPurchasesRunnable(com.android.billingclient.api.a_2 billingClient, ForwardingCallback listener) {
        this.billingClient = billingClient;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The event is logged before the listener is called, so the log entry exists even if the
        // callback throws.
        this.billingClient.f.logEventWithType(com.facebook.appevents.l_2.z(24, 7, com.android.billingclient.api.f_2.i));
        this.listener.onSkuDetailsResponse(com.android.billingclient.api.f_2.i, new ArrayList<>());
    }
}
