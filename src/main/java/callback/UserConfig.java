package callback;

import chat.IMUser;

/** Where UserService gets peer profiles from (set through setupUserConfig). */
public interface UserConfig {
    /** Fetches a profile; blocking, so called off the main thread. */
    IMUser getUserInfo(String userId);

    void clearCache();

    /** A fresh profile for userId, to be cached. */
    default IMUser createUser(String userId) {
        return getUserInfo(userId);
    }

    /** Drops what the provider caches itself before a refresh. */
    default void refresh() {
        clearCache();
    }
}
