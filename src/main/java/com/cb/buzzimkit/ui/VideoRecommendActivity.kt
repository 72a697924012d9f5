/*
 * Shows a vertically paged list of one anchor's videos, taken from the launching intent, and
 * places a card order through the presenter for each entry that is not free. When a page is
 * selected, a non-free entry triggers presenter.cardOder and a free one goes to startPlay. The
 * RechargeCardView callbacks below then decide what happens: onCardEnough marks the entry free and
 * plays it, onCardNotEnough pauses and rewires the start button, and the show… methods open store
 * dialogs that finish the activity when closed. Playback is started by looking up the
 * VideoRecommendHolder for an adapter position inside ViewPager2's internal RecyclerView, so it
 * only works for pages that are already bound and laid out. The adapter's mList is shared state,
 * indexed by page position from the pager callback, the card callbacks and the cover and
 * start-button click handlers.
 */
package com.cb.buzzimkit.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.action.Logger
import com.cb.base.basics.BaseActivity
import com.cb.buzzimkit.R
import com.cb.buzzimkit.adapter.VideoRecommendAdapter
import com.cb.buzzimkit.databinding.ActivityVideoRecommendBinding
import com.cb.buzzimkit.holder.VideoRecommendHolder
import com.cb.im.presenter.VideoRecommendPresenter
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.CallingServiceProvider
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.provider.UGCServiceProvider
import com.cb.router.service.store.IStoreCallback
import com.gyf.immersionbar.ImmersionBar
import com.library.common.ext.hide
import com.library.common.ext.show
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.BlurMsgVideoEntity
import com.net.httpworker.entity.Product
import com.ui.view.video.SampleCoverVideo
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import player.VideoPlayerManager
import account.CachePrefs
import app.ui.view.RechargeCardView
import com.scwang.smart.refresh.layout.api.RefreshLayout

