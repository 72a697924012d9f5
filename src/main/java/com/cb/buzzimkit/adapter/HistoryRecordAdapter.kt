/*
 * Binds HistoryRecord rows with the anchor avatar, nickname, like count and play count, and
 * attaches click handlers. The "go" button opens the video player on extra_url and reports a
 * click_video_content event with the anchor and video ids. The more icon opens a report dialog for
 * the anchor. The comment, share, like and play layouts only log an under-construction string.
 * Like state is changed from outside through updateLikeCount, which edits the bound list in place
 * and redraws one row.
 */
package com.cb.buzzimkit.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.cb.base.VideoPlayerActivity
import com.cb.base.adapter.BaseQuickAdapter
import com.cb.base.adapter.BaseViewHolder
import com.cb.buzzimkit.R
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.UGCServiceProvider
import com.net.httpworker.entity.HistoryRecord
import image.ImageLoader
import app.action.Logger
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions

class HistoryRecordAdapter() :
    BaseQuickAdapter<HistoryRecord, BaseViewHolder>(R.layout.item_history_record) {

    var onLikeAction: ((anchorId: Int, pos: Int, count: Int) -> Unit)? = null

    /**
     * Flips isLiked rather than setting it, so callers must call once per completed like or
     * unlike. pos must index the current data list, or the lookup throws.
     */
    fun updateLikeCount(anchorId: Int, pos: Int, count: Int) {
        var item = data[pos]
        item.like_count = count
        item.isLiked = !item.isLiked
        notifyItemChanged(pos)
    }


    override fun convert(helper: BaseViewHolder?, item: HistoryRecord) {
        helper?.run {

            val commentLayout = getView<LinearLayoutCompat>(R.id.llCommentLayout)
            val shareLayout = getView<LinearLayoutCompat>(R.id.llShareLayout)
            val llLikeLayout = getView<LinearLayoutCompat>(R.id.llLikeLayout)
            val llPlayLayout = getView<LinearLayoutCompat>(R.id.llPlayLayout)


            val avatarView = getView<ImageView>(R.id.rivAnchorAvatar)
            val placeholder = R.drawable.shape_placeholder
            // Overwrites the shared ImageLoader options on every bind, so any other code that
            // reads them also gets this placeholder for loading and error states.
            ImageLoader.requestOptions =
                ImageRequestOptions.placeholderOf(placeholder).error(placeholder)
            if (mContext != null && avatarView != null) {
                // A Glide failure, such as one on a destroyed context, is only printed, and the
                // row's text fields still bind.
                try {
                    if (ImageLoader.requestOptions == null) {
                        Glide.with(mContext).load(item.avatar).into(avatarView)
                    } else {
                        Glide.with(mContext).load(item.avatar)
                            .apply(ImageLoader.requestOptions!!).into(avatarView)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            setText(R.id.tvRecordTitle, item.nickname)
            setText(R.id.tvLikeNum, item.like_count.toString())
            setText(R.id.tvPlayNum, item.play_count.toString())

            val tvGo = getView<TextView>(R.id.tvGo)
            tvGo.setOnClickListener { onVideoClick(this@HistoryRecordAdapter, item, it) } //去看看
            getView<ImageView>(R.id.ivMore).setOnClickListener {
                onReportClick(this@HistoryRecordAdapter, item, it)
            }

            // A single listener is shared by all four action layouts; any of them that is missing
            // from the row is skipped by the safe call below.
            val layoutClickListener = View.OnClickListener {
                onUnderConstructionClick(this@HistoryRecordAdapter, it)
            }
            arrayOf<View?>(commentLayout, shareLayout, llLikeLayout, llPlayLayout).forEach {
                it?.setOnClickListener(layoutClickListener)
            }
        }
    }

    companion object {
        @JvmStatic
        fun onVideoClick(adapter: HistoryRecordAdapter, item: HistoryRecord, v: View) {
            // video click
            VideoPlayerActivity.startActivity(
                adapter.mContext,
                item.extra_url
            )

            // Event payload keyed by anchor_id and video_id, with both ids sent as strings.
            val data = mutableMapOf<String, String>()
            data.put("anchor_id", item.anchor_id.toString())
            data.put("video_id", item.video_id.toString())
            AnalyticsReporter.trackEvent("click_video_content", data)
        }

        @JvmStatic
        fun onUnderConstructionClick(adapter: HistoryRecordAdapter, v: View) {
            Logger.getInstance()
                .log(adapter.mContext.getString(R.string.str_under_construction))
        }

        @JvmStatic
        fun onReportClick(adapter: HistoryRecordAdapter, item: HistoryRecord, v: View) {
            // Opens the report dialog with a fixed type code and the anchor id as a string.
            UGCServiceProvider.showPreReportDia(
                adapter.mContext,
                4,
                item.anchor_id.toString()
            )
        }
    }


}
