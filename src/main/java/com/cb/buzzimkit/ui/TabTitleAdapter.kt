/*
 * Supplies the CommonNavigator built in MessageFragment with one ScaleTitleView per title and a
 * single line indicator under the selected tab. getCount ties the number of tabs to the titles
 * array, so that array and MessageFragment's fragment list must match in length and order. Titles
 * set here are only the initial text, and MessageFragment later replaces them through
 * getPagerTitleView by index.
 */
package com.cb.buzzimkit.ui

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.ContextCompat

import app.chat.listeners.ClickActionListener

import com.cb.buzzimkit.R
import com.facebook.appevents.l_2
import com.ui.view.ScaleTitleView

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class TabTitleAdapter(
    private val titles: Array<String>,
    private val magicIndicator: MagicIndicator?,
    private val fragment: MessageFragment,
) : CommonNavigatorAdapter() {

    /**
     * MODE_EXACTLY draws the line at the fixed lineWidth rather than the title's width. Every size
     * passes through l_2.k.
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineHeight = l_2.k(context, 3f).toFloat()
        indicator.roundRadius = l_2.k(context, 2f).toFloat()
        indicator.setColors(ContextCompat.getColor(context, R.color.color_FE4D4D))
        indicator.lineWidth = l_2.k(context, 10f).toFloat()
        indicator.yOffset = l_2.k(context, 2f).toFloat()
        return indicator
    }

    /**
     * The selected tab shows bold dark text and the others regular grey. The index reads titles
     * directly, so it must be below getCount.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val messageTitleView = ScaleTitleView(context)
        messageTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_100_333333))
        messageTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_100_999999))
        messageTitleView.setTextSize(14f)
        messageTitleView.selectTypeface = Typeface.DEFAULT_BOLD
        messageTitleView.normalTypeface = Typeface.DEFAULT
        messageTitleView.text = titles[index]
        // The listener receives the indicator, this tab's index and the owning fragment.
        messageTitleView.setOnClickListener(ClickActionListener(magicIndicator, index, fragment))
        return messageTitleView
    }

    override fun getCount(): Int {
        return titles.size
    }
}
