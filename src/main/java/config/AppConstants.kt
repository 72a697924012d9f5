package config

object AppConstants {

    /** Root of the web pages, the same setting as [AppConfig.h5BaseUrl]. */
    val WEB_BASE_URL: String get() = AppConfig.h5BaseUrl

    const val SHARE_TEXT_PREFIX = "Come and chat with me: "
}
