package routing

import android.app.Application
import android.os.Handler
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.facade.template.ILogger
import com.alibaba.android.arouter.thread.DefaultPoolExecutor
import com.alibaba.android.arouter.utils.Consts
import com.alibaba.android.arouter.utils.DefaultLogger
import java.util.concurrent.ThreadPoolExecutor

/**
 * The state of ARouter's internal router (com.alibaba.android.arouter.launcher._ARouter, package-private in the
 * library) that RouterInitializer fills in: its logger, the application, the executor the route tables are loaded
 * with, the ready flag, the main-thread handler and the interceptor service.
 */
object AppRouterHolder {

    @JvmField
    val routerHelper: ILogger = DefaultLogger(Consts.TAG)

    @JvmField
    var application: Application? = null

    @JvmField
    val logConfig: ThreadPoolExecutor = DefaultPoolExecutor.getInstance()

    @JvmField
    var ready = false

    @JvmField
    var mainHandler: Handler? = null

    @JvmField
    var interceptorService: InterceptorService? = null
}
