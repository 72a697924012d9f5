package app.action;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows short messages to the user as toasts, on the main thread. Every name below shows its text
 * or string resource the same way; a new toast replaces the one still on screen.
 */
public final class Logger {

    private static final Logger INSTANCE = new Logger();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast current;

    public static Logger getInstance() {
        return INSTANCE;
    }

    public static Logger instance() {
        return INSTANCE;
    }

    /** Cancels the toast still on screen and keeps this one as the current toast. */
    public static synchronized void prepare(Toast toast) {
        if (current != null) {
            current.cancel();
        }
        current = toast;
    }

    public void show(CharSequence text) {
        MAIN.post(() -> {
            Toast toast = Toast.makeText(AppContext.context, text, Toast.LENGTH_SHORT);
            prepare(toast);
            toast.show();
        });
    }

    public void show(int resId) {
        show(AppContext.context.getString(resId));
    }

    public void showToast(CharSequence text) { show(text); }

    public void showToast(int resId) { show(resId); }

    public void showText(CharSequence text) { show(text); }

    public void showRes(int resId) { show(resId); }

    public void showMessage(CharSequence text) { show(text); }

    public void showMessageRes(int resId) { show(resId); }

    public void log(CharSequence text) { show(text); }

    public void logRes(int resId) { show(resId); }

    public void print(CharSequence text) { show(text); }

    public void printRes(int resId) { show(resId); }

    public void debug(CharSequence text) { show(text); }

    public void d(CharSequence text) { show(text); }

    public void error(CharSequence text) { show(text); }

    public void showErrorCode(String code) {
        show("Error code: " + code);
    }
}
