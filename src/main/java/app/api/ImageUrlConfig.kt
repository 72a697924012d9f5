package app.api

import config.AppConfig

/**
 * Where users' avatars are served when a profile is not cached yet:
 * `$baseUrl/user/avatar/<uid>/$avatarSuffix`, on the API host's static files.
 */
object ImageUrlConfig {
    val baseUrl: String get() = AppConfig.apiBaseUrl + "/static"
    const val avatarSuffix = "avatar.png"
}
