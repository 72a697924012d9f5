/*
 * Touch listener that hands each touch event to a static handler on the activity it holds, picked
 * by the type code. The handler's boolean result is returned as whether the event was consumed.
 */
package app.chat.listeners;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.cb.buzzimkit.ui.ChattingActivity;
import com.inmobi.ads.rendering.InMobiAdActivity;

public final class TouchDispatchListener implements View.OnTouchListener {
    public final int type;
    public final Activity target;

    public TouchDispatchListener(Activity activity, int type) {
        this.type = type;
        this.target = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Type 0 needs a ChattingActivity target. Any other value needs an InMobiAdActivity, and a
        // mismatch throws ClassCastException on the first touch.
        switch (this.type) {
            case 0:
                return ChattingActivity.onRecorderTouch((ChattingActivity) this.target, view, motionEvent);
            default:
                return InMobiAdActivity.c((InMobiAdActivity) this.target, view, motionEvent);
        }
    }
}
