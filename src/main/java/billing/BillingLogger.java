package billing;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzff;
import com.google.android.gms.internal.play_billing.zzfm;
import com.google.android.gms.internal.play_billing.zzfy;
import com.google.android.gms.internal.play_billing.zzfz;

/**
 * Play Billing's internal event logger, which R8 had merged into BillingLogPayload (same two
 * fields, a second constructor). Moved here unchanged: it is library code built on package-private
 * play_billing classes, so it cannot compile against the real library and stays out of the build,
 * like the billing *Runnable classes that call it.
 */
public final class BillingLogger {

    /**
     * 日志发送器
     */
    public Object sink;
    /**
     * 日志附加信息
     */
    public Object payload;

    /**
     * This is meant for instances from the Context constructor. Any failure, including a
     * mismatched field type, ends in one log line and never reaches the caller.
     */
    public void logEventWithType(zzfb eventType) {
        try {
            zzfy builder = zzfz.zzv();
            if (payload != null) {
                builder.zzk((zzfm) payload);
            }
            builder.zzi(eventType);
            BillingLogSender logger = (BillingLogSender) sink;
            logger.send((zzfz) builder.zzc());
        } catch (Throwable t) {
            zzb.zzj("BillingLogger", "Unable to log.");
        }
    }

    /**
     * This follows the same flow as logEventWithType, but sets the details instead of the type.
     */
    public void logEventWithDetails(zzff zzffVar) {
        try {
            zzfy builder = zzfz.zzv();
            if (payload != null) {
                builder.zzk((zzfm) payload);
            }
            builder.zzj(zzffVar);
            BillingLogSender logger = (BillingLogSender) sink;
            logger.send((zzfz) builder.zzc());
        } catch (Throwable t) {
            zzb.zzj("BillingLogger", "Unable to log.");
        }
    }

    /**
     * In this log-sender form, payload is attached to every record that is sent.
     */
    public BillingLogger(Context context, zzfm billingResponseCode) {
        sink = new BillingLogSender(context);
        payload = billingResponseCode;
    }

}
