/*
 * Shows one call on two pages that both live in the activity's layout at once: a ringing page and
 * a running-call page, with only one visible at a time. The CommonCallManager singleton holds the
 * call's state (record, state number, channel, both ids). initData registers this screen as the
 * manager's callView, and onDestroy unregisters it. CallView callbacks arrive on any thread and
 * hop to the UI thread before touching views. Button requests switch the buttons off through
 * aboutCallBtn(false) and wait for the manager or its callbacks to switch them back on. Chat,
 * gifts, likes and programs go out through CallPresenter and come back as LiveRoomListener
 * results, and paySource tags any purchase started here.
 */
package com.cb.buzzcallkit.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.callback.AgreeCallCallback
import app.call.callback.RefuseCallCallback
import app.call2.CallView
import billing.BillingLogPayload
import chat.ChatMessage
import com.cb.advert.AdvertFactory
import com.cb.base.basics.BaseActivity
import com.cb.buzzbaseres.AppAlertDialog
import com.cb.buzzcallkit.CommonCallManager
import com.cb.buzzcallkit.R
import com.cb.buzzcallkit.adapter.VideoChatAdapter
import com.cb.buzzcallkit.databinding.ActivityCallBinding
import com.cb.buzzcallkit.databinding.GiftAnimItemBinding
import com.cb.buzzcallkit.databinding.LayoutCallingBinding
import com.cb.buzzcallkit.databinding.LayoutMakeCallBinding
import com.cb.call.presenter.CallPresenter
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.GiftServiceProvider
import com.cb.router.provider.ProgramProvider
import com.cb.router.provider.SignServiceProvider
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.provider.UGCServiceProvider
import com.cb.rtc.RtcManager
import com.gyf.immersionbar.ImmersionBar
import com.library.common.ext.gone
import com.library.common.ext.visible
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.BroadcastInfo
import com.net.httpworker.entity.GiftsBean
import com.net.httpworker.entity.ProgramList
import com.net.httpworker.entity.payEventValue
import com.vanniktech.emoji.EmojiPopup
import image.ImageLoader
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import keyboard.KeyboardUtils
import live.room.callback.LiveRoomListener
import time.TimeFormatter
import java.util.Calendar

/**
 * The call screen. MakeCallHolder is the ringing page (the peer's card, decline, and pick up for a
 * call coming in); CallingHolder the running call (both videos, duration and free time, chat,
 * gifts, programs, like, report, camera, mic and hang up). CommonCallManager drives it as its
 * CallView, from any thread; chat, gifts, programs and likes go through CallPresenter.
 */
class CallActivity : BaseActivity<CallPresenter, LiveRoomListener>(), LiveRoomListener, CallView {

    /**
     * Fetched from the singleton on each use, so every access reaches the same lazily created
     * manager.
     */
    private val manager: CommonCallManager get() = CommonCallManager.getInstance()
    /**
     * Both holders inflate into viewBinding.root from their constructors, so initViewBinding must
     * have run before initView builds them.
     */
    lateinit var viewBinding: ActivityCallBinding
    lateinit var makeCallHolder: MakeCallHolder
    lateinit var callingHolder: CallingHolder

    /** False while a call button's request runs, so the buttons ignore taps. */
    var isEnable = true

    /** The anchor's programs, for the program dialog. */
    var programList: List<ProgramList> = emptyList()

    /**
     * Set once updateUserInfo has filled the peer's name, age and pictures.
     */
    override var isLoadUserInfo = false

    /** The source of a purchase started from this screen, with the anchor called. */
    var paySource: String? = null
        set(value) {
            // Each assignment also stamps the shared payEventValue with this source and the
            // current peer, in the same steps as CommonCallManager.payDialog. A null peer id is
            // stored as an empty anchor_id.
            field = value
            val payEvent = payEventValue
            payEvent.order_source = value
            payEvent.anchor_id = manager.getOppositeId() ?: ""
            payEventValue = payEvent
        }

    override fun getLayoutResId(): Int = R.layout.activity_call

    override fun initViewBinding(view: View?) {
        // Throws if the base class passes no view.
        viewBinding = ActivityCallBinding.bind(view!!)
    }

    /**
     * The presenter may be null, which is why every use below goes through presenter?.
     */
    override fun createPresenter(): CallPresenter? = initPresenter(CallPresenter::class.java)

