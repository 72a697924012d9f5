package social

/** What LoginPresenter hears of a Facebook sign-in: the access token, a cancel or an error text. */
interface FacebookLoginListener {
    fun onCancel()
    fun onError(error: String?)
    fun onSuccess(fbAccessToken: String?)
}
