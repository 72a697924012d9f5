/*
 * Watches a LiveData value and forwards each change to a static handler on the screen it holds,
 * using the type code given at construction to pick the handler.
 */
package app.chat.listeners;

import androidx.lifecycle.Observer;

import com.cb.base.basics.BaseActivity;
import com.cb.buzzimkit.ui.ChattingActivity;
import com.cb.buzzloginui.LoginActivity;
import com.net.httpworker.entity.FavAccessToken;

public final class ActivityObserver implements Observer {
    public final int type;
    public final BaseActivity target;

    public ActivityObserver(BaseActivity baseActivity, int type) {
        this.type = type;
        this.target = baseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Type 0 expects a ChattingActivity target and a Boolean value. Any other type expects a
        // LoginActivity and a FavAccessToken, so a mismatched pairing throws ClassCastException on
        // the first change.
        switch (this.type) {
            case 0:
                ChattingActivity.onTranslateAdChanged((ChattingActivity) this.target, (Boolean) obj);
                return;
            default:
                LoginActivity.onFavLanguageReceived((LoginActivity) this.target, (FavAccessToken) obj);
                return;
        }
    }
}
