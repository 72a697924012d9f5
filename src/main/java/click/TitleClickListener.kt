package click

import android.view.View
import com.cb.buzzhomeui.activity.RankActivity

/**
 * A rank tab title: tapping it shows that page of RankActivity's pager.
 */
class TitleClickListener(private val activity: RankActivity, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.viewBinding?.viewPager?.currentItem = index
    }
}
