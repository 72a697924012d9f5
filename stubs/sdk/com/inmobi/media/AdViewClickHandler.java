// Stand-in for an InMobi internal (R8 name com.inmobi.media.w7_2) whose view click R8 merged into the
// last branch of app.click.ViewClickDispatcherB. It is missing from the served 7.2.7 jar, and no ad path
// here creates one, so a click on it has nothing to do.
package com.inmobi.media;

import android.view.View;

public final class AdViewClickHandler {
    public static void onViewClick(AdViewClickHandler handler, View view) {
    }
}
