/*
 * Declares callbacks for the preferred-language step.
 */
package app.view

import com.net.httpworker.entity.FavLanguage
import mvp.BaseView

/**
 * The step ends either by going to main or by going to the registration page.
 */
interface FavLanguageView : BaseView {
    // 拉取保存首选语言失败，此时可能用户是注册
    fun favSLanguageFailed()
    // 拉取保存首选语言成功，此时可能用户是登录，可直接toMain
    fun favSetLanguageSuccess()
    // 获取到用户拥有的语言列表，进行展示
    fun toSetFavLanguage(favLanguageBean: MutableList<FavLanguage.FavLanguageBean>?)
    // 去主页
    fun toMain()
    // 拉取保存首选语言失败去注册页
    fun toRegister()
}
