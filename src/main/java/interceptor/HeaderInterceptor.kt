package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the app's header (name and value from config.AppConfig) to every request. */
open class HeaderInterceptor(private val key: String, private val value: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header(key, value).build())
}
