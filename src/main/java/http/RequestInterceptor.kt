package http

import config.AppConfig
import interceptor.HeaderInterceptor

/** The app header interceptor with the configured name and value, for OkHttp clients built outside RetrofitClient. */
class RequestInterceptor : HeaderInterceptor(AppConfig.headerKey, AppConfig.headerValue)