    override fun setImmersionStatusBar() {
        // The status bar is transparent and drawn over. keyboardEnable lets the chat input move
        // with the soft keyboard.
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().keyboardEnable(true).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both pages are added to the root here. Only the visible/gone calls in showMakeCall and
        // startCall decide which page is seen.
        makeCallHolder = MakeCallHolder(this)
        callingHolder = CallingHolder(this)
    }

    override fun initData() {
        // A screen opened after its call ended (a late notification tap) closes at once. A pushed
        // call has its record before its invitation comes, so it rings already.
        if (manager.callInfo == null) {
            finish()
            return
        }
        // Registered before either page is chosen so that the manager's callbacks, including
        // updateCallUserInfo's answer through updateUserInfo, reach this screen.
        manager.callView = this
        // A callState of 2 opens straight onto the running call; any other state shows the ringing
        // page.
        if (manager.callState == 2) startCall() else showMakeCall()
        manager.updateCallUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dismiss task started in startCall and the fake-call player are stopped with the
        // screen.
        callingHolder.chatAdapter.stopDismissMessageTask()
        callingHolder.binding.videoPlayer.release()
        // Identity check, so a newer CallActivity that registered itself in the meantime keeps its
        // place as callView.
        if (manager.callView === this) {
            manager.callView = null
        }
    }

    /** This user's id in the call's RTC channel. */
    private fun selfUid(): Int {
        // The caller's own id is the from id, and the callee's is the callee id. An id that is
        // null or not numeric becomes 0, so "123" gives 123 and "abc" gives 0.
        val self = if (manager.isOutgoingCall()) manager.getFromId() else manager.getCalleeId()
        return self?.toIntOrNull() ?: 0
    }

