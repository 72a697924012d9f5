/*
 * Routes a click to one of two actions, chosen by which constructor built the listener. The
 * primary constructor keeps a video view, an activity and an index, and hands the click to
 * VideoRecommendActivity.onCoverClick. The secondary one selects a tab index on a MagicIndicator
 * and moves a MessageFragment's pager to that same index.
 */
package app.chat.listeners

import android.view.View
import com.cb.buzzimkit.ui.MessageFragment
import com.cb.buzzimkit.ui.VideoRecommendActivity
import com.ui.view.video.SampleCoverVideo
import net.lucode.hackware.magicindicator.MagicIndicator

class ClickActionListener(
    private val view: SampleCoverVideo?, private val owner: VideoRecommendActivity?,
    private val position: Int
) :
    View.OnClickListener {

    private var view2: MagicIndicator? = null
    private var position2: Int = 0
    private var owner2: MessageFragment? = null
    private var type: Int = 1;

    /**
     * Delegates with null video fields and -1, which mode 0 never reads; it then switches type to
     * 0.
     */
    constructor(
        view2: MagicIndicator?, position2: Int,
        owner2: MessageFragment
    ) : this(null, null, -1) {
        this.type = 0;
        this.view2 = view2
        this.position2 = position2
        this.owner2 = owner2
    }


    override fun onClick(v: View?) {
        var type = this.type;
        when (type) {
            0 -> {
                view2?.onPageSelected(position2);
                owner2?.viewBinding?.let { it.viewPager2?.setCurrentItem(position2) };

            }
            else -> {
                VideoRecommendActivity.onCoverClick(view, owner, position, v);
            }
        }
    }

}
