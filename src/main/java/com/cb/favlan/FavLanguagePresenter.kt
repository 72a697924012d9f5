/*
 * Builds the language picker list and saves the user's chosen language. getFavLanguage loads the
 * server list, and handlerLanguageList inserts an entry for the phone's locale at index 1, checks
 * the entry that matches the code kept in AdInfo, and publishes the list through list.
 * setFavLanguage sends a chosen code and reports true or false through result. If the server says
 * no language is set, or the load fails, a sticky EventMessage(9014) is posted; otherwise the
 * checked code is stored back in AdInfo.
 */
package com.cb.favlan

import androidx.lifecycle.MutableLiveData
import com.cb.base.framework.BaseNoUIPresenter
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.FavLanguage
import com.net.httpworker.model.UserModel
import appinfo.AppInfo
import event.EventMessage
import account.AdInfo
import org.greenrobot.eventbus.EventBus
import rx.ResponseObserver
import java.util.Locale

class FavLanguagePresenter : BaseNoUIPresenter() {
    private val userModel by lazy { UserModel(lifecycle) }
    val list by lazy { MutableLiveData<List<FavLanguage.FavLanguageBean>>() }
    val result by lazy { MutableLiveData<Boolean>() }
    var type = 1
    var token: String? = ""
    var loginType = -1

    override fun start() {

    }

    override fun onDetach() {
    }

    /**
     * Returns the code of the first checked entry; a null or empty list, or one with nothing
     * checked, gives an empty string.
     */
    fun getLanguageListCode(list: List<FavLanguage.FavLanguageBean>?): String? {
        if (list == null || list.isEmpty()) return ""
        list.forEach {
            if (it.isChecked)
                return it.code
        }
        return ""
    }

    fun handlerLanguageList(data: MutableList<FavLanguage.FavLanguageBean>?) {
        if (data == null || data.isEmpty()) {
            this@FavLanguagePresenter.list.value = data
            return
        }
        val bean = FavLanguage.FavLanguageBean()
        val defaultLanguage = AppInfo.getLocale()
        bean.code = defaultLanguage.language
        bean.name = defaultLanguage.displayLanguage
        bean.en_name = defaultLanguage.getDisplayLanguage(Locale.ENGLISH)
        bean.describe = "Current phone default language"
        bean.icon = ""
        bean.isChecked = false
        // Index 1 puts the phone-locale entry after the first server entry; the emptiness check
        // above keeps this index in range.
        data.add(1, bean)

        val code = AdInfo.instance.getFavLanguage()
        if (!code.isNullOrEmpty()) {
            // 只选中第一个匹配的语言
            for (item in data) {
                // With a stored code of "en", only the first entry in list order whose code is
                // "en" is checked, even when the inserted locale entry also has that code.
                if (item.code == code) {
                    item.isChecked = true
                    break
                }
            }
        }
        this@FavLanguagePresenter.list.value = data
    }

    fun setFavLanguage(code: String?) {
        if (code.isNullOrEmpty()) {
            result.value = false
            return
        }
        userModel.setFavoriteLanguage(code, SetLanguageCallback(code ?: "",this))
    }

    class SetLanguageCallback(private val code: String, private val presenter: FavLanguagePresenter) :
        ResponseObserver<Any>() {
        override fun onSuccess(result: BaseResponse<Any>?) {
            // A reply the server refused is a failure, and the language is not stored.
            if (result?.isSuccess != true) return onFailure(null)
            // 语言设置成功
            AdInfo.instance.setFavLanguage(code)
            presenter.result.value=true
        }

        override fun onFailure(ex: Throwable?) {
            presenter.result.value=false
        }

    }

    // 获取已设定的语言
    fun getFavLanguage() {
        userModel.loadFavLanguage(object : ResponseObserver<FavLanguage>() {
            override fun onSuccess(result: BaseResponse<FavLanguage>?) {
                handlerLanguageList(result?.data?.list)
                //没有设置语言的用户
                if (result?.data?.isIs_set==false){
                    EventBus.getDefault().postSticky(EventMessage(9014))
                }else{
                    AdInfo.instance.setFavLanguage(getLanguageListCode(result?.data?.list))
                }
            }

            override fun onFailure(ex: Throwable?) {
                EventBus.getDefault().postSticky(EventMessage(9014))
            }
        })
    }

}
