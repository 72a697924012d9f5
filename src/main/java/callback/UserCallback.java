package callback;

import chat.IMUser;

/** A peer's profile (null when unknown), on the UI thread. */
public interface UserCallback {
    void onResult(IMUser user);
}
