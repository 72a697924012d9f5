/*
 * Callbacks for an invalid token and for an expired login.
 */
package rx

abstract class SessionListener {
    /**
     * Token无效时回调
     */
    abstract fun onTokenInvalid()

    /**
     * 登录过期时回调
     */
    abstract fun onLoginExpired()
}
