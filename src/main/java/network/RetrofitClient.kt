/*
 * Builds one shared Retrofit setup and hands out service proxies from it. The constructor first
 * builds an OkHttpClient with a fixed header, silent logging, timeouts and connection retry. It
 * then builds Retrofit on that client with the configured base URL, Gson conversion and an Rx call
 * adapter. Callers reach it only through getInstance, which creates it lazily once.
 */
package network

import adapter.RxCallAdapterFactory
import config.AppConfig
import interceptor.HeaderInterceptor
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络请求类
 * Retrofit 实例的创建消耗资源，应该被缓存和重用
 * 缓存
 * 单例模式
 */
class RetrofitClient {

    private var httpClient: OkHttpClient? = null
    private var retrofit: Retrofit? = null

    init {

        // 添加日志拦截器
        val loggingInterceptor = HttpLoggingInterceptor()
        // NONE writes no request or response data to the log.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE//不输出请求及响应的数据

        // Application interceptors run in the order added, so the header is already on the request
        // when the logging interceptor sees it. Connect waits up to 20 seconds; reads and writes
        // wait up to 30.
        httpClient =
            OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor(AppConfig.headerKey, AppConfig.headerValue))
                .addInterceptor(loggingInterceptor)
                .connectTimeout(20, TimeUnit.SECONDS)//超时时长配置
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)//请求失败是否重试
                .build()

        retrofit = Retrofit.Builder()
            .baseUrl(AppConfig.baseUrl)
            .client(httpClient!!)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxCallAdapterFactory())//支持Rx单次请求返回
            .build()

    }


    /**
     * The retrofit field is set in init, so it is non-null for any constructed instance.
     */
    fun <T> createService(clazz: Class<T>?): T {
        return retrofit!!.create(clazz)
    }

    companion object {
        @Volatile
        @JvmField
        var instance: RetrofitClient? = null

        /**
         *  判空 同步锁 避免不必要的锁
         */
        fun getInstance(): RetrofitClient {
            // The inner re-check stops two threads that both saw null from each building a client.
            // @Volatile makes the finished instance visible to threads that skip the lock.
            if (instance == null) {
                synchronized(RetrofitClient::class) {
                    if (instance == null) {
                        instance = RetrofitClient()
                    }
                }
            }
            return instance!!
        }
    }
}
