/*
 * Binds a list of BlurMsgVideoEntity items into item_video_recommend rows for a RecyclerView. Each
 * bind loads the anchor avatar with Glide and writes the name, like, play and comment counts as
 * plain numbers. The bind then hands the row to VideoRecommendHolder.onBind for its own setup. A
 * tap on the call icon is passed to onCallAction. updateLikeCount changes an item in place and
 * asks for that row to be redrawn.
 */
package com.cb.buzzimkit.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzimkit.R
import com.cb.buzzimkit.holder.VideoRecommendHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.BlurMsgVideoEntity
import image.ImageLoader
import options.ImageRequestOptions

class VideoRecommendAdapter(context: Context) : BaseRVAdapter<BlurMsgVideoEntity>(context) {

    /**
     * Invoked with no arguments when any row's call icon is tapped, so the listener cannot tell
     * which row was tapped; null means taps do nothing.
     */
    var onCallAction: (() -> Unit)? = null

    var onLikeAction: ((Int, Int) -> Unit)? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SuperViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(getLayoutId(viewType), viewGroup, false)
        // Every view type gets a VideoRecommendHolder, which is what lets onBindItemView cast the
        // holder at its end.
        return VideoRecommendHolder(view)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_video_recommend
    }

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        val item = mList[position]
        // 初始化当前UI显示
        holder?.run {
            val rivAnchorAvatar = getView<RoundedImageView>(R.id.rivAnchorAvatar)
            val tvAnchorName = getView<TextView>(R.id.tvAnchorName)
            val tvLike = getView<TextView>(R.id.tvLike)
            val tvPlayNum = getView<TextView>(R.id.tvPlayNum)
            val tvComment = getView<TextView>(R.id.tvComment)
            val ivVideoCall = getView<ImageView>(R.id.ivVideoCall)
            val context = mContext
            val anchorAvatar = item.anchorAvatar
            // The options are stored on the shared ImageLoader object on every bind, and the load
            // below reads them back from there.
            ImageLoader.requestOptions = ImageRequestOptions
                .placeholder(R.drawable.shape_placeholder)
                .error(R.drawable.shape_placeholder)
            if (context != null && rivAnchorAvatar != null) {
                // Exceptions from the Glide load are printed and swallowed, so the text fields
                // below are still filled.
                try {
                    if (ImageLoader.requestOptions == null) {
                        Glide.with(context).load(anchorAvatar).into(rivAnchorAvatar)
                    } else {
                        val builder: RequestBuilder<Drawable> = Glide.with(context).load(anchorAvatar)
                        builder.apply(ImageLoader.requestOptions!!).into(rivAnchorAvatar)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            tvAnchorName.text = item.anchorName
            // Counts are shown unformatted: a likeNum of 1200 displays as "1200".
            tvLike.text = item.likeNum.toString()
            tvPlayNum.text = item.playNum.toString()
            tvComment.text = item.commentNum.toString()

            ivVideoCall.setOnClickListener {
                onCallAction?.invoke()
            }
        }
        (holder as VideoRecommendHolder).onBind(position, item)
    }

    /**
     * Sets the new count and flips isLiked, so two calls on one row restore the liked state. For
     * example, a liked item at 10 called with (pos, 9) becomes 9 and not liked. It then redraws
     * the row with payload 0.
     */
    fun updateLikeCount(pos: Int, count: Int) {
        val item = mList[pos]
        item.likeNum = count
        item.isLiked = !item.isLiked
        notifyItemChanged(pos, 0)
    }
}
