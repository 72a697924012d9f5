/*
 * Pairs the activity with the update dialog that the cancel button dismisses before it finishes
 * the activity. The dialog field starts null and must be assigned by the caller.
 */
package com.cb.buzzhomeui.update;

import com.cb.base.rx.RxLifecycleActivity;

import java.lang.ref.WeakReference;

public final class UpdateHost {
    public final RxLifecycleActivity activity;
    public UpdateDialog dialog;

    public UpdateHost(RxLifecycleActivity activity) {
        WeakReference<RxLifecycleActivity> activityWeakReference = new WeakReference<>(activity);
        this.activity = activityWeakReference.get();
    }
}
