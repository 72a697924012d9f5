/*
 * Forwards each ViewPager2 page callback, with its arguments unchanged, to a MagicIndicator so
 * that it follows swipes and page changes. When the indicator is null, every callback does
 * nothing.
 */
package indicator

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Passes a ViewPager2's page events on to the MagicIndicator that shows its pages.
 */
class IndicatorPageChangeListener(private val indicator: MagicIndicator?) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        indicator?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }
}
