/*
 * RecyclerView adapter for album items whose thumbnails may carry a video, tracking one
 * highlighted row and one row in a loading or playing state. Three indexes hold this state:
 * selectPos is the highlighted row, loadingPos the row showing a progress bar and playPos the row
 * showing the play icon, with -1 meaning none. startVideo moves a row into loading, stopLoading
 * moves it into playing and stopVideo clears both. Each call rebinds only the rows it touches
 * through notifyItemChanged, and onBindItemView redraws them from the indexes.
 */
package com.cb.buzzhomeui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzhomeui.R
import com.net.httpworker.entity.AlbumVideoBean
import image.ImageLoader
import options.ImageRequestOptions

class AnchorImgAdapter(context: Context?) :
    BaseRVAdapter<AlbumVideoBean>(context) {
    /**
     * Starts at 0, so the first row is highlighted before any click.
     */
    private var selectPos = 0
    private var loadingPos = -1
    private var playPos = -1

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        // mList must be non-null and hold this position; the !! throws otherwise.
        val bean = mList!![position]
        //封面
        val ivPhoto = holder.getView(R.id.iv_photo) as ImageView?
        //loading
        val ivLoading = holder.getView(R.id.iv_loading) as ImageView
        //progress
        val progressBar = holder.getView(R.id.progressBar) as ProgressBar
        val rootView = holder.getView(R.id.rootView) as LinearLayout
        val ivPlay = holder.getView(R.id.iv_play) as ImageView
        rootView.isSelected = position == selectPos
        val context = mContext
        val imageUrl = bean.img
        // ImageLoader.options is a shared property and is reassigned with placeholder and error
        // drawables on every bind before the Glide request applies it; a load exception is printed
        // and binding continues.
        ImageLoader.options = ImageRequestOptions.placeholderOf(R.drawable.shape_placeholder)
            .error(R.drawable.shape_placeholder)
        if (context != null && ivPhoto != null) {
            try {
                if (ImageLoader.options == null) {
                    Glide.with(context).load(imageUrl).into(ivPhoto)
                } else {
                    val builder: RequestBuilder<Drawable> = Glide.with(context).load(imageUrl)
                    builder.apply(ImageLoader.options!!).into(ivPhoto)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // playPos is tested first, so a row equal to both indexes shows as playing. Idle rows show
        // ivLoading only when the item has a non-empty video value.
        if (position == playPos) {
            progressBar.visibility = View.GONE
            ivPlay.visibility = View.VISIBLE
            ivLoading.visibility = View.GONE
        } else if (position == loadingPos) {
            progressBar.visibility = View.VISIBLE
            ivLoading.visibility = View.GONE
            ivPlay.visibility = View.GONE
        } else {
            if (!TextUtils.isEmpty(bean.video)) {
                ivLoading.visibility = View.VISIBLE
            } else {
                ivLoading.visibility = View.GONE
            }
            ivPlay.visibility = View.GONE
            progressBar.visibility = View.GONE
        }
    }

    /**
     * 开始 loading
     */
    fun startVideo(startLoading: Int) { //需要告诉适配器数据改哪个了
        // Trace with loadingPos 2 and playPos -1, then startVideo(5): stopLoading(2) moves row 2
        // into playPos, the next block rebinds row 2 and resets playPos, so row 2 ends idle and
        // row 5 shows the progress bar.
        if (loadingPos != -1) {
            stopLoading(loadingPos)
        }
        if (playPos != -1) {
            notifyItemChanged(playPos)
            playPos = -1
        }
        loadingPos = startLoading
        notifyItemChanged(startLoading)
    }

    /**
     * 停止 loading
     */
    fun stopLoading(stopLoading: Int) { //需要告诉适配器数据改哪个了
        // Turns the given row from loading into playing.
        loadingPos = -1
        playPos = stopLoading
        notifyItemChanged(stopLoading)
    }

    /**
     * 停止播放
     */
    fun stopVideo(stopPosition: Int) {
        // Clears both states and rebinds only stopPosition.
        loadingPos = -1
        playPos = -1
        notifyItemChanged(stopPosition)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_anchor_img
    }

    override fun onItemViewClick(position: Int, bean: AlbumVideoBean) {
        // Every row is rebound so the old highlight is cleared and the new one drawn, then the
        // listener, if set, receives the click.
        selectPos = position
        notifyItemRangeChanged(0, itemCount)
        if (mListener != null) {
            mListener!!.onItemClick(position, bean)
        }
    }
}
