/*
 * Declares callbacks that a discover screen implements.
 */
package app.view

import com.net.httpworker.entity.AnchorBean
import mvp.BaseView

/**
 * They cover unread counts, a red dot, dialogs for privacy, rating and other anchors, and
 * lost-connection or missing-token errors.
 */
interface DiscoverView : BaseView {
    // 隐藏或显示发现页面小红点
    fun hasShowDiscoverPage(hasShowDiscoverPage: Boolean)
    // 连接Im失败
    fun onDeviceDisconnect()
    // 显示引导填写服务隐私上传dialog
    fun showServicePrivacyDialog()
    // 更新系统消息未读数
    fun updateImUnReadNum(noReadNum : Int)
    // 评分
    fun showRateScoreDialog()
    // 首页找对象规则，服务页找对象权益
    fun onShowOtherGirlDialog(tips: String, data: MutableList<AnchorBean>?, title : String)
    // token不存在
    fun onAccountTokenError()
}
