// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): only the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageSelected(int position);

    /** Where each title sits, in the navigator's coordinates. */
    void onPositionDataProvide(List<PositionData> dataList);
}
