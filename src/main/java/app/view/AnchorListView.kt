/*
 * Declares the callbacks a screen implements to receive anchor-list results.
 */
package app.view

import com.net.httpworker.entity.AnchorBean
import com.net.httpworker.entity.CountryBean
import com.net.httpworker.entity.HomeLabel
import mvp.BaseView

/**
 * Callbacks cover a paged anchor list, labels, like results, country and language lists, a timed
 * box setting and the user's role, plus a network-error signal.
 */
interface AnchorListView : BaseView {
    // 获取主播列表数据
    fun onAnchorList(notEmpty: Boolean, models: List<AnchorBean>?, isFirstPage: Boolean)
    //网络异常
    fun onAnchorNetError()
    // 获取标签列表
    fun onLabelList(data: MutableList<HomeLabel>?)
    // 获取喜欢此主播结果
    fun onLikeResult(message: String?, like: Boolean, sex: Int)
    // 获取用户配置的语言
    fun onLanguageList(countries: MutableList<CountryBean>?, languages: MutableList<CountryBean>?)
    // 是否显示倒计时宝箱
    fun onDayBoxConfig(showed: Boolean, config : String?)

    fun onMyRole(roleId : Int)
}
