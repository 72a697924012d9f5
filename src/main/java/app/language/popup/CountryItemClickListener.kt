/*
 * Handles a tap on one country row in a fixed order: it notifies the popup's listener if one is
 * set, then highlights position and dismisses the popup.
 */
package app.language.popup

import android.view.View
import com.net.httpworker.entity.CountryBean

class CountryItemClickListener(
    val popup: LanguageFilterPopup,
    val countryBean: CountryBean,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 调用接口方法通知选择的国家
        popup.listener?.onCountrySelected(countryBean)
        // 更新选中状态
        popup.highlightItem(position)
        // 关闭弹窗
        popup.dismiss()
    }
}
