package imcallback;

/** The unread total of the user's conversations, on the UI thread. */
public interface CountCallback {
    void onCount(int count);
}