    private fun toast(text: CharSequence?) {
        // A null or empty text, such as a failure without a message, shows nothing.
        if (!text.isNullOrEmpty()) Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    private fun confirm(message: Int, onConfirm: () -> Unit) {
        val dialog = AppAlertDialog()
        // Only the confirm button runs the action; dismissing the dialog leaves the call as it is.
        dialog.setOnButtonClickListener { onConfirm() }
        dialog.showDialog(this, Bundle().apply {
            putString("message", getString(message))
            putString("cancelText", "")
            putString("confirmText", getString(R.string.hang_up))
        })
    }

    /** The ringing page; pick up only for a call coming in (a strategy call rings like one). */
    fun showMakeCall() {
        // For example, an ordinary outgoing call gives incoming = false, so pick up is hidden and
        // the state reads "calling". An outgoing strategy call gives true and rings like an
        // incoming one.
        val incoming = !manager.isOutgoingCall() || manager.isStrategyCall()
        makeCallHolder.binding.pickupBtn.visibility = if (incoming) View.VISIBLE else View.GONE
        makeCallHolder.binding.pickupTv.visibility = if (incoming) View.VISIBLE else View.GONE
        makeCallHolder.binding.callStateTv.setText(if (incoming) R.string.receive_call else R.string.calling)
        makeCallHolder.binding.root.visible()
        callingHolder.binding.root.gone()
    }

    /**
     * Pick up: a strategy call becomes a real outgoing call to its anchor; any other call is
     * accepted at the server (AgreeCallCallback then answers the RTM invitation), unless the
     * answer filter refuses it.
     */
    private fun acceptCall() {
        // Ignores taps while a previous request is still running, then blocks further taps until
        // aboutCallBtn(true) comes back.
        if (!isEnable) return
        aboutCallBtn(false)
        // Set before the request so that a store dialog caused by the accept records accept_call
        // as its source.
        paySource = "accept_call"
        val m = manager
        if (m.isStrategyCall()) {
            // Cancels the manager's pending task under this key, since the user has now acted on
            // the call.
            m.disposables["story_user_not_operation"]?.dispose()
            // The strategy call turns into a real call placed to the callee id.
            m.startCall(m.getCalleeId(), "strategy_call")
        } else if (m.getChannel().isNullOrEmpty()) {
            // Without a channel there is nothing to accept at the server, so the call ends.
            m.finishCall("agreeCall(),channel is null", false)
        } else if (m.interceptCall(m.calleeInterceptors)) {
            // An interceptor refused the answer, so the buttons work again and the call keeps
            // ringing.
            m.callView?.aboutCallBtn(true)
        } else {
            val payload = BillingLogPayload()
            payload.putField("channel_name", m.getChannel())
            // The request is tied to callModel's lifecycle, and AgreeCallCallback handles the
            // server's answer.
            m.callModel.subscribeWithCallback(m.callModel.callService.acceptCall(payload.toRequestBody()), m.callModel.lifecycle, AgreeCallCallback(m))
        }
    }

    /**
     * Decline: the caller cancels its invitation, the callee refuses at the server (RefuseCallCallback).
     * Where the server allows ads on calls, the refuse interstitial shows first when one is ready.
     */
    private fun refuseOrCancel() {
        // This runs before the decline itself; the decline button's isEnable check happens before
        // the confirmation dialog.
        if (presenter?.isShowAd == true) showAd()
        aboutCallBtn(false)
        val m = manager
        m.disposables["story_user_not_operation"]?.dispose()
        if (m.isOutgoingCall()) {
            // The caller has no server-side refusal, so it cancels its invitation.
            m.cancelCall()
        } else if (m.getChannel().isNullOrEmpty()) {
            m.finishCall("refused(),channel is null", false)
        } else {
            val payload = BillingLogPayload()
            payload.putField("channel_name", m.getChannel())
            m.callModel.subscribeWithCallback(m.callModel.callService.refuseCall(payload.toRequestBody()), m.callModel.lifecycle, RefuseCallCallback(m))
        }
    }

    /** The refuse_call interstitial; CallAdListener reports it. Without a ready ad the call just ends. */
    fun showAd() {
        val advert = AdvertFactory.getAdvert()
        val placement = advert.pickRandomUnitId(1)
        val ready = advert.isAdReady(placement)
        // The event is reported whether or not an ad is ready, with an empty placement_id when no
        // unit was picked.
        AnalyticsReporter.trackEvent("ad_call", mapOf("placement_id" to (placement ?: ""), "adFormat" to "Interstitial",
            "placement" to "refuse_call", "ad_if_ready" to ready))
        if (ready) advert.showAd(placement, this, CallAdListener())
    }

    private fun hangUp() {
        aboutCallBtn(false)
        // A hang-up from this user, with a reason text for the manager.
        manager.hangUpFakeVideo("主动挂断", false)
    }

    // ---- CallView: CommonCallManager calls these from any thread ----

    override fun startCall() {
        runOnUiThread {
            // The order matters: switch pages, create the local view, then join RTC with the same
            // uid as the local canvas.
            makeCallHolder.binding.root.gone()
            callingHolder.binding.root.visible()
            val uid = selfUid()
            setupLocalView(uid)
            // The token comes from the call record; a null engine skips the join.
            RtcManager.instance.engine?.joinChannel(manager.callInfo?.token, manager.getChannel(), null, uid)
            presenter?.joinChatRoom(manager.getChannel(), manager.getOppositeId())
            presenter?.startCall()
            // Stopped again in onDestroy.
            callingHolder.chatAdapter.startDismissMessageTask()
        }
    }

    override fun updateUserInfo(user: AnchorData?) {
        // A missing user or anchor leaves the pages as they are.
        val anchor = user?.anchor ?: return
        runOnUiThread {
            isLoadUserInfo = true
            val make = makeCallHolder.binding
            make.remoteNameTv.text = anchor.nickname
            val year = anchor.birthday?.take(4)?.toIntOrNull()
            // Age is the current year minus the first four characters of birthday. For example,
            // "1998-05-01" in 2024 gives 26, counted even if the birthday is still to come this
            // year. A missing or non-numeric year leaves the age blank.
            make.remoteAgeTv.text = if (year == null) "" else (Calendar.getInstance().get(Calendar.YEAR) - year).toString()
            ImageLoader.load(this, anchor.avatar, make.remoteAvatarImg)
            ImageLoader.load(this, anchor.avatar, make.remoteImg)
            ImageLoader.load(this, anchor.country_icon, make.countryImg)
            callingHolder.binding.tvProgramUserName.text = anchor.nickname
            ImageLoader.load(this, anchor.avatar, callingHolder.binding.rivProgramUserAvatar)
        }
    }

    override fun receiveFakeMessage(message: ChatMessage?) {
        message ?: return
        runOnUiThread { callingHolder.addMessage(message) }
    }

    /**
     * VideoCanvas takes the uid as its third argument, so effectPriority is used as the uid;
     * selfUid() is what callers pass.
     */
    override fun setupLocalView(effectPriority: Int) {
        runOnUiThread {
            val view = RtcEngine.CreateRendererView(this)
            // The old local view is removed first, so repeated calls or camera toggles do not
            // stack views.
            callingHolder.localView?.let { callingHolder.binding.localViewLayout.removeView(it) }
            callingHolder.localView = view
            callingHolder.binding.localViewLayout.addView(view)
            RtcManager.instance.engine?.setupLocalVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, effectPriority))
            RtcManager.instance.engine?.startPreview()
        }
    }

    override fun setupRemoteView(effectPriority: Int) {
        runOnUiThread {
            val view = RtcEngine.CreateRendererView(this)
            // Only one remote view is kept.
            callingHolder.binding.flRemoteView.removeAllViews()
            callingHolder.binding.flRemoteView.addView(view)
            RtcManager.instance.engine?.setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, effectPriority))
        }
    }

    override fun callFinish(isLocalHungUp: Boolean, isBalanceInsufficient: Boolean) {
        // Both flags are ignored here; the screen just closes.
        runOnUiThread { finish() }
    }

    override fun aboutCallBtn(isUpdate: Boolean) {
        runOnUiThread {
            // isEnable covers the taps that check it, and the three buttons are switched as well.
            isEnable = isUpdate
            makeCallHolder.binding.pickupBtn.isEnabled = isUpdate
            makeCallHolder.binding.declineBtn.isEnabled = isUpdate
            callingHolder.binding.ivCallClose.isEnabled = isUpdate
        }
    }

    /** Elapsed seconds; while a free call has free seconds left, they count down. */
    override fun updateCallDuration(seconds: Long, isUpdatePrice: Boolean, callVideoFee: Int) = runOnUiThread {
        // callVideoFee is taken as the number of free seconds. For example, with seconds = 30 and
        // callVideoFee = 60 the free panel shows 30 seconds left; from second 60 on, or when
        // isUpdatePrice is false, the panel is hidden.
        callingHolder.binding.callTimeTv.text = TimeFormatter.formatDuration(seconds * 1000)
        val freeLeft = callVideoFee - seconds
        if (isUpdatePrice && freeLeft > 0) {
            callingHolder.binding.freeTimeLayout.visible()
            callingHolder.binding.tvLeftTime.text = TimeFormatter.formatDuration(freeLeft * 1000)
        } else {
            callingHolder.binding.freeTimeLayout.gone()
        }
    }

    /** type is the uid whose network is poor: 0 this user, else the peer. */
    override fun networkBad(type: Int) {
        // For example, type 0 shows the text about this user's network; 5 shows the text about the
        // peer's.
        runOnUiThread { toast(getString(if (type == 0) R.string.network_bad_self else R.string.network_bad_peer)) }
    }

    override fun keyboardHideAndShow(isShow: Boolean) {
        runOnUiThread { if (isShow) callingHolder.showKeyboard() else callingHolder.hideKeyboard() }
    }

    /** A fake anchor's call shows her recorded video instead of RTC video. */
    override fun playFakeVideo(url: String?, isVideoVerVertical: Boolean) {
        runOnUiThread {
            val player = callingHolder.binding.videoPlayer
            // The player is configured before it is shown and started, and onDestroy releases it.
            CallingHolderGsyVideoOptionBuilder().setUrl(url).build(player)
            player.visible()
            player.startPlayLogic()
        }
    }

    // ---- LiveRoomListener: CallPresenter's results ----

    override fun onReceiveChannelMsg(msg: ChatMessage) {
        callingHolder.addMessage(msg)
    }

    override fun onSendMsgSuccess(msg: ChatMessage) {
        callingHolder.addMessage(msg)
    }

    /** The gift sent shows over the video for its stay time. */
    override fun onSendGiftSuccess(trdNo: Int, type_sign: String?, amount: Int, balance: GiftsBean?) {
        // The item is attached to giftLayout straight away; null gift data leaves the image empty.
        val item = GiftAnimItemBinding.inflate(layoutInflater, callingHolder.binding.giftLayout, true)
        ImageLoader.load(this, balance?.getMid_pic(), item.ivGift)
        item.tvGiftAmount.text = "x$amount"
        val stay = balance?.getDynamic()?.getStay_time() ?: 0
        // Stays at least 3 seconds. A stay_time of 0 or missing keeps the gift 3 s, and 5 keeps it
        // 5 s.
        item.root.postDelayed({ callingHolder.binding.giftLayout.removeView(item.root) }, maxOf(stay, 3) * 1000L)
    }

    /** A like the server took also goes to the anchor over the call's chat room. */
    override fun onLikeAnchor(flag: Boolean) {
        // The like icon's selected state follows flag; only a true flag plays the animation and
        // notifies the peer.
        callingHolder.binding.likeImg.isSelected = flag
        if (flag) {
            callingHolder.binding.likeImg.playAnimation()
            presenter?.sendLikeMessage(manager.getOppositeId())
        }
    }

    override fun showPayInsufficientDialog(status: String) {
        StoreServiceProvider.showPayInsufficientDialog(this, status)
    }

    override fun onReceiveBroadInfo(msgList: List<BroadcastInfo?>) {
        callingHolder.binding.broadcastView.visible()
        // Null entries are dropped, and tapping a broadcast does nothing.
        callingHolder.binding.broadcastView.showBroadcast(true, R.color.white, msgList.filterNotNull().toMutableList()) { _, _ -> }
    }

    override fun onProgramList(programs: List<ProgramList?>?) {
        // Nulls are dropped, and a null list clears the stored programs.
        programList = programs?.filterNotNull() ?: emptyList()
    }

    override fun onPlaceOrderSuccess(fileId: String, program: ProgramList) {
        // A fresh listener handles each successful order.
        ProgramBuyListener(this, callingHolder).onBuySuccess(fileId, program)
    }

    override fun onPlaceOrderFailure(msg: String?) {
        toast(msg)
    }

    override fun viewAdVipDialog() {
        SignServiceProvider.showViewAdVipDialog(this, null)
    }

    override fun viewAdCoinDialog() {
        SignServiceProvider.showViewAdCoinDialog(this, null)
    }

    override fun showVipCharge() {
        StoreServiceProvider.showVipChargeDialog(this, 2, null)
    }

    override fun showCoinCharge() {
        StoreServiceProvider.showCoinChargeDialog(this, 2, null)
    }

    override fun showCardCharge() {
        StoreServiceProvider.showInsufficientBalanceDialog(this, false, null)
    }

    override fun showWillingVip() {
        StoreServiceProvider.showVipWillingDialog(this, 2, null)
    }

    override fun showWillingDiamond() {
        StoreServiceProvider.showDiamondWillingDialog(this, 2, null)
    }

    /** A gift above the VIP limit: VIP is what the user can buy. */
    override fun showVipLimit() {
        StoreServiceProvider.showVipChargeDialog(this, 2, null)
    }

    override fun showNewUserGift() {
        StoreServiceProvider.showNewUserDialog(this, 2, null)
    }

    override fun showFirstChargeVip() {
        StoreServiceProvider.showFirstChargeVipDialog(this, 2, null)
    }

    override fun showAdCard() {
        StoreServiceProvider.showInsufficientBalanceDialog(this, true, null)
    }

    /** The ringing page: decline (after a confirmation) and, for a call coming in, pick up. */
    class MakeCallHolder(val activity: CallActivity) {
        /**
         * Attached to the activity's root on creation, which is why viewBinding must already
         * exist.
         */
        val binding: LayoutMakeCallBinding =
            LayoutMakeCallBinding.inflate(activity.layoutInflater, activity.viewBinding.root, true)

        init {
            binding.declineBtn.setOnClickListener {
                // The confirmation appears only while no request is running.
                if (activity.isEnable) activity.confirm(R.string.hang_up_tip) { activity.refuseOrCancel() }
            }
            binding.pickupBtn.setOnClickListener { activity.acceptCall() }
        }
    }

    /** The running call. */
    class CallingHolder(val activity: CallActivity) {
        val binding: LayoutCallingBinding =
            LayoutCallingBinding.inflate(activity.layoutInflater, activity.viewBinding.root, true)
        val chatAdapter = VideoChatAdapter(activity)
        /**
         * Built on the first emoji tap, once binding exists.
         */
        val emojiPopup: EmojiPopup by lazy { EmojiPopup.Builder.fromRootView(binding.root).build(binding.etMessageInput) }

        /** This user's video view in localViewLayout. */
        var localView: View? = null

        init {
            binding.chatRecyclerView.layoutManager = LinearLayoutManager(activity)
            binding.chatRecyclerView.adapter = chatAdapter
            binding.etMessageInput.addTextChangedListener(MessageTextWatcher(this))
            // Starts disabled while the input is still empty.
            binding.ivMessageSend.isEnabled = false
            binding.ivCallClose.setOnClickListener {
                if (activity.isEnable) {
                    hideKeyboard()
                    activity.confirm(R.string.hang_up_tip) { activity.hangUp() }
                }
            }
            binding.flSwitchCamera.setOnClickListener { RtcManager.instance.engine?.switchCamera() }
            binding.flMike.setOnClickListener {
                // An activated mic button means muted; each tap flips it and sends the new state
                // to the engine.
                val muted = !it.isActivated
                RtcManager.instance.engine?.muteLocalAudioStream(muted)
                it.isActivated = muted
            }
            binding.flCloseCarmer.setOnClickListener { toggleCamera(it) }
            binding.ivVideoGift.setOnClickListener {
                hideKeyboard()
                GiftServiceProvider.showGiftDialog(activity, GiftCallListener(activity, activity))
                // Every opening of the gift dialog stamps video_send_gift for any purchase made
                // from it.
                activity.paySource = "video_send_gift"
            }
            binding.ivVideoProgram.setOnClickListener {
                activity.paySource = "video_order_programme"
                hideKeyboard()
                val manager = CommonCallManager.getInstance()
                ProgramProvider.showProgramDialogInCall(activity, manager.getOppositeId(), activity.programList, manager.getChannel(),
                    false, ProgramBuyListener(activity, this))
            }
            binding.ivMessageSend.setOnClickListener {
                activity.presenter?.sendTextMessage(binding.etMessageInput.text?.toString(), CommonCallManager.getInstance().getOppositeId())
                // The input is cleared as soon as the text is handed to the presenter, whatever
                // the result of the send.
                binding.etMessageInput.setText("")
            }
            binding.ivMessageEmoji.setOnClickListener {
                emojiPopup.toggle()
                // While emojis are in use, send takes the place of the program and gift buttons.
                binding.ivMessageSend.visible()
                binding.ivVideoProgram.gone()
                binding.ivVideoGift.gone()
            }
            binding.likeImg.setOnClickListener { activity.presenter?.doAnchorLike(CommonCallManager.getInstance().getOppositeId()) }
            binding.ivCallReport.setOnClickListener {
                hideKeyboard()
                // 3: a report made during a call
                UGCServiceProvider.showPreReportDia(activity, 3, CommonCallManager.getInstance().getOppositeId().toString())
            }
        }

        /** Camera off stops sending this user's video and tells the peer; camera on shows it again. */
        private fun toggleCamera(view: View) {
            val manager = CommonCallManager.getInstance()
            // A selected button means the camera is off: the video is muted and the local view
            // removed.
            view.isSelected = !view.isSelected
            RtcManager.instance.engine?.muteLocalVideoStream(view.isSelected)
            if (view.isSelected) {
                localView?.let { binding.localViewLayout.removeView(it) }
                localView = null
            } else {
                // Turning the camera on rebuilds the local view, which also restarts the preview.
                activity.setupLocalView(activity.selfUid())
            }
            val text = activity.getString(if (view.isSelected) R.string.user_close_camera else R.string.user_open_camera)
            // The peer is told only while a call is active.
            if (manager.hasActiveCall()) {
                activity.presenter?.sendToastMessageText(text, manager.getOppositeId())
            }
        }

        fun addMessage(message: ChatMessage) {
            chatAdapter.add(message)
            // After the add the list holds at least one item, so the last index is never negative.
            binding.chatRecyclerView.scrollToPosition(chatAdapter.itemCount - 1)
        }

        fun showKeyboard() {
            KeyboardUtils.showKeyboard(activity, binding.etMessageInput)
        }

        fun hideKeyboard() {
            KeyboardUtils.hideKeyboard(activity)
        }
    }
}
