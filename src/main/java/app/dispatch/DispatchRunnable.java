/*
 * Runs one of eight deferred static calls, chosen by kind, on whatever thread executes it, feeding
 * it the two stored operands after casting them. Kinds 0 to 6 each map to one call, and every
 * other value falls to the last branch. Each branch reads first and second as its target's first
 * and second parameters, so callers must build the runnable with operands in that order.
 */
package app.dispatch;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.cb.buzzbaseres.LoadingDialog;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.inmobi.ads.controllers.a_2$g;
import com.inmobi.media.n5_2;
import com.inmobi.media.q5_2;
import com.inmobi.media.v7_2;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {


    /**
     * 用于标识表示那一段Runnable 的类型
     */
    public final int kind;

    /**
     * The operands are untyped; a wrong type is detected only when run() casts them.
     */
    public final Object first, second;


    public DispatchRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }


    @Override
    public final void run() {
        // Because the casts happen here, a bad pairing throws on the executing thread, away from
        // the place where the runnable was built.
        switch (kind) {
            case 0:
                FragmentStrictMode.a((FragmentStrictMode.Policy) first, (Violation) second);
                break;
            case 1:
                // For example, kind 1 needs a LoadingDialog in first and the new text String in
                // second.
                LoadingDialog.updateLoadingText((LoadingDialog) first, (String) second);
                break;
            case 2:
                DrmSessionEventListener.EventDispatcher.d(
                        (DrmSessionEventListener.EventDispatcher) first,
                        (DrmSessionEventListener) second);
                break;
            case 3:
                DownloadHelper.f((DownloadHelper) first, (DownloadHelper.Callback) second);
                break;
            case 4:
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2) first, (JSONObject) second);
                break;
            case 5:
                // The WeakReference is cast unchecked, so its referent type is not verified here.
                a_2$g.a((com.inmobi.ads.controllers.a_2) first, (WeakReference) second);
                break;
            case 6:
                n5_2.c((n5_2) first, (String) second);
                break;
            default:
                // This branch takes kind 7 and also any negative value or any value above 7.
                q5_2.a((q5_2) first, (v7_2) second);
                break;
        }
    }


}
