/*
 * Keeps the context and creates the BillingEventHandler, passing this holder, the
 * googlePlayBilling object and the payload.
 */
package billing;

import android.content.Context;

public final class LogClientHolder {

    /**
     * 上下文
     */
    public final Context context;
    public final BillingEventHandler eventLogger;

    public LogClientHolder(Context context, androidx.constraintlayout.core.state.e googlePlayBilling, BillingLogPayload payload) {
        this.context = context;
        // context is set first, so the holder handed to the handler already carries it.
        eventLogger = new BillingEventHandler(this, googlePlayBilling, payload);
    }
}
