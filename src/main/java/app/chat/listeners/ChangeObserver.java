/*
 * Forwards each LiveData change to one of three static handlers, picked by the type code. The
 * target is stored as a plain Object, so only the casts below tie each type to its target class.
 */
package app.chat.listeners;

import androidx.lifecycle.Observer;

import com.cb.buzzimkit.ui.ChattingActivity;
import com.cb.buzzloginui.LoginActivity;
import com.cb.buzzsignui.LookAdGetCoinDialog;
import com.net.httpworker.entity.ad.ViewConfig;

public final class ChangeObserver implements Observer {
    public final int type;
    public final Object target;

    public ChangeObserver(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // Type 0 expects a ChattingActivity with a Boolean, and type 1 a LoginActivity with a
        // String. Any other value expects a LookAdGetCoinDialog with a ViewConfig. A wrong pairing
        // throws ClassCastException when a value arrives.
        switch (this.type) {
            case 0:
                ChattingActivity.onPackagesAdChanged((ChattingActivity) this.target, (Boolean) obj);
                return;
            case 1:
                LoginActivity.startRealThirdLogin((LoginActivity) this.target, (String) obj);
                return;
            default:
                LookAdGetCoinDialog.onConfigUpdated((LookAdGetCoinDialog) this.target, (ViewConfig) obj);
                return;
        }
    }
}
