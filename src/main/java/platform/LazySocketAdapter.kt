/*
 * Adapts a SocketAdapterFactory into a SocketAdapter whose real delegate is built on first use.
 * TLS configuration and protocol lookup go through findDelegate. Factory-level queries are
 * answered with fixed values: no factory match, no trust manager, TLS supported.
 */
package platform

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

/**
 * 所有实现了SocketAdapterFactory的类的createSocketAdapter来生产了SocketAdapter来实现具体功能的工作
 */
class LazySocketAdapter(
    private val socketAdapterFactory: SocketAdapterFactory
) : SocketAdapter {

    /**
     * Once set, this delegate is never replaced. findDelegate returns it for every later socket
     * without checking whether that socket matches.
     */
    private var delegate: SocketAdapter? = null

    /**
     * 寻找并返回一个合适的SocketAdapter
     */
    @Synchronized
    fun findDelegate(sslSocket: SSLSocket): SocketAdapter? {
        // @Synchronized ensures concurrent first calls create only one delegate. If the factory
        // rejects the socket, this returns null, so configureTls does nothing and
        // getSelectedProtocol returns null.
        if (delegate == null && socketAdapterFactory.matchesSocket(sslSocket)) {
            delegate = socketAdapterFactory
                .createSocketAdapter(sslSocket)
        }

        return delegate
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        socketAdapterFactory.matchesSocket(sslSocket)

    override fun matchesSocketFactory(sslSocketFactory: SSLSocketFactory): Boolean = false

    override fun supportsTls(): Boolean = true

    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        findDelegate(sslSocket)?.configureTls(sslSocket, hostname, protocols)
    }

    override fun getTrustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? = null

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        findDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    interface SocketAdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean
        fun createSocketAdapter(sslSocket: SSLSocket): SocketAdapter
    }
}
