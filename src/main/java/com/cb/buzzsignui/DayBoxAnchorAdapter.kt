/*
 * Lists anchors with one row at a time marked as selected by showing its background image,
 * starting at index 1. A click moves the selection, rebinds every row and reports an analytics
 * event. getSelectAnchor resolves the selection against the current list size and reports a
 * "box_call" event on every call, so calling it has a side effect. Avatars are loaded with Glide
 * during binding.
 */
package com.cb.buzzsignui

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.report.AnalyticsReporter
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.AnchorBean
import image.ImageLoader

class DayBoxAnchorAdapter(context: Context) : BaseRVAdapter<AnchorBean>(context) {

    /**
     * 默认选择的主播
     */
    private var def_sel = 1

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_daybox_anchor
    }

    override fun onItemViewClick(position: Int, t: AnchorBean?) {
        super.onItemViewClick(position, t)
        // Every row is rebound, not only the clicked one, so the row that was selected before
        // hides its background again.
        def_sel = position
        notifyItemRangeChanged(0, itemCount)
        AnalyticsReporter.onEvent(
            "daily_box_select_anchor", linkedMapOf(
                Pair("anchor_id", t?.id.toString())
            )
        )

    }

    fun getSelectAnchor(): AnchorBean? {
        if (mList == null || mList.isEmpty()) return null
        val size = mList.size
        var pos = 0
        // Falls back to the first anchor when the selection is past the end: with one anchor and
        // def_sel 1, size 1 is not greater than 1, so pos stays 0 and position_id reports 1, since
        // it is one-based.
        if (size > def_sel) pos = def_sel
        val anchorBean = mList[pos]
        AnalyticsReporter.onEvent(
            "box_call",
            linkedMapOf(
                Pair("anchor_id", anchorBean?.id.toString()),
                Pair("position_id", pos + 1))
        )
        return anchorBean
    }

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {

        val avatar = holder?.getView(R.id.avatar_img) as RoundedImageView?
        val bgArea = holder?.getView(R.id.background_img) as ImageView?

        val anchorBean = mList[position]

        // INVISIBLE rather than GONE keeps every row the same size whether or not it is selected.
        if (this.def_sel == position) {
            bgArea?.visibility = View.VISIBLE
        } else {
            bgArea?.visibility = View.INVISIBLE
        }

        //加载圆形头像
        val context = mContext
        val avatarUrl = anchorBean.avatar
        ImageLoader.requestOptions = null
        if (context != null && avatar != null) {
            // Any exception from the Glide call is printed, so the row is still bound, just
            // without an avatar.
            try {
                if (ImageLoader.requestOptions == null) {
                    Glide.with(context).load(avatarUrl).into(avatar)
                } else {
                    Glide.with(context).load(avatarUrl).apply(ImageLoader.requestOptions!!).into(avatar)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
