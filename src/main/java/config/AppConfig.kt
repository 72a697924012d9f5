package config

/**
 * Build and server settings. Each one is read from a system property "buzz.<name>" (tests and the
 * local stand-in server set them); addresses default to this machine.
 */
object AppConfig {

    private fun setting(name: String, def: String): String = System.getProperty("buzz.$name") ?: def

    /** Backend root without a trailing slash; read on every use, so a test can move it. */
    val apiBaseUrl: String get() = setting("api_base_url", "http://127.0.0.1:8080").trimEnd('/')

    val API_HOST: String get() = apiBaseUrl

    /** Retrofit needs the root with a trailing slash. */
    val baseUrl: String get() = "$apiBaseUrl/"

    /** Root of the web pages (payment, safety centre). */
    val h5BaseUrl: String get() = setting("h5_base_url", apiBaseUrl).trimEnd('/')

    val WEBSOCKET_URL: String get() = setting("websocket_url", "ws://127.0.0.1:8080/ws")

    /** This app's id at the backend; it also picks the variant's logo, policy pages and store. */
    @JvmField
    val appId: Int = setting("app_id", "1").toInt()

    @JvmField
    val appKey: String = setting("app_key", "local")

    val APP_ID: Int get() = appId

    val APP_KEY: String get() = appKey

    /** The app id again, under the names the variant checks and queries use. */
    val appType: Int get() = appId

    @JvmField
    val releaseChannel: Int = appId

    val randomAd: Int get() = appId

    val token: Int get() = appId

    @JvmField
    val channel: String = setting("channel", "google")

    val flavor: String get() = setting("flavor", "buzz")

    /** Android. */
    val platform: Int get() = setting("platform", "1").toInt()

    /** 4 is the test environment (ad test mode and logs). */
    val environment: Int get() = setting("environment", "1").toInt()

    val headerKey: String get() = setting("header_key", "app-id")

    val headerValue: String get() = setting("header_value", appId.toString())

    val adAppId: String? get() = setting("ad_app_id", "local-ad-app")

    val adAppKey: String? get() = setting("ad_app_key", "local-ad-key")

    /** Google sign-in asks for an id token for this server client id (the backend's OAuth client). */
    val googleServerClientId: String get() = setting("google_server_client_id", "local.apps.googleusercontent.com")

    /** The Facebook app that Facebook login signs in to, and its client token. */
    val facebookAppId: String get() = setting("facebook_app_id", "local-facebook-app")

    val facebookClientToken: String get() = setting("facebook_client_token", "local-facebook-client")

    const val AGORA_VERSION = "3.4.0"
}
