package translate;

import android.text.TextUtils;

import com.gitkb.go.translate.Translate;
import com.gitkb.go.translate.TranslateClient;

import account.AdInfo;

/** Translates chat text into the user's language through the translate client. */
public class TranslateService {
    private static final TranslateService INSTANCE = new TranslateService();

    public final TranslateClient client = new TranslateClient();

    public static TranslateService getInstance() {
        return INSTANCE;
    }

    /** Blocking, so run off the main thread; an empty translation counts as a failure. */
    public void translate(String text, TranslateCallback callback) {
        try {
            String targetLanguage = AdInfo.INSTANCE.getLanguage();
            Translate.TranslateTextResponse response = client.translateText(
                    Translate.TranslateTextRequest.newBuilder().setText(text).setTarget(targetLanguage).build());
            String translated = response == null || TextUtils.isEmpty(response.getText()) ? "" : response.getText();
            if (callback == null) return;
            if (translated.isEmpty()) {
                callback.onFailure();
            } else {
                callback.onSuccess(translated);
            }
        } catch (Exception e) {
            if (callback != null) callback.onFailure();
        }
    }
}
