/*
 * Reflection-based adapter that recognises an SSLSocketFactory by class. It extracts its
 * X509TrustManager by reading private fields, while the socket-side behaviour comes from
 * BaseSocketAdapter.
 */
package platform

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import util.ReflectionUtils

class ReflectionSocketAdapter(
    sslSocketClass: Class<in SSLSocket>,
    private val sslSocketFactoryClass: Class<in SSLSocketFactory>,
    private val paramClass: Class<*>
) : BaseSocketAdapter(sslSocketClass) {

    @Throws(IllegalAccessException::class)
    override fun getTrustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
        // `!!` makes a factory without a readable sslParameters field throw NullPointerException.
        // Only the trust-manager lookups below can return null.
        val context = ReflectionUtils.readFieldOrNull(sslSocketFactory, paramClass, "sslParameters")!!

        //尝试读取x509TrustManager字段
        return ReflectionUtils.readFieldOrNull(context,
            X509TrustManager::class.java,
            "x509TrustManager")
            //如果x509TrustManager不存在则尝试读取trustManager字段
            ?: ReflectionUtils.readFieldOrNull(context,
                X509TrustManager::class.java,
                "trustManager")
    }

    /**
     * isInstance also accepts subclasses of the configured factory class.
     */
    override fun matchesSocketFactory(sslSocketFactory: SSLSocketFactory): Boolean =
        sslSocketFactoryClass.isInstance(sslSocketFactory)

    companion object
}
