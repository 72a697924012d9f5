/*
 * Binds a recommended-video list item. Each bind sets up a GSY video player for the entity's URL,
 * wires its playback callbacks, and hooks the like, play-count, comment and share views to a
 * placeholder handler. The view lookups in the constructor must finish before onBind touches the
 * lateinit fields. When playback ends, whether the user finishes it or it completes automatically,
 * an analytics event records the entity's ids and the player's total and played times. Entering
 * fullscreen, leaving fullscreen and becoming prepared each clear the shared player manager's
 * play-enabled flag.
 */
package com.cb.buzzimkit.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.action.AppContext
import app.action.Logger
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzimkit.R
import com.cb.report.AnalyticsReporter
import com.net.httpworker.entity.BlurMsgVideoEntity
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.ui.view.video.SampleCoverVideo
import player.VideoPlayerManager

class VideoRecommendHolder(view: View?) : SuperViewHolder(view) {

    companion object {
        const val TAG = "DiscoverHolder"

        @JvmStatic
        fun showUnderConstruction(view: View) {
            // Only logs the localized under-construction text; the clicked view is not read.
            Logger.instance().d(AppContext.context.getString(R.string.str_under_construction))
        }
    }

    /**
     * One builder per holder is reused on every bind, and each onBind overwrites its URL, position
     * and callback before building into the same player.
     */
    private val gsyVideoOptionBuilder = GSYVideoOptionBuilder()

    private lateinit var gsyVideoPlayer: SampleCoverVideo

    private lateinit var tvShare: TextView
    private lateinit var tvLike: TextView
    private lateinit var ivLike: ImageView

    private lateinit var tvPlayNum: TextView
    private lateinit var tvComment: TextView

    init {
        initView()
    }

    private fun initView() {
        // Each cast throws if the item layout lacks the id or holds a different view type there.
        gsyVideoPlayer = getView(R.id.video_player) as SampleCoverVideo

        tvShare = getView(R.id.tvShare) as TextView
        tvLike = getView(R.id.tvLike) as TextView
        ivLike = getView(R.id.ivLike) as ImageView

        tvPlayNum = getView(R.id.tvPlayNum) as TextView
        tvComment = getView(R.id.tvComment) as TextView
    }

    private fun trackEvent(entity: BlurMsgVideoEntity?, vararg objects: Any?) {
        // Takes the second callback argument as the player view, so the callback must pass at
        // least two values with a SampleCoverVideo at index 1.
        val sampleCoverVideo: GSYVideoView = objects[1] as SampleCoverVideo
        val eventParams = HashMap<String, Any?>()
        // onBind applies !! to the same captured entity before registering this callback, so the
        // entity is non-null by the time this runs.
        eventParams["anchor_id"] = entity!!.anchorId
        eventParams["video_id"] = entity.id.toString()
        // Integer division drops the remainder: a duration of 65400 reports 65, and a position of
        // 999 reports 0.
        eventParams["video_duration"] = sampleCoverVideo.duration / 1000
        eventParams["play_duration"] =
            sampleCoverVideo.currentPositionWhenPlaying / 1000
        AnalyticsReporter.trackEvent("video_play_end", eventParams)
    }

    fun onBind(position: Int, entity: BlurMsgVideoEntity?) {
        // Throws NullPointerException on a null entity before any player setup happens.
        gsyVideoOptionBuilder
            .setIsTouchWiget(false)
            .setUrl(entity!!.url)
            .setCacheWithPlay(true)
            .setRotateViewAuto(false)
            .setLockLand(true)
            .setPlayTag(TAG)
            .setShowFullAnimation(true)
            .setNeedLockFull(true)
            .setPlayPosition(position)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onClickResume(url: String?, vararg objects: Any?) {
                }

                override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                    VideoPlayerManager.instance().isPlayEnabled = false
                }

                override fun onPrepared(url: String?, vararg objects: Any?) {
                    VideoPlayerManager.instance().isPlayEnabled = false
                }

                override fun onComplete(url: String?, vararg objects: Any?) {
                    // A user-finished play and an automatic completion report the same event, so
                    // either path records video_play_end.
                    trackEvent(entity, *objects)
                }

                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    trackEvent(entity, *objects)
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    VideoPlayerManager.instance().isPlayEnabled = false
                }
            })
            .build(gsyVideoPlayer)

        // These controls are hidden after build on every bind, so each rebuilt player starts
        // without title, back or fullscreen buttons.
        gsyVideoPlayer.titleTextView.visibility = View.GONE
        gsyVideoPlayer.backButton.visibility = View.GONE
        gsyVideoPlayer.fullscreenButton.visibility = View.GONE

        // One listener is shared by all five views, and each click only logs.
        val clickListener = View.OnClickListener { showUnderConstruction(it) }
        for (view in arrayOf(ivLike, tvLike, tvPlayNum, tvComment, tvShare)) {
            view?.setOnClickListener(clickListener)
        }
    }

    /**
     * Returns the same player instance that onBind configures.
     */
    fun getPlayer(): SampleCoverVideo = gsyVideoPlayer

}
