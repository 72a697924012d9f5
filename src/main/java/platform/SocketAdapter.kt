package platform

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

/**
 * 描述Socket/SocketFactory/TrustManager相关的功能都由SocketAdapter来实现。
 */
interface SocketAdapter {
    /**
     * 判断sslSocket是否与此Adapter匹配
     *
     * @param sslSocket 传入的SSLSocket
     * @return true则表示匹配，后续可将此Socket作为参数调用此Adapter的其他方法
     */
    fun matchesSocket(sslSocket: SSLSocket): Boolean

    /**
     * @return 是否支持TLS
     */
    fun supportsTls(): Boolean

    /**
     * 获取所选的协议信息
     * @param sslSocket 传入的SSLSocket
     * @return 协议信息
     */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    /**
     * 获取SSLSocketFactory所用的X509TrustManager
     * @param sslSocketFactory 传入的SSLSocketFactory
     * @return X509TrustManager
     */
    @Throws(IllegalAccessException::class)
    fun getTrustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager?

    /**
     * 判断sslSocketFactory是否与此Adapter匹配
     *
     * @param sslSocketFactory 传入的SSLSocketFactory
     * @return true则表示匹配，后续可将此SSLSocketFactory作为参数调用此Adapter的其他方法
     */
    fun matchesSocketFactory(sslSocketFactory: SSLSocketFactory): Boolean

    /**
     * 设置与目标服务器主机进行TLS握手所用的信息
     * @param sslSocket SSLSocket实例
     * @param hostname 待链接的目标服务器地址
     * @param protocols Protocol列表，用来告知服务器，客户端支持的协议
     */
    fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
