package callback;

/** The outcome of a chat-room request (join, leave, send). */
public interface SendCallback {
    void onSuccess();

    void onFailure();
}
