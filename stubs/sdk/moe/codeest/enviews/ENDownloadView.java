// Stand-in for enviews (moe.codeest.enviews, not served here): only the members the app calls.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Loading spinner of the video players: start() shows it turning, reset() stops and hides it. */
public class ENDownloadView extends ProgressBar {

    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        setVisibility(VISIBLE);
    }

    public void reset() {
        setVisibility(INVISIBLE);
    }
}
