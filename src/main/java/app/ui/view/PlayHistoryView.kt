/*
 * Defines the callbacks a play-history screen implements: loaded history (nullable), like-count
 * updates per item id and type, and an empty state.
 */
package app.ui.view

import com.net.httpworker.entity.PlayHistoryEntity
import mvp.BaseView

interface PlayHistoryView : BaseView {

    /**
     * 加载视频列表
     * */
    fun onHistoryList(response: PlayHistoryEntity?)

    /**
     * 点赞加1
     * */
    fun updateLikeCount(id: Int, count: Int, type: Int)

    /**
     * 显示空布局
     * */
    fun showEmpty()
}
