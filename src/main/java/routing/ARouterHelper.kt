package routing

import com.alibaba.android.arouter.facade.template.ILogger
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter's entry class (com.alibaba.android.arouter.launcher.ARouter) as RouterInitializer, an inlined copy of
 * ARouter.init, reaches it: its init flag and its logger. The library keeps its own flag private and answers
 * getInstance() only after its own init, so turning [initialized] on runs the real ARouter.init (which loads the
 * route tables once more, the same ones) and getInstance() is the library's.
 */
object ARouterHelper {

    /** ARouter.logger, which LogisticsCenter.init logs through. */
    var routerHelper: ILogger?
        get() = ARouter.logger
        set(value) {
            ARouter.logger = value
        }

    @Volatile
    var initialized = false
        set(value) {
            if (value && !field) {
                ARouter.init(AppRouterHolder.application)
            }
            field = value
        }

    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()
}
