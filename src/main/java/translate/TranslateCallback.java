package translate;

/** The outcome of TranslateService.translate, on the thread that ran it. */
public interface TranslateCallback {
    void onSuccess(String text);

    void onFailure();
}
