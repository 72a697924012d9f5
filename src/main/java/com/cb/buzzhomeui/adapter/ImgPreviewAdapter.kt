/*
 * Shows album items as banner pages, each with an image and, when the item has a video URL, a play
 * button over an inline player. When unlocked, every image loads with a placeholder and video
 * items get a working play button; when locked, positions 0 and 1 load normally and later
 * positions load blurred. Tapping play calls playVideo, which resets the shared
 * VideoPlayerManager, points the tracked view fields at the tapped item and starts GSY playback,
 * whose callbacks restore the cover and play button. arrPlay keeps each bound play button by
 * position for the callbacks and stopVideo(position), and currentPlay records the playing position
 * so a rebind keeps its play button hidden.
 */
package com.cb.buzzhomeui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzhomeui.R
import com.luck.picture.lib.photoview.PhotoView
import com.net.httpworker.entity.AlbumVideoBean
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.ui.view.video.AnchorHomeVideo
import com.youth.banner.adapter.BannerAdapter

import image.ImageLoader

import jp.wasabeef.glide.transformations.BlurTransformation

import com.bumptech.glide.request.RequestOptions as ImageRequestOptions

import player.VideoPlayerManager

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class ImgPreviewAdapter(list: List<AlbumVideoBean>) :
    BannerAdapter<AlbumVideoBean, SuperViewHolder>(list) {


    /**
     * Indexed by adapter position and sized once from the constructor list, so every position used
     * here must be below that size; an entry stays null until its position is bound in unlocked
     * mode.
     */
    private var arrPlay:Array<ImageView?>

    // 视频播放相关
    private var currentPlay = -1 //正在播放的视频的位置
    /**
     * These fields point at the views of the video item bound most recently, until playVideo points
     * them at the tapped item. playVideo, the callbacks and stopVideo all act on them.
     */
    private var mIvPlay: ImageView? = null
    private var mIvAvatar: ImageView? = null
    private var mIvPause: ImageView? = null
    private var progressBar: ProgressBar? = null
    private var video_player_main: AnchorHomeVideo? = null
    /**
     * False by default, so until setIsUnlock(true) no play listeners are attached and positions
     * from 2 onward are blurred.
     */
    private var mIsUnlock = false

    init {
        arrPlay = arrayOfNulls(list.size)
    }


    /**
     * attachToRoot is false because the banner adds the returned view to the parent itself.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): SuperViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_img_preview_list, parent, false)
        return SuperViewHolder(view)
    }

    /**
     * Chooses one of three branches: unlocked (image, play button and video tracking), locked with
     * position below 2 (plain image), or locked with any later position (blurred image).
     */
    override fun onBindView(holder: SuperViewHolder, data: AlbumVideoBean, position: Int, size: Int) {
        val photoView: PhotoView = holder.getView(R.id.photoView)
        val videoView: AnchorHomeVideo = holder.getView(R.id.video_player_main)

        val ivPlay: ImageView = holder.getView(R.id.iv_play)
        val pbVideoLoading: ProgressBar = holder.getView(R.id.pb_loading)
        holder.itemView.tag = position

        if (mIsUnlock){
            val context: Context? = photoView.context
            val img = data.img
            val imgHolderBg = R.drawable.img_holder_bg
            // ImageLoader.options is shared static state, so each branch assigns it just before
            // loading, which keeps the blur from a locked bind out of the next load.
            ImageLoader.options = ImageRequestOptions.placeholderOf(imgHolderBg).error(imgHolderBg)
            if (context != null) {
                try {
                    if (ImageLoader.options == null) {
                        Glide.with(context).load(img).into(photoView)
                    } else {
                        val builder: RequestBuilder<Drawable> = Glide.with(context).load(img)
                        builder.apply(ImageLoader.options!!).into(photoView)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // 视频播放及事件监听
            ivPlay.setOnClickListener(View.OnClickListener {
                // The listener captures this holder's itemView and position, so playVideo always
                // finds the views of the item that was tapped.
                playVideo(holder.itemView, position)
            })
            // Image-only items still record their hidden play button in arrPlay, so the callbacks
            // and stopVideo(position) can find a view at that index.
            if (TextUtils.isEmpty(data.video)){
                arrPlay[position] = ivPlay
                photoView.visibility = View.VISIBLE
                videoView.visibility = View.GONE
                ivPlay.visibility = View.GONE
            }else{
                // 初始化默认值设置
                if (currentPlay == position){
                    // Example: if currentPlay is 3 and position 3 is bound again, its play button
                    // stays hidden while the video plays.
                    ivPlay.visibility = View.GONE
                }else{
                    ivPlay.visibility = View.VISIBLE
                }
                arrPlay[position] = ivPlay
                if (!TextUtils.isEmpty(data.video)) {
                    // 重置其他视频播放状态为初始状态
                    stopVideo()
                    mIvPlay = ivPlay
                    mIvPlay!!.tag = position
                    mIvAvatar = photoView
                    progressBar = pbVideoLoading
                    video_player_main = videoView
                }
            }

        }else if (position < 2) {
            // Locked, position 0 or 1: same placeholder load as the unlocked branch, with no play
            // listener and no arrPlay entry.
            val context: Context? = photoView.context
            val img = data.img
            val imgHolderBg = R.drawable.img_holder_bg
            ImageLoader.options = ImageRequestOptions.placeholderOf(imgHolderBg).error(imgHolderBg)
            if (context != null) {
                try {
                    if (ImageLoader.options == null) {
                        Glide.with(context).load(img).into(photoView)
                    } else {
                        val builder: RequestBuilder<Drawable> = Glide.with(context).load(img)
                        builder.apply(ImageLoader.options!!).into(photoView)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }else{
            val context: Context? = photoView.context
            val img = data.img
            // Locked, position 2 or later: loads through a blur transformation with radius 50 and
            // sampling 3 and no placeholder.
            ImageLoader.options = ImageRequestOptions.bitmapTransform(BlurTransformation(50, 3))
            if (context != null) {
                try {
                    if (ImageLoader.options == null) {
                        Glide.with(context).load(img).into(photoView)
                    } else {
                        val builder: RequestBuilder<Drawable> = Glide.with(context).load(img)
                        builder.apply(ImageLoader.options!!).into(photoView)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * 重置并播放视频
     * @param itemView
     * @param position
     */
    fun playVideo(itemView: View, position: Int) {
        // The shared player is released, reset and its play list cleared before the new build, so
        // only the tapped video is handled by the manager.
        VideoPlayerManager.getInstance().releaseMediaPlayer()
        VideoPlayerManager.resetState()
        VideoPlayerManager.clearPlayList()
        val videoView: AnchorHomeVideo = itemView.findViewById(R.id.video_player_main)!!
        val ivPlay: ImageView = itemView.findViewById(R.id.iv_play)!!
        // mDatas is the data list held by BannerAdapter, so position must be a valid index into
        // it.
        val data: AlbumVideoBean = mDatas[position]
        mIvPlay = ivPlay
        mIvAvatar = itemView.findViewById(R.id.photoView)
        progressBar = itemView.findViewById(R.id.pb_loading)
        video_player_main = videoView
        mIvAvatar!!.visibility = View.VISIBLE
        videoView!!.visibility = View.GONE
        ivPlay!!.visibility = View.GONE
        // The loading spinner stays visible until onPrepared hides it.
        progressBar!!.visibility = View.VISIBLE
        video_player_main!!.visibility = View.VISIBLE
        // Builds options for this item's URL: no touch gestures, no looping, cached while playing,
        // tagged with TAG, starting once prepared, from position 0.
        GSYVideoOptionBuilder()
            .setIsTouchWiget(false)
            .setUrl(data.video)
            .setLooping(false)
            .setCacheWithPlay(true)
            .setPlayTag(TAG)
            .setRotateViewAuto(true)
            .setLockLand(true)
            .setShowFullAnimation(true)
            .setNeedLockFull(false)
            .setPlayPosition(0)
            .setStartAfterPrepared(true)
            .setVideoAllCallBack(object : VideoAllCallBack {
                // Once prepared, records currentPlay so a rebind keeps this item's play button
                // hidden, then hides the cover, play button and spinner.
                override fun onPrepared(url: String, vararg objects: Any) {
                    videoView.isIfCurrentIsFullscreen()
                    VideoPlayerManager.getInstance().showError = false
                    currentPlay = position
                    videoView.setViewShowState(videoView.mLoadingProgressBar,View.INVISIBLE)
                    videoView.visibility = View.VISIBLE
                    mIvAvatar!!.visibility = View.GONE
                    mIvPlay!!.visibility = View.GONE
                    progressBar!!.visibility = View.GONE
                }

                // On automatic completion, restores the cover and play button, hides the player
                // and clears currentPlay to -1. arrPlay[position]!! needs this position to have
                // been bound while unlocked.
                override fun onAutoComplete(url: String, vararg objects: Any) {
                    //列表显示刷新
                    val data: AlbumVideoBean = mDatas[position]
                    if (TextUtils.isEmpty(data.video)) {
                        arrPlay[position]!!.visibility = View.GONE
                    } else {
                        arrPlay[position]!!.visibility = View.VISIBLE
                    }
                    mIvAvatar!!.visibility = View.VISIBLE
                    ivPlay!!.visibility = View.VISIBLE
                    progressBar!!.visibility = View.GONE
                    video_player_main!!.visibility = View.GONE
                    currentPlay = -1
                }

                override fun onEnterFullscreen(url: String, vararg objects: Any) {
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any) {
                }

                // Same restore as onAutoComplete, but the player view's visibility is left
                // unchanged.
                override fun onComplete(url: String, vararg objects: Any) {
                    //列表显示刷新
                    val data: AlbumVideoBean = mDatas[position]
                    if (TextUtils.isEmpty(data.video)) {
                        arrPlay[position]!!.visibility = View.GONE
                    } else {
                        arrPlay[position]!!.visibility = View.VISIBLE
                    }
                    mIvAvatar!!.visibility = View.VISIBLE
                    progressBar!!.visibility = View.GONE
                    ivPlay!!.visibility = View.VISIBLE
                    currentPlay = -1
                }

                // On error, sets showError on the manager, hides the player and its loading bar,
                // shows the cover and clears currentPlay.
                override fun onPlayError(url: String, vararg objects: Any) {
                    //列表显示刷新
                    val data: AlbumVideoBean = mDatas[position]
                    if (TextUtils.isEmpty(data.video)) {
                        arrPlay[position]!!.visibility = View.GONE
                    } else {
                        arrPlay[position]!!.visibility = View.VISIBLE
                    }
                    mIvAvatar!!.visibility = View.VISIBLE
                    video_player_main!!.visibility = View.GONE
                    videoView!!.setViewShowState(videoView!!.mLoadingProgressBar,View.INVISIBLE)
                    VideoPlayerManager.getInstance().showError = true
                    progressBar!!.visibility = View.GONE
                    currentPlay = -1
                }
            }).build(videoView)
        // Render and display types are global GSY settings; they are set after build and before
        // startPlayLogic, so this playback uses texture rendering at the default scale.
        GSYVideoType.setRenderType(GSYVideoType.TEXTURE)
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        videoView.startPlayLogic()
        progressBar!!.visibility = View.VISIBLE
        mIvPlay!!.visibility = View.GONE
    }

    /**
     * 停止播放
     */
    fun stopVideo() {
        // Acts only on the tracked fields, whichever item they point at; currentPlay is cleared
        // only when the manager reports that it is playing, and then the player is paused.
        if (mIvPlay != null) {
            mIvPlay!!.visibility = View.VISIBLE
            if (mIvAvatar != null) {
                mIvAvatar!!.visibility = View.VISIBLE
            }
            if (video_player_main != null) {
                video_player_main!!.visibility = View.GONE
            }
            mIvPlay!!.background = null
        }
        if (progressBar != null) {
            progressBar!!.visibility = View.GONE
        }
        if (VideoPlayerManager.getInstance().isPlaying) {
            VideoPlayerManager.getInstance().pause()
            currentPlay = -1
        }
    }

    /**
     * 停止播放
     */
    fun stopVideo(position: Int) {
        // Works from arrPlay, so the play button is shown or hidden only if this position was
        // bound while unlocked; the cover, player and spinner are still taken from the shared
        // tracked fields.
        if (arrPlay[position] != null) {
            val data: AlbumVideoBean = mDatas[position]
            if (TextUtils.isEmpty(data.video)) {
                arrPlay[position]!!.visibility = View.GONE
            } else {
                arrPlay[position]!!.visibility = View.VISIBLE
            }
            if (mIvAvatar != null) {
                mIvAvatar!!.visibility = View.VISIBLE
            }
            if (video_player_main != null) {
                video_player_main!!.visibility = View.GONE
            }
            if (mIvPlay != null) {
                mIvPlay!!.background = null
            }
        }
        if (progressBar != null) {
            progressBar!!.visibility = View.GONE
        }
        if (VideoPlayerManager.getInstance().isPlaying) {
            VideoPlayerManager.getInstance().pause()
            currentPlay = -1
        }
    }

    /**
     * Only affects items bound afterwards; pages already on screen keep their current state until
     * they are bound again.
     */
    fun setIsUnlock(isUnlock:Boolean){
        mIsUnlock = isUnlock
    }

    companion object {
        private const val TAG = "ImgPreviewAdapter"
    }
}
