/*
 * Feeds a MagicIndicator navigator one plain View per page, with no text, plus a line indicator
 * that is never visible. The navigator recolours these views as pages are selected and deselected,
 * so their background colour alone marks the current page. Segment reacts only to selection;
 * scroll progress is ignored.
 */
package indicator

import android.content.Context
import android.graphics.Color
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * A page indicator of [count] segments: the segment of the shown page is white, the others are
 * dimmed. It has no titles to tap.
 */
class IndicatorAdapter(private val count: Int) : CommonNavigatorAdapter() {

    /**
     * The count is fixed when the adapter is made, and the navigator builds this many segments.
     */
    override fun getCount(): Int = count

    override fun getTitleView(context: Context, index: Int): IPagerTitleView = Segment(context)

    override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
        // A transparent line keeps the sliding indicator from drawing, so the segment colours are
        // the only mark of the page.
        setColors(Color.TRANSPARENT)
    }

    /** One segment of the indicator. */
    class Segment(context: Context) : View(context), IPagerTitleView {
        init {
            // 2 dp in pixels, truncated: at density 2.625 this is 5.25, which becomes 5 px.
            val gap = (2 * context.resources.displayMetrics.density).toInt()
            setPadding(gap, 0, gap, 0)
            // A new segment starts dimmed until the navigator selects it.
            setBackgroundColor(DIMMED)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            setBackgroundColor(Color.WHITE)
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            setBackgroundColor(DIMMED)
        }

        /**
         * Swipe progress is not used, so a colour switches at once on selection and does not fade.
         */
        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        }

        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        }
    }

    private companion object {
        /**
         * Alpha 0x66 is 102 of 255, which is about 40% opaque white.
         */
        val DIMMED = Color.argb(0x66, 0xFF, 0xFF, 0xFF)
    }
}
