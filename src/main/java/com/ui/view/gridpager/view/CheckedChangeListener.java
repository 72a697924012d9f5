/*
 * Forwards a check change in an AndSelectCircleView to a view pager. When the group's listener is
 * set, it is cast to ItemSelectListener, and the checked id is used as a page index into its
 * owner's pager.
 */
package com.ui.view.gridpager.view;

import android.widget.RadioGroup;

import com.ui.view.gridpager.GridViewPagerBuzz;
import com.ui.view.gridpager.GridViewPagerBuzz.ItemSelectListener;

public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener  {
    public final AndSelectCircleView group;

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        AndSelectCircleView.SelectListener selectListener = group.listener;
        if (selectListener != null) {
            ItemSelectListener itemSelectListener = (ItemSelectListener) selectListener;
            // The id is treated as a position; a cleared group reports -1 and is skipped, as are
            // ids at or past itemCount.
            if (i >= 0 && i < itemSelectListener.itemCount) {
                GridViewPagerBuzz gridViewPagerBuzz = itemSelectListener.owner;
                // Loop mode offsets the pager by one, so indicator 0 scrolls smoothly to item 1.
                if (gridViewPagerBuzz.isLoop) {
                    gridViewPagerBuzz.viewPager.setCurrentItem(i + 1, true);
                } else {
                    gridViewPagerBuzz.viewPager.setCurrentItem(i, true);
                }
            }
        }
    }

    public CheckedChangeListener(AndSelectCircleView selectCircleView) {
        group = selectCircleView;
    }
}