class VideoRecommendActivity : BaseActivity<VideoRecommendPresenter, RechargeCardView>(),
    OnLoadMoreListener, RechargeCardView {

    /**
     * Null when initViewBinding received a null view. The ?. accesses then skip all UI setup, but
     * the !! reads in startPlay, onCardEnough and onCardNotEnough would throw.
     */
    private var binding: ActivityVideoRecommendBinding? = null
    /**
     * initData overwrites this with the "anchorId" extra, which may be null. It is passed as is to
     * cardOder and to the call action, and onDestroy reports 0 in its place when it is null.
     */
    private var anchorId: String? = ""
    /**
     * Created on first use. initData fills it and initView attaches it to the pager, in whichever
     * order they run, because both go through this one instance.
     */
    private val adapter by lazy {
        VideoRecommendAdapter(this)
    }

    override fun initData() {
        // Unchecked cast of the "urlList" extra. A missing extra gives null, which is still handed
        // to adapter.addAll below.
        val list: ArrayList<BlurMsgVideoEntity>? =
            intent.getSerializableExtra("urlList") as ArrayList<BlurMsgVideoEntity>?
        anchorId = intent.getStringExtra("anchorId")
        // The page event and the profile request need an anchor id. toInt() turns "123" into 123
        // but throws NumberFormatException for a value such as "abc".
        if (anchorId != null) {
            AnalyticsReporter.trackEvent(
                "video_content_page", mapOf(
                    Pair("anchor_id", anchorId),
                )
            )
            val presenter = presenter
            presenter?.getUserProfile(anchorId!!.toInt())
        }
        // The videos are added whether or not an anchor id was given.
        adapter.addAll(list)
    }

    private fun makeData(): MutableList<String> {
        val list = mutableListOf<String>()
        list.add("https://vt1.doubanio.com/202102020903/722442386dcd5076fd70c4ac2bf093bb/view/movie/M/402710160.mp4")
        list.add("https://bitdash-a.akamaihd.net/content/sintel/hls/playlist.m3u8")
        list.add("https://vt1.doubanio.com/202102011621/94e560ba4d88c562e0768f6339822d99/view/movie/M/402690624.mp4")
        list.add("https://vt1.doubanio.com/202101120940/a3e7ae32c21341710eaceba2d2e56039/view/movie/M/402680931.mp4")
        list.add("https://vt1.doubanio.com/202101120938/d05ce0af6cefa6b88dd699e1f8150f2f/view/movie/M/402690672.mp4")
        list.add("https://vt1.doubanio.com/202102051113/07846ae6e7dd67089ff46a4d070b5f5d/view/movie/M/402690752.mp4")
        return list
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.let { mBinding ->
            mBinding.ivBack.setOnClickListener {
                finish()
            }
            mBinding.refreshLayout.setOnLoadMoreListener(this)
            mBinding.tvHistoryRecommend.setOnClickListener {
                startActivity(Intent(this, HistoryRecordActivity::class.java))
            }
            // The "video_recommend_show" key is saved the first time, so the guide overlay and its
            // Lottie animation appear only on the first visit.
            val cachePrefs = CachePrefs.instance
            if (!cachePrefs.exist("video_recommend_show")) {
                cachePrefs.save("video_recommend_show")
                mBinding.llNewGuide.show()
                mBinding.lottieView.playAnimation()
            }
            // Tapping the guide hides it and stops the animation, so it does not keep running
            // behind the pager.
            mBinding.llNewGuide.setOnClickListener {
                mBinding.llNewGuide.hide()
                mBinding.lottieView.cancelAnimation()
            }
            mBinding.ivMore.setOnClickListener {
                // anchorId.toString() yields the text "null" when no anchor id was passed.
                UGCServiceProvider.showPreReportDia(
                    this,
                    4, anchorId.toString()
                )
            }
            mBinding.viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
            mBinding.viewPager2.adapter = adapter
            // A limit of 1 keeps the neighbouring page bound, so its holder can be found by
            // position when that page is selected.
            mBinding.viewPager2.offscreenPageLimit = 1
            mBinding.viewPager2.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val blurMsgVideoEntity = adapter.mList[position]
                    // Each selection of a non-free entry asks for a card order again. Only entries
                    // already marked free, for example by onCardEnough, go straight to startPlay.
                    if (!blurMsgVideoEntity.isFree) {
                        presenter?.cardOder(
                            anchorId,
                            blurMsgVideoEntity.id,
                            "video"
                        )
                    } else {
                        startPlay()
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            })
            // Posted so the lookup runs after the pager has laid out its children. Run directly,
            // findViewHolderForAdapterPosition would find no holder yet and nothing would play.
            mBinding.viewPager2.post { playPosition(0) }
            // The adapter's call action starts a call to the same anchor, tagged with this page's
            // event name.
            adapter.onCallAction = {
                CallingServiceProvider.call("video_content_page", anchorId)
            }
        }
        presenter?.anchorData?.observe(this, Observer {
            it.profile?.like
        })
    }

    private fun playPosition(position: Int) {
        // Child 0 of ViewPager2 is its internal RecyclerView. A position that is not bound yields
        // a null holder, and then nothing starts.
        val childAt: View? = binding?.viewPager2?.getChildAt(0)
        val holder = (childAt as RecyclerView).findViewHolderForAdapterPosition(position)
        if (holder != null && holder is VideoRecommendHolder) {
            holder.getPlayer().startPlayLogic()
        }
    }


    /**
     * Plays the current page only when the global player holds a valid position tagged
     * "DiscoverHolder" that differs from it. For example, playPosition 2 on page 3 plays page 3. A
     * playPosition of -1, another tag, or an equal position starts nothing.
     */
    private fun startPlay() {
        val currentItem = binding!!.viewPager2.currentItem
        val playPosition= VideoPlayerManager.instance().playPosition
        if (playPosition >= 0 && VideoPlayerManager.instance().playTag== "DiscoverHolder") {
        if(currentItem != playPosition){
            playPosition(currentItem)
        }
        }
    }

    override fun initViewBinding(view: View?) {
        super.initViewBinding(view)
        // Bound only from a real view, so every later binding?. access is skipped when the layout
        // view was missing.
        binding = if (view == null) {
            null
        } else {
            ActivityVideoRecommendBinding.bind(view)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_video_recommend
    }

    override fun createPresenter(): VideoRecommendPresenter? {
        return initPresenter(VideoRecommendPresenter::class.java)
    }

    override fun setImmersionStatusBar() {
        ImmersionBar.with(this).init()
    }

    /**
     * There is no paging: each pull shows the "no more videos" message and ends the load so the
     * footer stops.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        Logger.instance().showMessage(getString(R.string.str_no_more_videos))
        refreshLayout.finishLoadMore()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the shared player whenever the activity leaves the foreground.
        VideoPlayerManager.onPause()
    }

    override fun onCardEnough(videoList: ArrayList<BlurMsgVideoEntity>?) {
        val currentItem = binding!!.viewPager2.currentItem
        // Marks the entry free in mList, so later selections and cover clicks play it without
        // ordering again. The returned videoList is not used.
        adapter.mList[currentItem].isFree = true
        startPlay()
    }

    override fun onCardNotEnough() {
        // Pauses first. The start button is then rewired only when the player's "DiscoverHolder"
        // position is valid and differs from the current page; otherwise the method returns here.
        VideoPlayerManager.onPause()
        val currentItem = binding!!.viewPager2.currentItem
        val playPosition= VideoPlayerManager.instance().playPosition
        if (playPosition >= 0 && VideoPlayerManager.instance().playTag== "DiscoverHolder"  ) {
            if(currentItem == playPosition){
                return
            }
        } else{
            return
        }
        val viewPager2: View? = binding?.viewPager2?.getChildAt(0)
        val holder = (viewPager2 as RecyclerView).findViewHolderForAdapterPosition(
            currentItem
        )
        if (holder != null && holder is VideoRecommendHolder) {
            val player: SampleCoverVideo =  holder.getPlayer()
            // Replaces the holder's start-button behaviour. currentItem is the page at the time
            // the listener is set, not at the time it is clicked.
            player.startButton.setOnClickListener {
                // state 2: the video is playing, so the button pauses it
                if (player.currentState == 2) {
                    player.onVideoPause()
                } else {
                    // A currentItem outside mList is caught and printed, so the click then does
                    // nothing.
                    try {
                        val blurMsgVideoEntity = adapter.mList[currentItem]
                        if (!blurMsgVideoEntity.isFree) {
                            presenter?.cardOder(anchorId, blurMsgVideoEntity.id, "video")
                        } else {
                            player.startPlayLogic()
                        }
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun showCardCharge() {
        // Passes false for the dialog flag. goCharge does nothing here, and closing the dialog
        // ends the page. The dialog methods below follow the same callback pattern.
        StoreServiceProvider.showInsufficientBalanceDialog(
            this@VideoRecommendActivity,
            false,
            object : IStoreCallback {
                override fun goCharge(product: Product) {
                }

                override fun closeDialog() {
                    finish()
                }
            })
    }

    override fun showAdCard() {
        // The same insufficient-balance dialog as showCardCharge, but with the flag set to true.
        StoreServiceProvider.showInsufficientBalanceDialog(
            this@VideoRecommendActivity, true,
            object : IStoreCallback {
                override fun goCharge(product: Product) {
                }

                override fun closeDialog() {
                    finish()
                }
            })
    }

    override fun showVipChargeDialog() {
        StoreServiceProvider.showVipChargeDialog(
            this@VideoRecommendActivity, 16,
            object : IStoreCallback {
                override fun goCharge(product: Product) {
                }

                override fun closeDialog() {
                    finish()
                }

            })
    }

    override fun showCoinChargeDialog() {
        StoreServiceProvider.showCoinChargeDialog(
            this@VideoRecommendActivity, 16,
            object : IStoreCallback {
                override fun goCharge(product: Product) {
                }

                override fun closeDialog() {
                    finish()
                }

            })
    }

    override fun showWillingDiamond() {
        StoreServiceProvider.showDiamondWillingDialog(
            this@VideoRecommendActivity, 16,
            object : IStoreCallback {
                override fun goCharge(product: Product) {
                }

                override fun closeDialog() {
                    finish()
                }

            })
    }

    override fun showWillingVip() {
        StoreServiceProvider.showVipWillingDialog(
            this@VideoRecommendActivity, 16,
            object : IStoreCallback {
                override fun goCharge(product: Product) {
                }

                override fun closeDialog() {
                    finish()
                }

            })
    }

    override fun showFirstChargeVip() {
        StoreServiceProvider.showFirstChargeVipDialog(
            this@VideoRecommendActivity, 16,
            object : IStoreCallback {
                override fun goCharge(product: Product) {
                }

                override fun closeDialog() {
                    finish()
                }

            })
    }

    /**
     * Not an override, and nothing in this class calls it. It only shows the no-content message.
     */
    fun showEmpty() {
        Logger.instance().showMessageRes(R.string.no_content)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video held by the shared player, then reports the page exit with anchorId
        // (or 0 if it is null) and pageExistTime from the base activity.
        VideoPlayerManager.releaseAllVideos()
        AnalyticsReporter.trackEvent("left_video_content_page", mapOf(
            Pair("anchor_id", anchorId ?: 0),
            Pair("stay_duration", pageExistTime),
        ))
    }

    override fun showPayInsufficientDialog(code: String) {
        // Passes the code through unchanged to the store's insufficient-payment dialog.
        StoreServiceProvider.showPayInsufficientDialog(this, code)
    }

    override fun showVipLimit() {
    }

    override fun updateLikeCount(pos: Int, count: Int) {
    }

    override fun viewAdCoinDialog() {
    }

    override fun viewAdVipDialog() {
    }

    override fun showNewUserGift() {
        // Again, only closing the dialog has an effect: it finishes the activity.
        StoreServiceProvider.showNewUserDialog(
            this@VideoRecommendActivity,
            16, object : IStoreCallback {
                override fun goCharge(product: Product) {
                }

                override fun closeDialog() {
                    finish()
                }
            })
    }

    override fun onRemoteInfo(anchorData: AnchorData?) {

    }

    companion object {
        /**
         * ClickActionListener's cover click: the same rule as the start button set above. state 2:
         * the video is playing, so the button pauses it.
         */
        @JvmStatic
        fun onCoverClick(player: SampleCoverVideo?, owner: VideoRecommendActivity?, currentItem: Int, v: View?) {
            // Both player and owner are forced non-null, so a null argument throws before any
            // state check.
            if (player!!.currentState == 2) {
                player.onVideoPause()
            } else {
                try {
                    // Reads the owner's private adapter, presenter and anchorId, which the
                    // companion object may access because it is declared inside the class.
                    val blurMsgVideoEntity = owner!!.adapter.mList[currentItem]
                    if (!blurMsgVideoEntity.isFree) {
                        owner.presenter?.cardOder(owner.anchorId, blurMsgVideoEntity.id, "video")
                    } else {
                        player.startPlayLogic()
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
