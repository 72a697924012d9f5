/*
 * Runnable that logs an event built from 24, 4 and f_2.i through billingClient.f, then passes
 * f_2.i and the data of the stored ResponseParams to the callback's onResponse.
 */
package billing;

public final class LoggedResultRunnable implements Runnable {

    /**
     * 支付  with 谷歌 API 接入类
     */
    public final com.android.billingclient.api.a_2 billingClient;
    public final ResponseListener callback;
    public final ResponseParams result;
    public LoggedResultRunnable(com.android.billingclient.api.a_2 billingClient, ResponseListener callback, ResponseParams result) {
        this.billingClient = billingClient;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        this.billingClient.f.logEventWithType(com.facebook.appevents.l_2.z(24, 4, com.android.billingclient.api.f_2.i));
        // result.data is read only when run executes, not when the runnable is built.
        this.callback.onResponse(com.android.billingclient.api.f_2.i, this.result.data);
    }
}
