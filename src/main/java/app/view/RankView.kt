/*
 * Declares callbacks delivering weekly and monthly ranking lists.
 */
package app.view

import com.net.httpworker.entity.RankData
import mvp.BaseView

interface RankView : BaseView {
    // 本周排行榜列表
    fun onWeekRankData(rankData: MutableList<RankData>?)
    // 本月排行榜列表
    fun onMonthRankData(rankData: MutableList<RankData>?)
}
