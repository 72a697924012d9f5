package app.router

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.Postcard

object NavigationHelper {

    /** The helper itself, as Kotlin and Java callers reach it. */
    @JvmField
    val instance: NavigationHelper = this

    fun build2(path: String): Postcard {
        val postcard = ARouter.getInstance().build(path)
        return postcard
    }

    /**
     * 获取一个Fragment实例
     * @param path String
     * @return Fragment
     */
    fun getFragment(path: String): Fragment {
        val any= ARouter.getInstance().build(path).navigation()
        // A null result or a non-Fragment route makes this cast throw.
        return any as Fragment
    }

    /**
     * 通过path跳转
     * @param path String
     * @param bundle Bundle
     */
    @JvmOverloads
    fun navigateTo(path: String, bundle: Bundle = Bundle()) {
        ARouter.getInstance().build(path).with(bundle).navigation()
    }

    /**
     * 通过url在不加载method的情况下加载到webactivity
     * @param url String
     */
    fun openWebPage(url: String) {
        openWebPage(url,false,false)
    }

    /** The web page of url, without loadMethod and not as customer service. */
    fun openWebPageSimple(url: String) {
        openWebPage(url)
    }

    /**
     * 通过url在加载method的情况下加载到webactivity
     * @param url String
     */
    fun openWebPageWithLoad(url:String) {
        openWebPage(url,true,false)
    }

    fun openWebPage(
            url: String,
            loadMethod: Boolean = false,
            isCustomer: Boolean = false) {
        // Extra keys must match those the web activity reads, or it sees defaults.
        build2("/web/activity")
            .withString("webUrl", url)
            .withBoolean("loadMethod", loadMethod)
            .withBoolean("isCustomer",isCustomer)
            .navigation()
    }
}
