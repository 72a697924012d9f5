/*
 * Builds a full-screen popup that lists countries as tappable rows, each with a flag icon and the
 * country name. Rows are added to linear_layout in list order, so a row's child index equals its
 * position in languageList, and highlightItem relies on that to swap the chosen row's flag
 * drawable. A tap on a row goes through CountryItemClickListener, which reports the choice,
 * highlights it and closes the popup. A tap on root_view goes to ViewClickDispatcherB.
 */
package app.language.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.click.ViewClickDispatcherB
import com.cb.buzzhomeui.R
import com.facebook.appevents.l_2
import com.net.httpworker.entity.CountryBean

/**
 * 功能 语言popup
 */
class LanguageFilterPopup(context: Context, languageList: List<CountryBean>) :
    PopupWindow(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ) {

    val context: Context = context
    var rootView: View? = null
    var linearLayout: LinearLayoutCompat? = null

    // 接口，供外界处理选择的国家
    var listener: OnCountrySelectedListener? = null

    init {
        // 加载弹窗布局
        contentView = LayoutInflater.from(context)
            .inflate(R.layout.popup_language_filter_b, null)
        rootView = contentView?.findViewById(R.id.root_view)
        linearLayout = contentView?.findViewById(R.id.linear_layout)

        // The integer passed here is interpreted by ViewClickDispatcherB, not by this class.
        rootView?.setOnClickListener(ViewClickDispatcherB(this, 3))

        // 动态添加国家筛选项
        for (i in languageList.indices) {
            val countryBean = languageList[i]

            // 动态生成线性布局（包括国旗和国家名）
            val layout = LinearLayout(context)
            layout.orientation = LinearLayout.HORIZONTAL
            val padding = l_2.k(context, 12f)
            val paddingV = l_2.k(context, 20f)
            layout.setPadding(padding, paddingV, padding, paddingV)

            // 设置国旗
            val flagView = ImageView(context)
            val flagSize = l_2.k(context, 22f)
            val flagLayoutParams = LinearLayout.LayoutParams(flagSize, flagSize)
            flagView.layoutParams = flagLayoutParams

            flagView.setImageResource(R.drawable.ic_language_def)
            // 设置国旗的结束间距为 8dp
            flagLayoutParams.setMarginEnd(l_2.k(context, 8f))
            // The flag must stay the first child of each row, because highlightItem casts
            // getChildAt(0) to ImageView.
            layout.addView(flagView)  // 添加国旗

            // 设置国家名称
            val countryNameTextView = TextView(context)
            countryNameTextView.text = countryBean.name
            countryNameTextView.setTextSize(14f)
            val tintColor = ContextCompat.getColor(context, R.color.color_3)
            countryNameTextView.setTextColor(tintColor)
            layout.addView(countryNameTextView)

            // 将布局添加到筛选区域
            layout.layoutParams =
                LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
            linearLayout?.addView(layout)

            // 为每个选项设置点击监听器，点击时通知监听器
            layout.setOnClickListener(CountryItemClickListener(this, countryBean, i))
        }

        // 默认选择第一项为选中状态
        highlightItem(0)
    }

    // 高亮选中项，切换国旗
    fun highlightItem(selectedIndex: Int) {
        // Visits every row and sets the selected flag only where the index equals selectedIndex,
        // while all other rows get the default flag. An index outside 0 until childCount, for
        // example 5 with three rows, therefore leaves every row unselected. With an empty list,
        // the call from init finds no children and does nothing.
        linearLayout?.let {
            for (i in 0 until it.childCount) {
                val layout = it.getChildAt(i) as LinearLayout?
                val flagView = layout?.getChildAt(0) as ImageView
                if (i == selectedIndex) {
                    // 设置选中状态
                    flagView.setImageResource(R.drawable.ic_language_sel)
                } else {
                    // 取消选中状态
                    flagView.setImageResource(R.drawable.ic_language_def)
                }
            }
        }
    }


    companion object {
        // 默认选中索引
        const val defaultSelection = 0
    }

    // 接口，供外部实现，获取用户选择的国家
    interface OnCountrySelectedListener {
        /**
         * Called once per row tap, before the row is highlighted and the popup dismissed. The
         * initial highlight made in init does not trigger it.
         */
        fun onCountrySelected(countryBean: CountryBean)
    }
}
