/*
 * Declares callbacks through which a home screen receives ads, timers, sign-in settings and
 * greeting data.
 */
package app.view

import com.net.httpworker.entity.AdsBean
import com.net.httpworker.entity.SayHiData
import com.net.httpworker.entity.SignInConfig
import mvp.BaseView

interface HomeView : BaseView {
    // 显示广告弹框
    fun onAdDialog(ads : MutableList<AdsBean>)
    // 显示悬浮广告
    fun onFloatAd(ads : MutableList<AdsBean>)
    // 进入通话页面或者聊天页面
    fun onIntoAOrB(pageSource: String)
    // 显示60s未通话弹框
    fun onReward60sDialog(minIntervalTime : Int)
    // 签到时间弹窗
    fun onSignIn(time : SignInConfig?)
    // 打招呼信息
    fun onSayHi(sayHiData: SayHiData?, isPgcfollow : Boolean)
}
