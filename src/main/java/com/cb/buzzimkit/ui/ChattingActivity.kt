/*
 * Runs the one-to-one chat screen with a single peer, whose id arrives in the "peerId" extra and
 * is handed to ChattingPresenter by loadData, both on creation and in onNewIntent. Input controls
 * (text, emoji, voice recorder, media picker, gifts, programs, video call) forward user actions to
 * the presenter, and the presenter calls back through the IChattingView overrides to fill the
 * message list, refresh single rows, lock or unlock the input and open store dialogs. Before most
 * paid actions, setPaySource writes an order source and anchor details into the shared
 * payEventValue. Back navigation goes through presenter.getAdShow(0), and the activity closes from
 * the isShowAdLiveData observer, showAd, closeUI or the More dialog's callbacks.
 */
package com.cb.buzzimkit.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.RxSchedulers
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import app.chat.listeners.AudioRecordDialog
import collection.valueFor
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.cb.advert.AdvertFactory
import com.cb.base.basics.BaseActivity
import com.cb.buzzbaseres.SuperLikeDialogBuzz
import com.cb.buzzimkit.R
import com.cb.buzzimkit.adapter.ChatHeaderAdapter
import com.cb.buzzimkit.adapter.ChatTextHeaderAdapter
import com.cb.buzzimkit.adapter.ChattingAdapter
import com.cb.buzzimkit.databinding.ActivityChattingBinding
import com.cb.buzzimkit.databinding.LayoutChattingBarBinding
import com.cb.buzzimkit.databinding.LayoutChattingBottomBinding
import com.cb.buzzimkit.dialog.IntimacyExplainDialog
import com.cb.buzzimkit.dialog.MessageEarnDialog
import com.cb.buzzimkit.dialog.MoreChatDialog
import com.cb.buzzimkit.dialog.NonPayingUserDialog
import com.cb.im.presenter.ChattingPresenter
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.CallingServiceProvider
import com.cb.router.provider.GiftServiceProvider
import com.cb.router.provider.ProgramProvider
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.service.gift.IGiftServiceCallback
import com.cb.router.service.program.ProgramBuyResultCallback
import com.cb.router.service.store.IStoreCallback
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.custom.AnchorContactMessage
import com.cb.rtm.im.entity.custom.BlurImageMessage
import com.cb.rtm.im.entity.custom.BlurTextMessage
import com.cb.rtm.im.entity.custom.BlurVideoMessage
import com.cb.rtm.im.entity.custom.CallVideoMessage
import com.cb.rtm.im.entity.custom.IntimateUpgradeMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.widget.audio.AudioRecordManager
import com.cb.widget.audio.AudioRecordView
import com.library.common.ext.clickWithTrigger
import com.library.common.ext.gone
import com.library.common.ext.visible
import com.library.common.user.ConfigCenter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.AnchorBean
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.BlurMsgEntity
import com.net.httpworker.entity.BlurMsgVideoEntity
import com.net.httpworker.entity.BroadcastDataList
import com.net.httpworker.entity.GiftsBean
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.ProfileBean
import com.net.httpworker.entity.ProgramList
import com.net.httpworker.entity.payEventValue
import com.vanniktech.emoji.EmojiPopup
import config.AppConfig
import app.ui.view.MessageView as IChattingView
import image.ImageLoader
import chat.ChatMessage
import chat.MessageContent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import keyboard.KeyboardUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import time.TimeFormatter
import app.action.Logger
import tools.PicSelectBuilder
import analytics.EventParams
import analytics.EventReporter
import user.UserManager

/**
 * Registered with ARouter under "/im/chat/activity", so other modules can open it by path; the
 * companion launch helper opens it directly with an explicit intent.
 */
@Route(path = "/im/chat/activity")
class ChattingActivity : BaseActivity<ChattingPresenter, IChattingView>(), IChattingView {
    /**
     * All three bindings are bound in initViewBinding and stay null if the inflated view is null,
     * which is why every access below uses safe calls.
     */
    private var viewBinding: ActivityChattingBinding? = null
    private var titleBinding: LayoutChattingBarBinding? = null
    private var bottomBinding: LayoutChattingBottomBinding? = null
    private var delegateAdapter: DelegateAdapter? = null
    private var chattingAdapter: ChattingAdapter? = null
    private var chatHeaderAdapter: ChatHeaderAdapter? = null
    private var audioDialogManagerImp: AudioRecordDialog? = null
    /**
     * Error code from the most recent onLockClick; tapping the unlock button passes it to
     * presenter.parseErrorCode, and it stays empty until a lock has been reported.
     */
    private var errorCode = ""
    /**
     * Built in initView, before the list touch listener and the input click handlers that call
     * isShowing or dismiss on it.
     */
    private lateinit var emojiPopup: EmojiPopup
    /**
     * profile, anchorBean and isLiked are filled by onRemoteUserInfo and later read by
     * goPlayVideo, setPaySource and the avatar handlers; until the presenter delivers peer info
     * they keep their defaults.
     */
    private var profile: ProfileBean? = null
    private var anchorBean: AnchorBean? = null
    /**
     * Per-second free-message timer; it is disposed when a new countdown starts and when loadData
     * switches to another peer.
     */
    private var freeCountDownDisposable: Disposable? = null
    /**
     * showMsgFreeDialog shows nothing while this list is null or empty.
     */
    private var freeMsgTipsList: List<String>? = null
    private var isLiked = false
    /**
     * Subscription of the 15-second program-button animation started in showBubbleDelay; it is
     * disposed in onDestroy.
     */
    private var disposed: Disposable? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_chatting
    }

    /**
     * Binds the activity layout and then binds the title-bar and bottom-bar layouts against the
     * same root view.
     */
    override fun initViewBinding(view: View?) {
        viewBinding = view?.let {
            ActivityChattingBinding.bind(it)
        }
        titleBinding = viewBinding?.root?.let {
            LayoutChattingBarBinding.bind(it)
        }
        bottomBinding = viewBinding?.root?.let {
            LayoutChattingBottomBinding.bind(it)
        }
    }

    /**
     * Sets up the list, the input bar, the voice recorder and every click handler; the presenter,
     * the peer and the LiveData observers are wired later in initData.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Marks this activity for the event bus; onReceiveBroadcastEvent is the sticky subscriber
        // that depends on it.
        isNeedEventBus = true
        (ARouter.getInstance().build("/arouter/service/autowired").navigation() as AutowiredService?)?.autowire(
            this
        )

        // Serves as the recorder view's recordListener, assigned a few lines below.
        audioDialogManagerImp = AudioRecordDialog(this)
        val layoutManager = VirtualLayoutManager(this)
        layoutManager.setRecycleOffset(300)
        viewBinding?.recyclerView?.layoutManager = layoutManager

        // The second argument false keeps the view types of the header adapter and the message
        // adapter separate inside the shared delegate adapter.
        delegateAdapter = DelegateAdapter(layoutManager, false)
        chattingAdapter = ChattingAdapter(this)
        chatHeaderAdapter = ChatHeaderAdapter(this)

        // For userType 4 a text header is placed ahead of the messages, so delegate positions
        // shift by its items; chattingAdapter.list indexes are unaffected.
        if (UserManager.instance().userType == 4) {
            val chatTextHeaderAdapter = ChatTextHeaderAdapter(this)
            delegateAdapter?.addAdapters(listOf(chatTextHeaderAdapter, chattingAdapter!!))
        } else {
            delegateAdapter?.addAdapters(listOf(chattingAdapter!!))
        }

        viewBinding?.recyclerView?.adapter = delegateAdapter
        // The popup is anchored to the chat root view and types into the message input; the
        // non-null assertion requires the bottom bar binding to exist at this point.
        emojiPopup = EmojiPopup.Builder.fromRootView(viewBinding?.chatRootView)
            .build(bottomBinding?.etMessageInput!!)

        //语音录制
        bottomBinding?.llMessageRecorder?.let {
            val audioRecordLayout = R.layout.audio_record_layout
            // The inflate call attaches audio_record_layout inside the recorder view, so the
            // findViewById lookups below search that inflated control layout.
            it.recordListener = audioDialogManagerImp
            val from = LayoutInflater.from(
                it.context
            )
            //获取控制布局
            from.inflate(audioRecordLayout, it, true)
            // Shared recorder manager, created once on first use
            if (AudioRecordManager.instance == null) {
                // Double-checked creation of the shared AudioRecordManager: the outer check skips
                // locking once it exists, and the inner check stops two threads from both creating
                // it.
                synchronized(AudioRecordManager::class.java) {
                    if (AudioRecordManager.instance == null) {
                        AudioRecordManager.instance = AudioRecordManager()
                    }
                }
            }
            it.recorder = AudioRecordManager.instance
            // The recorder view becomes the manager's listener; finish() clears this link again,
            // because the manager instance is shared beyond this activity.
            it.recorder.listener = it
            with(it) {
                // Only for build flavors whose name contains "holdu", the keyboard icon inside the
                // recorder hides the whole recorder panel.
                if (AppConfig.flavor.contains("holdu")) {
                    findViewById<ImageView>(com.cb.audio.R.id.iv_tokey_board)?.apply {
                        setOnClickListener {
                            this@with.visibility = View.GONE
                        }
                    }
                }

                statusView = findViewById(com.cb.audio.R.id.press_audio_view)
                // touchListener is defined outside this file; presses on press_audio_view drive
                // the recording.
                statusView?.setOnTouchListener(touchListener)
            }
        }

        viewBinding?.tvUnlock?.setOnClickListener {
            Log.i("TAG", errorCode)
            presenter?.parseErrorCode(errorCode)
        }
        // Pull-to-refresh asks for older history, passing the message at index 0 (the oldest one
        // shown) as the anchor, or null when the list is empty; onMessageList stops the refresh
        // indicator.
        viewBinding?.refreshLayout?.setOnRefreshListener {
            val lastMsg = if (chattingAdapter != null && chattingAdapter!!.itemCount > 0)
                chattingAdapter!!.list[0] as ChatMessage
            else
                null
            presenter?.loadMoreIMMessageList(lastMsg)
        }

        titleBinding?.btnMore?.setOnClickListener {
            showMoreDialog()
        }
        // Behaves like onBackPressed: the activity is not finished here, and closing depends on
        // the ad flow that createObserver handles.
        titleBinding?.btnBack?.setOnClickListener {
            presenter?.getAdShow(0)
        }
        titleBinding?.userAvatarImg?.setOnClickListener {
            anchorBean?.let {
                val anchorId = it.id
                ARouter.getInstance().build("/home/anchor/activity")
                    .withInt("anchorId", anchorId)
                    .withString("source", "chat")
                    .withBoolean("isFromChatting", true)
                    .navigation()
            }
        }
        // Unlike the first avatar, this one opens the anchor profile only when the peer is not the
        // configured official account.
        titleBinding?.userAvatarImg1?.setOnClickListener {
            requireOfficialAccount(isNotOfficial = {
                anchorBean?.let {
                    val anchorId = it.id
                    ARouter.getInstance().build("/home/anchor/activity")
                        .withInt("anchorId", anchorId)
                        .withString("source", "chat")
                        .withBoolean("isFromChatting", true)
                        .navigation()
                }
            })
        }
        titleBinding?.intimateValueView?.setOnClickListener {
            showIntimacyExplainDialog()
        }
        titleBinding?.intimateValueTv?.setOnClickListener {
            showIntimacyExplainDialog()
        }
        titleBinding?.heartCurveView?.setOnClickListener {
            showIntimacyExplainDialog()
        }
        // Row-level callbacks from the message adapter: gift buttons open the gift dialog, failed
        // messages are resent through the presenter and intimacy taps open the explanation dialog.
        chattingAdapter?.setResendListener(object : ChattingAdapter.ChattingListener {
            override fun onGiftOperateClicked() {
                loadGiftList()
            }

            override fun onResendMessage(chatBean: ChatMessage) {
                presenter?.resendMessage(chatBean)
            }

            override fun onIntimacyClicked() {
                showIntimacyExplainDialog()
            }

        })
        // Records the add-friend click and sets the pay source; on success the presenter calls
        // onAddFriendSuccess, which opens the gift dialog.
        chattingAdapter?.onAddFriendAction = {
            presenter?.addFriends()
            val map = mutableMapOf<String, String>()
            map["anchor_id"] = "${presenter?.peer}"
            AnalyticsReporter.track("im_msg_page_add_friends", map)
            setPaySource("im_msg_page_add_friends", anchorBean, null)
        }
        // it is a product id from an official message row; every first-charge product with that id
        // opens the store pay page with productType 2 and an empty payment list, and the pay
        // source is set even when nothing matches.
        chattingAdapter?.onOfficialPayActivityAction = {
            val productList =
                StoreServiceProvider.getFirstChargeProductList()
            if (productList != null && productList.isNotEmpty()) {
                for (product in productList) {
                    if (product.id == it) {
                        val payments =
                            arrayListOf<Parcelable>()
                        ARouter.getInstance()
                            .build("/store/pay/activity")
                            .withParcelable("product", product)
                            .withInt("productType", 2)
                            .withParcelableArrayList("payment", payments)
                            .withBoolean("isVip", false)
                            .withString("source", "official_pay_activity")
                            .navigation()
                    }
                }
            }
            setPaySource("recharge_activity", anchorBean, null)
        }
        chattingAdapter?.onTranslateAction = {
            presenter?.getAdShow(2)
        }

        bottomBinding?.llMessageRecorder?.setAudioFinishRecorderListener(object :
            AudioRecordView.AudioFinishListener {
            override fun onReset() {

            }

            // Recording length is truncated toward zero by toLong, so a 3.8 s clip is sent as 3; a
            // null file path sends nothing.
            override fun onFinish(voiceTimeLength: Float, mRecorderFilePath: String?) {
                mRecorderFilePath?.let {
                    presenter?.sendAudioMessage(
                        it,
                        voiceTimeLength.toLong()
                    )
                }

            }

            override fun onStart() {
                val map = mutableMapOf<String, String>()
                map["anchor_id"] = "${presenter?.peer}"
                AnalyticsReporter.track("im_input_audio", map)
            }
        })

        // When show is true the blurred card is bought: the order id joins the message id and the
        // story id with an underscore, e.g. msg_id "m1" with story_id "s9" gives "m1_s9", and a
        // message type without a story id gives "m1_". When show is false the presenter instead
        // loads the unlocked videos for the card.
        chattingAdapter?.onBlurMsgClickAction = { show, cardType, coinValue, msgType, pb ->
            if (show) {
                setPaySource("strategy_message", anchorBean, pb)
                val msgId = pb.msg_id
                val storyId = when (pb.message) {
                    is BlurTextMessage -> {
                        (pb.message as BlurTextMessage).story_id
                    }
                    is BlurImageMessage -> {
                        (pb.message as BlurImageMessage).story_id
                    }
                    is BlurVideoMessage -> {
                        (pb.message as BlurVideoMessage).story_id
                    }
                    is AnchorContactMessage -> {
                        (pb.message as AnchorContactMessage).story_id
                    }
                    is CallVideoMessage -> {
                        (pb.message as CallVideoMessage).story_id
                    }
                    else -> {
                        ""
                    }
                }

                val orderId = "$msgId" + "_" + "$storyId"
                presenter?.cardOder(presenter?.peer, orderId, msgType, cardType, coinValue?.toString(), pb)
            } else {
                presenter?.getUnlockVideos(cardType, pb)
            }
        }
        chattingAdapter?.onCallAction = {
            goVideoCallActivity()
        }

        // A smaller bottom edge means the list was shrunk, for example when the keyboard opens, so
        // the newest message is scrolled back into view.
        viewBinding?.recyclerView?.addOnLayoutChangeListener { v, _, _, _, bottom, _, _, _, oldBottom ->
            if (v.id == R.id.recyclerView) {
                if (bottom < oldBottom) {
                    scrollToBottom()
                }
            }
        }

        // A tap on the list first closes an open voice recorder or emoji popup and consumes that
        // tap; only when neither is open does it hide the keyboard and let the list handle the
        // event.
        viewBinding?.recyclerView?.setOnTouchListener { v, event ->
            if (bottomBinding?.llMessageRecorder != null && bottomBinding?.llMessageRecorder?.visibility == View.VISIBLE) {
                bottomBinding?.llMessageRecorder?.visibility = View.GONE
                bottomBinding?.ivAudioImg?.setImageResource(R.drawable.icon_chat_voice_normal)
                return@setOnTouchListener true
            } else if (emojiPopup.isShowing()) {
                emojiPopup.dismiss()
                return@setOnTouchListener true
            }
            KeyboardUtils.hideKeyboard(this@ChattingActivity)
            false
        }

        bottomBinding?.etMessageInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Text made only of characters up to the space character counts as empty, so
            // whitespace-only input keeps the send button disabled with its default background.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().trim { it <= ' ' }.isEmpty()) {
                    bottomBinding?.ivSend?.isEnabled = false
                    bottomBinding?.ivSend?.setBackgroundResource(R.drawable.ic_msg_send_def)
                } else {
                    bottomBinding?.ivSend?.isEnabled = true
                    bottomBinding?.ivSend?.setBackgroundResource(R.drawable.ic_msg_send)
                }
            }
        })

        bottomBinding?.rlMessageEmoji?.setOnClickListener {
            hideMessageRecorder()
            emojiPopup.toggle()
            val map = mutableMapOf<String, String>()
            map["anchor_id"] = "${presenter?.peer}"
            AnalyticsReporter.track("im_emoji", map)
        }
        bottomBinding?.rlMessageImg?.setOnClickListener {
            hideMessageRecorder()
            KeyboardUtils.hideKeyboard(this)
            checkCameraStoragePermission()
            val map = mutableMapOf<String, String>()
            map["anchor_id"] = "${presenter?.peer}"
            AnalyticsReporter.track("im_album", map)
        }
        // The voice button toggles: an open recorder is closed, otherwise permissions are checked
        // and the recorder opens once they are granted.
        bottomBinding?.ivAudioImg?.setOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            if (bottomBinding?.llMessageRecorder != null && bottomBinding?.llMessageRecorder?.visibility == View.VISIBLE) {
                hideMessageRecorder()
            } else {
                checkAudioStoragePermission()
            }
            val map = mutableMapOf<String, String>()
            map["anchor_id"] = "${presenter?.peer}"
            AnalyticsReporter.track("im_audio_drawer", map)
        }
        bottomBinding?.rlMessageVideo?.clickWithTrigger(1000L) {
            hideMessageRecorder()
            KeyboardUtils.hideKeyboard(this)
            setPaySource("message_call", anchorBean, null)
            goVideoCallActivity()
        }
        bottomBinding?.rlMessageProgram?.setOnClickListener {
            showProgramListDialog()
            setPaySource("im_order_programme", anchorBean, null)
            val map = mutableMapOf<String, String>()
            map["anchor_id"] = "${presenter?.peer}"
            AnalyticsReporter.track("click_program_list_message", map)
        }
        bottomBinding?.rlMessageGift?.setOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            loadGiftList()
            val eventParams = EventParams()
            eventParams.put("event", "giftbox_btn_click")
            eventParams.put("source", "chat")
            EventReporter.report(eventParams)
            val map = mutableMapOf<String, String>()
            map["anchor_id"] = "${presenter?.peer}"
            AnalyticsReporter.track("im_gift_drawer", map)
        }
        bottomBinding?.ivSend?.setOnClickListener {
            val textContent = bottomBinding?.etMessageInput?.text?.toString()
            val currentTimeMillis = System.currentTimeMillis()

            if (currentTimeMillis - (0) <= 500 || textContent.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // Clearing the input after sending runs afterTextChanged again, which disables the
            // send button until new text is typed.
            KeyboardUtils.hideKeyboard(this)
            presenter?.sendTextMessage(textContent)
            bottomBinding?.etMessageInput?.text?.clear()
            setPaySource("send_msg", anchorBean, null)
            val map = mutableMapOf<String, String>()
            map["anchor_id"] = "${presenter?.peer}"
            AnalyticsReporter.track("im_send", map)
        }
        // Focus is forced back onto the input and the recorder and emoji popup are closed before
        // the soft keyboard is shown, so only one input panel is open at a time.
        bottomBinding?.etMessageInput?.setOnClickListener {
            bottomBinding?.etMessageInput?.isFocusable = true
            bottomBinding?.etMessageInput?.isFocusableInTouchMode = true
            bottomBinding?.etMessageInput?.requestFocus()
            bottomBinding?.etMessageInput?.requestFocusFromTouch()
            hideMessageRecorder()
            if (emojiPopup.isShowing()) {
                emojiPopup.dismiss()
            }
            KeyboardUtils.showKeyboard(this, bottomBinding!!.etMessageInput)
            val map = mutableMapOf<String, String>()
            map["anchor_id"] = "${presenter?.peer}"
            AnalyticsReporter.track("im_input_box", map)
        }

        viewBinding?.rlFreeMsg?.setOnClickListener {
            showMsgFreeDialog()
        }
        // Starts the repeating program-button animation; its subscription lives until onDestroy.
        showBubbleDelay()
    }

    /**
     * Observable.interval emits first after 15 seconds and then every 15 seconds, replaying the
     * program button animation until the subscription is disposed.
     */
    private fun showBubbleDelay() {
        disposed = RxSchedulers.applySchedulers(Observable.interval(15, TimeUnit.SECONDS))
            .subscribe {
                bottomBinding?.rlMessageProgram?.repeatCount = 2
                bottomBinding?.rlMessageProgram?.playAnimation()
            }
    }

    private fun showBubbleDialog() {
    }

    /**
     * Video calls start only when the presenter has a non-empty peer; otherwise the tap does
     * nothing.
     */
    private fun goVideoCallActivity() {
        val peer = presenter?.peer
        if (!peer.isNullOrEmpty()) {
            CallingServiceProvider.call("im_msg_page", peer)
        }
    }

    /**
     * Closes the recorder and keyboard, then opens the program list for the peer; a successful
     * purchase sends a program message for the anchorId reported by the callback, and a failure
     * message is only printed.
     */
    private fun showProgramListDialog() {
        hideMessageRecorder()
        KeyboardUtils.hideKeyboard(this)
        ProgramProvider.showProgramDialog(this,
            presenter?.peer, null, true, object : ProgramBuyResultCallback {
                override fun onBuySuccess(anchorId: String, program: ProgramList) {
                    presenter?.sendProgramMessage(anchorId, program)
                }

                override fun onBuyFailure(msg: String?) {
                    Logger.getInstance().print(msg)
                }

            })
    }

    /**
     * With both camera and storage permissions the picker opens at once; otherwise the request
     * result arrives in onPermissionsGranted with PERMISSION_STORAGE_CAMERA_CODE.
     */
    fun checkCameraStoragePermission() {
        if (!EasyPermissions.hasPermissions(this, *getCameraPermission())) {
            EasyPermissions.requestPermissions(
                this,
                "",
                PERMISSION_STORAGE_CAMERA_CODE,
                *getCameraPermission()
            )
        } else {
            showPicSelectDialog()
        }
    }

    /**
     * When the permissions are already held, onAllPermissionsGranted is called directly, so both
     * paths end in showAudioRecorder.
     */
    fun checkAudioStoragePermission() {
        if (!EasyPermissions.hasPermissions(this, *getAudioPermission())) {
            EasyPermissions.requestPermissions(
                this,
                "",
                PERMISSION_AUDIO_STORAGE_CODE,
                *getAudioPermission()
            )
        } else {
            onAllPermissionsGranted(PERMISSION_AUDIO_STORAGE_CODE)
        }
    }

    /**
     * New messages are appended and the list is scrolled down; type 13 messages are read as
     * IntimateUpgradeMessage, tracked, and get the finger hint only when the adapter answers
     * false, so a missing adapter shows no hint.
     */
    override fun onReceiveMessage(message: ChatMessage) {
        chattingAdapter?.add(message)
        scrollToBottom()
        if (message.type == 13) {
            trackAskGiftEvent(message)
            val b = chattingAdapter?.checkIsSuperGift(message.message as IntimateUpgradeMessage)
            if (b == false) {
                showFingerAnim()
            }
        }
    }

    /**
     * The VIP limit is checked again on every resume, but only for non-official peers; the
     * official-page report fires when the peer matches the official account, ignoring case.
     */
    override fun onResume() {
        super.onResume()
        val anchorId = "${presenter?.peer}"
        requireOfficialAccount(isNotOfficial = {
            presenter?.vipLimitCheck()

        })
        with(HashMap<String, String>()) {
            put("anchor_id", anchorId)
            AnalyticsReporter.track("im_msg_page", this)
        }

        if (ConfigCenter.getInstance().getOfficeAccount()
                .equals(anchorId, true)
        ) AnalyticsReporter.reportOfficialPage()
    }

    /**
     * stayDuration comes from the base activity and is reported every time the page is paused.
     */
    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(this)
        val map = mutableMapOf<String, Any>()
        map["stay_duration"] = stayDuration
        AnalyticsReporter.track("left_im_msg_page", map)
    }

    /**
     * Compares the official account id with the peer text, ignoring case, and runs exactly one of
     * the two optional callbacks; either may be omitted.
     */
    private fun requireOfficialAccount(
        isOfficial: (() -> Unit)? = null,
        isNotOfficial: (() -> Unit)? = null
    ) {
        if (ConfigCenter.getInstance().getOfficeAccount()
                .equals("${presenter?.peer}", true)
        ) {
            isOfficial?.invoke()
        } else {
            isNotOfficial?.invoke()
        }
    }

    private fun hideMessageRecorder() {
        if (bottomBinding?.llMessageRecorder != null && bottomBinding?.llMessageRecorder?.visibility == View.VISIBLE) {
            bottomBinding?.llMessageRecorder?.visibility = View.GONE
        }
    }

    /**
     * A null result returns early and keeps the earlier anchor state; otherwise liked state,
     * profile, avatars, call icon, online status and the intimacy display are refreshed from it.
     */
    override fun onRemoteUserInfo(info: AnchorData?) {
        if (info == null) return
        anchorBean = info.anchor
        isLiked = info.checkLike == 1
        profile = info.profile
        info.anchor?.let {
            ImageLoader.load(this, it.avatar, titleBinding?.userAvatarImg, R.drawable.icon_default_avatar)
            ImageLoader.load(this, it.avatar, titleBinding?.userAvatarImg1, R.drawable.icon_default_avatar)
            val avatar = UserManager.instance().avatar
            ImageLoader.load(this, avatar, titleBinding?.selfAvatarImg, R.drawable.icon_default_avatar)
            if (it.is_free == 1) {
                val shake: Animation = TranslateAnimation(0f, 5f, 0f, 0f)
                shake.interpolator = CycleInterpolator(5f)
                shake.duration = 1000
                bottomBinding?.rlMessageVideo?.setImageResource(R.drawable.icon_chat_free_videocall)
            } else {
                bottomBinding?.rlMessageVideo?.setImageResource(R.drawable.icon_chat_video_call)
            }
            // Online codes 1, 2 and 3 select the offline, busy and online dots; any other value
            // leaves the current dot unchanged.
            when (it.online) {
                1 -> {
                    titleBinding?.onlineStatusImg?.setImageResource(R.drawable.ic_point_offline)
                    titleBinding?.onlineStatusImg1?.setImageResource(R.drawable.ic_point_offline)
                }
                2 -> {
                    titleBinding?.onlineStatusImg?.setImageResource(R.drawable.ic_point_busy)
                    titleBinding?.onlineStatusImg1?.setImageResource(R.drawable.ic_point_busy)
                }
                3 -> {
                    titleBinding?.onlineStatusImg?.setImageResource(R.drawable.ic_point_online)
                    titleBinding?.onlineStatusImg1?.setImageResource(R.drawable.ic_point_online)
                }
            }

            // Values at or above max_show_intimate_value show the first center layout, lower
            // values show the second one.
            if (it.intimate_value >= it.max_show_intimate_value) {
                titleBinding?.centerInfoLayout?.visibility = View.VISIBLE
                titleBinding?.centerInfoLayout2?.visibility = View.GONE
            } else {
                titleBinding?.centerInfoLayout?.visibility = View.GONE
                titleBinding?.centerInfoLayout2?.visibility = View.VISIBLE
            }
            titleBinding?.intimateValueTv?.text = "${it.intimate_value}°C"
            // Maps intimacy to a share of the heart animation: 0–50 gives 0.25, 51–300 gives 0.5,
            // 301–1800 gives 0.75, and anything else, including negative values, gives 1.0; with
            // maxFrame 120 and intimacy 200 the frame becomes 60.
            val value = when (it.intimate_value) {
                in 0..50 -> {
                    0.25f
                }
                in 51..300 -> {
                    0.5f
                }
                in 301..1800 -> {
                    0.75f
                }
                else -> {
                    1.0f
                }
            }
            titleBinding?.intimateValueView?.let { view ->
                view.frame = (view.maxFrame * value).toInt()
            }

            // The header adapter is refilled with the single anchor only for userType 4.
            if (UserManager.instance().userType == 4) {
                val list = arrayListOf(it)
                chatHeaderAdapter?.clear()
                chatHeaderAdapter?.addAll(list)
            }
        }
    }

    /**
     * The gift dialog sends the chosen gift and its count through the presenter after setting the
     * pay source; its recharge button swaps the gift dialog for the coin charge dialog.
     */
    fun loadGiftList() {
        GiftServiceProvider.showGiftDialog(this, object : IGiftServiceCallback {
            override fun onSendGiftBean(it: Int, bean: GiftsBean?) {
                setPaySource("im_send_gift", anchorBean, null)
                GiftServiceProvider.dismissGiftDialog()
                bean?.setScene("customer_send_gift")
                presenter?.sendGiftMessageToServer(it, bean)
            }

            override fun goReCharge() {
                GiftServiceProvider.dismissGiftDialog()
                StoreServiceProvider.showCoinChargeDialog(
                    this@ChattingActivity,
                    1,
                    null
                )
            }

        })
    }

    /**
     * The scroll waits 300 ms so rows added just before are laid out, and it targets the delegate
     * adapter's last position, which also counts header items.
     */
    private fun scrollToBottom() {
        viewBinding?.recyclerView?.postDelayed({
            val adapter = viewBinding?.recyclerView?.adapter as DelegateAdapter?
            adapter?.itemCount?.let {
                viewBinding?.recyclerView?.scrollToPosition(it - 1)
            }
        }, 300)
    }

    override fun createPresenter(): ChattingPresenter? {
        return initPresenter(ChattingPresenter::class.java)
    }

    /**
     * loadData runs first so the presenter has its peer before the gift callback is set and the
     * LiveData observers are attached.
     */
    override fun initData() {
        loadData(intent)
        chattingAdapter?.onSendGift = { giftBean ->
            presenter?.sendGiftMessageToServer(1, giftBean)
        }
        createObserver()
    }

    /**
     * A reused activity receives a new peer here; loadData resets the screen for it.
     */
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadData(intent)
    }

    /**
     * Resets everything tied to the previous peer (header layouts, call icon, free-message bar,
     * message list, countdown) before the new peer is given to the presenter, so no state carries
     * over between conversations.
     */
    private fun loadData(intent: Intent?) {
        val peerId = intent?.getStringExtra("peerId")
        titleBinding?.centerInfoLayout?.visibility = View.GONE
        titleBinding?.centerInfoLayout2?.visibility = View.GONE
        bottomBinding?.rlMessageVideo?.setImageResource(R.drawable.icon_chat_video_call)
        bottomBinding?.rlMessageProgram?.visibility =
            if (UserManager.instance().userType == 4) View.GONE else View.VISIBLE
        viewBinding?.rlFreeMsg?.visibility = View.GONE
        chattingAdapter?.clear()
        freeCountDownDisposable?.dispose()
        // The official account gets a read-only view without the More button, input bar or online
        // dot; every other peer also gets the program guide dialog.
        if (!peerId.equals(ConfigCenter.getInstance().getOfficeAccount())) {
            titleBinding?.btnMore?.visibility = View.VISIBLE
            bottomBinding?.rootBottom?.visibility = View.VISIBLE
            titleBinding?.onlineStatusImg?.visibility = View.VISIBLE
            ProgramProvider.showProgramGuideDialog(this, true)
        } else {
            titleBinding?.btnMore?.visibility = View.GONE
            bottomBinding?.rootBottom?.visibility = View.GONE
            titleBinding?.onlineStatusImg?.visibility = View.GONE
        }
        presenter?.setPeer(peerId)
    }

    /**
     * The recorder opens only from GONE, so an INVISIBLE recorder stays as it is.
     */
    private fun showAudioRecorder() {
        if (bottomBinding?.llMessageRecorder != null && bottomBinding?.llMessageRecorder?.visibility == View.GONE) {
            bottomBinding?.llMessageRecorder?.visibility = View.VISIBLE
        }
    }

    /**
     * Camera grants open the picker and audio grants open the recorder; the audio case is also
     * reached through onAllPermissionsGranted.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == PERMISSION_STORAGE_CAMERA_CODE) {
            showPicSelectDialog()
        } else if (requestCode == PERMISSION_AUDIO_STORAGE_CODE) {
            showAudioRecorder()
        }
    }

    override fun onAllPermissionsGranted(requestCode: Int) {
        if (requestCode == PERMISSION_AUDIO_STORAGE_CODE) {
            showAudioRecorder()
        }
    }

    /**
     * Opens the picker for a single item, images or videos, with camera capture and compression
     * enabled; the choice is read back in onActivityResult.
     */
    private fun showPicSelectDialog() {
        PicSelectBuilder().apply {
            activity = this@ChattingActivity
            chooseMode = 0
            enableCamera = true
            enableCompress = true
            isOnlyImage = false
            maxSelectNum = 1
            gridVisibleHeight = 80
            openDetailPage = true
        }.start()
    }

    /**
     * Always returning false means no rationale is shown before permission requests.
     */
    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        return false
    }

    /**
     * Once finishing, the shared recorder manager is detached from this view and the recorder
     * handler's pending callbacks are dropped, so recording events do not reach a closing screen.
     */
    override fun finish() {
        super.finish()
        bottomBinding?.llMessageRecorder?.let {
            it.recorder.listener = null
            it.finishListener = null
            val recordHandler = it.handler
            if (recordHandler != null) {
                recordHandler.removeCallbacksAndMessages(null)
                it.handler = null
            }
        }
    }

    /**
     * Only result code RESULT_OK with request code 188 gets past the guard.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || requestCode != 188) {
            return
        }
        var selectList: ArrayList<LocalMedia>? = null
        when (requestCode) {
            188, 909 -> {
                selectList = PictureSelector.obtainSelectorList(data)
            }
        }
        if (!selectList.isNullOrEmpty()) {
            val media = selectList[0]
            val image = PictureMimeType.isHasImage(media.mimeType)
            val video = PictureMimeType.isHasVideo(media.mimeType)
            if (image) {
                // The compressed file is preferred and realPath is the fallback when compression
                // produced no path.
                val imgPath = if (media.compressPath == null) media.realPath else media.compressPath
                presenter?.sendImageMessage(imgPath)
            }
            if (video) {
                presenter?.sendVideoMessage(media.realPath)
            }
            // The pay source is set once per picked item, whether it was an image or a video.
            if (image || video) {
                setPaySource("send_msg", anchorBean, null)
            }
        }
    }

    /**
     * A leave event with the stay duration is sent only for the official account, then the
     * adapter's countdowns and the bubble timer are stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (ConfigCenter.getInstance().getOfficeAccount()
                .equals("${presenter?.peer}", true)
        ) {
            with(HashMap<String, Any>()) {
                put("stay_duration", stayDuration)
                AnalyticsReporter.track("left_officia_msg_page", this)
            }
        }
        chattingAdapter?.cancelCountDown()
        disposed?.dispose()
    }

    /**
     * Maps the presenter's four ad flags to showAd codes 0 to 3; a false value from
     * isShowAdLiveData finishes the activity, and the other three flags do nothing on false.
     */
    private fun createObserver() {
        presenter?.apply {
            isShowAdLiveData.observe(this@ChattingActivity) { isShowAd ->
                if (isShowAd) {
                    showAd(0)
                } else {
                    this@ChattingActivity.finish()
                }
            }
            isIntimacyShowAd.observe(this@ChattingActivity) { isShowAd ->
                if (isShowAd) {
                    showAd(1)
                }
            }
            isPayDialogShowAd.observe(this@ChattingActivity) { isShowAd ->
                if (isShowAd) {
                    showAd(2)
                }
            }
            isTranslateShowAd.observe(this@ChattingActivity) { isShowAd ->
                if (isShowAd) {
                    showAd(3)
                }
            }
        }

    }

    /**
     * Writes into the shared payEventValue: the order source always, the anchor id and type only
     * when a bean is given (otherwise the earlier values stay), and the story fields through
     * trackBlurMsgClickEvent when a message is given.
     */
    private fun setPaySource(source: String, bean: AnchorBean?, pb: ChatMessage? = null) {
        val orderInfo = payEventValue
        orderInfo.order_source = source
        bean?.let {
            orderInfo.anchor_id = it.id.toString()
            orderInfo.anchor_type = it.sub_item.toString()
        }
        payEventValue = orderInfo
        pb?.message?.let {
            trackBlurMsgClickEvent(it)
        }
    }

    /**
     * The More dialog can delete the conversation for the current user and peer, which also
     * finishes this screen; report and block choices do nothing here.
     */
    private fun showMoreDialog() {
        MoreChatDialog().apply {
            showDialog(this@ChattingActivity, presenter?.peer)
            setListener(object : MoreChatDialog.MoreChatListener {
                override fun onReport() {
                }

                // Updates the top flag of the stored conversation and writes it back before the
                // activity closes.
                fun onTopChanged(peerId: String?, isTop: Boolean) {
                    val conversation = IMCore.getService(ConversationService::class.java)
                        .getConversation(
                            UserManager.instance().uid,
                            peerId
                        )
                    conversation?.let {
                        it.isTop = isTop
                    }
                    IMCore.getService(
                        ConversationService::class.java
                    ).updateConversation(conversation)
                    this@ChattingActivity.finish()
                }

                override fun deleteConversation(peerId: String?) {
                    IMCore.getService(ConversationService::class.java)
                        .deleteConversation(
                            UserManager.instance().uid,
                            peerId
                        )
                    Logger.getInstance().printRes(R.string.delete)
                    this@ChattingActivity.finish()
                }

                override fun onBlockChanged(peerId: String?, blockChanged: Boolean) {
                }

            })
        }
    }

    /**
     * The confirm button of the non-paying-user dialog opens the coin charge dialog.
     */
    override fun showNonPayUserDialog() {
        NonPayingUserDialog().apply {
            setConfirm {
                StoreServiceProvider.showCoinChargeDialog(
                    this@ChattingActivity,
                    1,
                    null
                )
            }
            showDialog(this@ChattingActivity, null)
        }
    }

    /**
     * The dialog receives the peer id and the intimacy value as text, which becomes "null" when no
     * anchor is loaded; closing it asks the presenter about ad code 1.
     */
    private fun showIntimacyExplainDialog() {
        val map = mutableMapOf<String, String>()
        map["anchor_id"] = "${presenter?.peer}"
        AnalyticsReporter.track("click_im_intimacy_value", map)
        IntimacyExplainDialog().apply {
            val bundle = Bundle().apply {
                putString("peerId", presenter?.peer)
                putString("intimate_value", "${anchorBean?.intimate_value}")
            }
            onClick = IntimacyTypeHandler(this, this@ChattingActivity)

            onClose = {
                presenter?.getAdShow(1)
            }
            showDialog(this@ChattingActivity, bundle)
            val map1 = mutableMapOf<String, String>()
            map1["anchor_id"] = "${presenter?.peer}"
            AnalyticsReporter.track("popup_intimacy_value_descript", map1)
        }
    }

    /**
     * Public so code outside this activity can report which intimacy task was clicked, with the
     * current peer attached.
     */
    fun trackIntimacyClickEvent(type: String) {
        val map = mutableMapOf<String, String>()
        map["anchor_id"] = "${presenter?.peer}"
        map["task_name"] = type
        AnalyticsReporter.track("click_intimacy_task", map)
    }

    /**
     * Both overrides open the insufficient-balance dialog; only the boolean flag differs, false
     * here and true in showAdCard.
     */
    override fun showCardCharge() {
        StoreServiceProvider.showInsufficientBalanceDialog(this, false, null)
    }

    override fun showAdCard() {
        StoreServiceProvider.showInsufficientBalanceDialog(this, true, null)
    }

    /**
     * In this and the following store dialogs, goCharge does nothing here, and closing the dialog
     * passes that dialog's fixed code to checkShowPayAd.
     */
    override fun showNewUserGift() {
        StoreServiceProvider.showNewUserDialog(this, 1, object :
            IStoreCallback {
            override fun goCharge(product: Product) {

            }

            override fun closeDialog() {
                checkShowPayAd("8301")
            }
        })
    }

    override fun showFirstChargeVip() {
        StoreServiceProvider.showFirstChargeVipDialog(
            this,
            1,
            object : IStoreCallback {
                override fun goCharge(product: Product) {

                }

                override fun closeDialog() {
                    checkShowPayAd("8002")
                }
            })
    }

    override fun showCoinChargeDialog() {
        StoreServiceProvider.showCoinChargeDialog(
            this,
            1, object :
                IStoreCallback {
                override fun closeDialog() {
                    checkShowPayAd("8101")
                }

                override fun goCharge(product: Product) {

                }
            })
    }

    override fun showVipChargeDialog() {
        StoreServiceProvider.showVipChargeDialog(
            this,
            1, object :
                IStoreCallback {
                override fun closeDialog() {
                    checkShowPayAd("8001")
                }

                override fun goCharge(product: Product) {

                }
            })
    }

    /**
     * Only starts another presenter VIP limit check.
     */
    override fun showVipLimit() {
        presenter?.vipLimitCheck()
    }

    override fun updateMessageStatus(message: ChatMessage) {
        chattingAdapter?.updateMessageStatus(message)
    }

    /**
     * The blur variants only refresh the message row; how the row looks then depends on the
     * message state inside the adapter.
     */
    override fun showBlurImageView(message: ChatMessage) {
        chattingAdapter?.updateMessageStatus(message)
    }

    override fun showBlurContactInfoView(message: ChatMessage) {
        chattingAdapter?.updateMessageStatus(message)
    }

    override fun showBlurTextView(message: ChatMessage) {
        chattingAdapter?.updateMessageStatus(message)
    }

    /**
     * The message must hold a BlurVideoMessage, or the cast throws; the clicked video is put first
     * in the list, and a null list means goPlayVideo starts nothing.
     */
    override fun showBlurVideoView(message: ChatMessage, videoUrlList: ArrayList<BlurMsgVideoEntity>?) {
        chattingAdapter?.updateMessageStatus(message)
        val videoMessage = message.message as BlurVideoMessage
        val entity = BlurMsgVideoEntity(
            videoMessage.video_id ?: 0,
            videoMessage.content ?: "",
            "",
            "",
            0,
            0,
            0,
            false,
            "${presenter?.peer}",
            true
        )
        // The clicked video goes first in the playlist
        videoUrlList?.add(0, entity)
        goPlayVideo(videoUrlList)
    }

    /**
     * Only cards of type "video" start playback; when the server list is missing, a one-item list
     * with the clicked video is played instead.
     */
    override fun onUnlockVideoList(blurMsgEntity: BlurMsgEntity?, message: ChatMessage) {
        if (blurMsgEntity != null && blurMsgEntity.card_type == "video") {
            val videoMessage = message.message as BlurVideoMessage
            val entity = BlurMsgVideoEntity(
                videoMessage.video_id ?: 0,
                videoMessage.content ?: "",
                "",
                "",
                0,
                0,
                0,
                false,
                "${presenter?.peer}",
                true
            )
            if (blurMsgEntity.list == null) {
                val list = ArrayList<BlurMsgVideoEntity>()
                list.add(entity)
                goPlayVideo(list)
            } else {
                blurMsgEntity.list?.add(0, entity)
                goPlayVideo(blurMsgEntity.list)
            }
        }
    }

    /**
     * Every entry gets the anchor's id, avatar, name and like data when anchorBean is loaded, then
     * the whole list is handed to VideoRecommendActivity under "urlList"; a null list opens
     * nothing.
     */
    private fun goPlayVideo(videoUrlList: ArrayList<BlurMsgVideoEntity>?) {
        videoUrlList?.let { lists ->
            lists.forEach { video ->
                anchorBean?.let {
                    video.apply {
                        anchorId = it.id.toString()
                        anchorAvatar = it.avatar
                        anchorName = it.nickname
                        likeNum = profile?.like ?: 0
                        isLiked = this@ChattingActivity.isLiked
                        playNum = (100..200).random()
                        commentNum = (100..200).random()
                    }

                }
            }
            val anchorId = "${presenter?.peer}"
            val intent = Intent(this, VideoRecommendActivity::class.java)
            intent.putExtra("urlList", videoUrlList)
            intent.putExtra("anchorId", anchorId)
            startActivity(intent)
        }
    }

    override fun showWillingVip() {
        StoreServiceProvider.showVipWillingDialog(
            this,
            1, object :
                IStoreCallback {
                override fun closeDialog() {
                    checkShowPayAd("8401")
                }

                override fun goCharge(product: Product) {

                }
            })
    }

    override fun showWillingDiamond() {
        StoreServiceProvider.showDiamondWillingDialog(
            this,
            1, object :
                IStoreCallback {
                override fun closeDialog() {
                    checkShowPayAd("8402")
                }

                override fun goCharge(product: Product) {

                }
            })
    }

    /**
     * Codes 0–3 select the placement name sent with the ad_call event; one random interstitial
     * unit is chosen and its readiness is reported. If no ad is ready and the code is 0 (the exit
     * path), the activity finishes so leaving still works.
     */
    private fun showAd(code: Int) {
        val placement: Any = when (code) {
            0 -> "im_list"
            1 -> "close_intimacy_value"
            2 -> "translation"
            3 -> "close_packages_pop"
            else -> {}
        }
        val id = AdvertFactory.getAdvert().pickRandomUnitId(1)
        val isReady = AdvertFactory.getAdvert().isAdReady(id)
        Log.d("TAG", "Ad isReady=$isReady")
        mapOf(
            "placement_id" to (id ?: ""),
            "adFormat" to "Interstitial",
            "placement" to placement,
            "ad_if_ready" to isReady
        ).run {
            AnalyticsReporter.track("ad_call", this)
        }
        if (isReady) {
            AdvertFactory.getAdvert().showAd(id, this, AdEventListener(code, this, placement))
        } else if (code == 0) {
            finish()
        }
    }

    /**
     * Store-dialog closes are routed to the presenter as ad type 3 together with the dialog's
     * code.
     */
    private fun checkShowPayAd(code: String) {
        presenter?.getAdShow(3, code)
    }

    /**
     * The finger hint appears, waits 1 s, then moves down 30 px in 400 ms passes (the first run
     * plus two repeats), and is hidden when the animation ends.
     */
    private fun showFingerAnim() {
        viewBinding?.ivLittleFinger?.visible()
        ObjectAnimator.ofFloat(
            viewBinding?.ivLittleFinger,
            "translationY",
            0f,
            30f
        ).apply {
            repeatCount = 2
            interpolator = AccelerateDecelerateInterpolator()
            duration = 400
            startDelay = 1000
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    viewBinding?.ivLittleFinger?.gone()
                }
            })
            start()
        }
    }

    /**
     * Shows the lock panel with the server message when one is given, moves the list to sit above
     * it, and keeps the error code for the unlock button; the cast requires the list's parent to
     * be a RelativeLayout.
     */
    override fun onLockClick(errorCode: String, msg: String) {
        viewBinding?.llLock?.visible()
        if (!TextUtils.isEmpty(msg)) {
            viewBinding?.tvUnlockTips?.text = msg
        }
        setPaySource("im_unlock_chat", anchorBean, null)
        val layoutParams = viewBinding?.refreshLayout?.layoutParams as RelativeLayout.LayoutParams
        layoutParams.removeRule(RelativeLayout.ABOVE)
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.llLock)
        viewBinding?.refreshLayout?.layoutParams = layoutParams
        this.errorCode = errorCode
    }

    /**
     * Undoes onLockClick: the list is anchored above the bottom bar again and the lock panel is
     * hidden.
     */
    override fun onUnlock() {
        val layoutParams = viewBinding?.refreshLayout?.layoutParams as RelativeLayout.LayoutParams
        layoutParams.removeRule(RelativeLayout.ABOVE)
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.bottom_layout)
        viewBinding?.refreshLayout?.layoutParams = layoutParams
        viewBinding?.llLock?.gone()
    }

    /**
     * Only a missing account hides the free-message bar; a non-null account changes nothing here.
     */
    override fun onMyAccountInfo(accountData: AccountData?) {
        if (accountData == null) {
            viewBinding?.rlFreeMsg?.visibility = View.GONE
        }
    }

    /**
     * Any running countdown is disposed first so only one timer ticks; the interval is bound to
     * the activity lifecycle and its UI work is posted to the main thread.
     */
    private fun startFreeMsgCountDown(endTime: Long) {
        freeCountDownDisposable?.dispose()
        val observable = Observable.interval(1, 1, TimeUnit.SECONDS)
            .compose(bindToLifecycle())
        freeCountDownDisposable = RxSchedulers.applySchedulers(observable).subscribe {
            runOnUiThread {
                if (endTime != 0L && System.currentTimeMillis() > endTime) {
                    val currentTime = System.currentTimeMillis()
                    viewBinding?.tvFreeMsg?.text =
                        TimeFormatter.format(endTime * 1000 - currentTime)
                } else {
                    presenter?.getMyAccountInfo()
                }
            }
        }
    }

    /**
     * Shown only when free-message tips are available.
     */
    private fun showMsgFreeDialog() {
        if (!freeMsgTipsList.isNullOrEmpty()) {
            MessageEarnDialog().apply {
                setListTips(freeMsgTipsList)
                showDialog(this@ChattingActivity, null)
            }
        }
    }

    /**
     * Scans a loaded page from its end to its start; unlike onReceiveMessage it also skips gift
     * requests already marked is_send.
     */
    private fun checkShowAnim(data: List<ChatMessage>?) {
        data?.reversed()?.forEach { item ->
            if (item.type == 13) {
                val giftMessage = item.message as IntimateUpgradeMessage
                val b = chattingAdapter?.checkIsSuperGift(giftMessage)
                if (b == false && !giftMessage.is_send) {
                    showFingerAnim()
                }
            }
        }
    }

    /**
     * The message must hold an IntimateUpgradeMessage, or the cast throws; the sender id is
     * reported as anchor_id.
     */
    private fun trackAskGiftEvent(pb: ChatMessage) {
        val giftMessage = pb.message as IntimateUpgradeMessage
        val map = mutableMapOf<String, String>()
        map["anchor_id"] = pb.sender_id
        map["gift_id"] = "${giftMessage.id}"
        map["gift_name"] = "${giftMessage.name}"
        map["item_num"] = "${giftMessage.count}"
        map["gift_price"] = "${giftMessage.price}"
        map["gift_source"] = "${pb.source}"
        AnalyticsReporter.track("receive_request_gift_card", map)
    }

    /**
     * Only the five story-card types are tracked, and all others return at once; each branch fills
     * the shared keys, adds video_id or photo_id for its type, and CallVideoMessage reports an
     * empty msg_flag. The same fields are then copied into payEventValue before the click event is
     * sent.
     */
    private fun trackBlurMsgClickEvent(customMsg: MessageContent) {
        if (customMsg !is BlurTextMessage &&
            customMsg !is BlurImageMessage &&
            customMsg !is BlurVideoMessage &&
            customMsg !is AnchorContactMessage &&
            customMsg !is CallVideoMessage
        ) {
            return
        }

        val map = mutableMapOf<String, Any>()

        when (customMsg) {
            is BlurTextMessage -> {
                map["story_id"] = customMsg.story_id ?: ""
                map["story_group_id"] = customMsg.story_group_id ?: ""
                map["number_id"] = customMsg.number_id ?: ""
                map["story_type"] = customMsg.story_type ?: ""
                map["anchor_id"] = "${presenter?.peer}"
                map["msg_flag"] = customMsg.getMsgFlag(customMsg.icon)
            }
            is BlurVideoMessage -> {
                map["story_id"] = customMsg.story_id ?: ""
                map["story_group_id"] = customMsg.story_group_id ?: ""
                map["number_id"] = customMsg.number_id ?: ""
                map["story_type"] = customMsg.story_type ?: ""
                map["anchor_id"] = "${presenter?.peer}"
                map["msg_flag"] = customMsg.getMsgFlag(customMsg.icon)
                map["video_id"] = customMsg.video_id ?: ""
            }
            is BlurImageMessage -> {
                map["story_id"] = customMsg.story_id ?: ""
                map["story_group_id"] = customMsg.story_group_id ?: ""
                map["number_id"] = customMsg.number_id ?: ""
                map["story_type"] = customMsg.story_type ?: ""
                map["anchor_id"] = "${presenter?.peer}"
                map["msg_flag"] = customMsg.getMsgFlag(customMsg.icon)
                map["photo_id"] = customMsg.photo_id ?: ""
            }
            is AnchorContactMessage -> {
                map["story_id"] = customMsg.story_id ?: ""
                map["story_group_id"] = customMsg.story_group_id ?: ""
                map["number_id"] = customMsg.number_id ?: ""
                map["story_type"] = customMsg.story_type ?: ""
                map["anchor_id"] = "${presenter?.peer}"
                map["msg_flag"] = customMsg.getMsgFlag(customMsg.icon)
            }
            is CallVideoMessage -> {
                map["story_id"] = customMsg.story_id ?: ""
                map["story_group_id"] = customMsg.story_group_id ?: ""
                map["number_id"] = customMsg.number_id ?: ""
                map["story_type"] = customMsg.story_type ?: ""
                map["anchor_id"] = "${presenter?.peer}"
                map["msg_flag"] = ""
            }
        }

        val payEvent = payEventValue
        payEvent.apply {
            story_id = map.valueFor("story_id").toString()
            story_group_id = map.valueFor("story_group_id").toString()
            story_type = map.valueFor("story_type").toString()
            number_id = map.valueFor("number_id").toString()
            msg_flag = map.valueFor("msg_flag").toString()
            photo_id = map.valueFor("photo_id").toString()
            video_id = map.valueFor("video_id").toString()
        }
        payEventValue = payEvent
        AnalyticsReporter.track("click_strategy_message", map)
    }

    override fun showPayInsufficientDialog(code: String) {
        StoreServiceProvider.showPayInsufficientDialog(this, code)
    }

    override fun viewAdCoinDialog() {
    }

    override fun viewAdVipDialog() {
    }

    override fun closeUI() {
        finish()
    }

    /**
     * Stops the refresh indicator; a refresh clears the list and scrolls down, and every page is
     * prepended with addAllToFirst so older history stays above newer messages.
     */
    override fun onMessageList(isRefresh: Boolean, data: MutableList<ChatMessage>?) {
        viewBinding?.refreshLayout?.finishRefresh()
        if (isRefresh) {
            chattingAdapter?.clear()
            scrollToBottom()
        }
        chattingAdapter?.addAllToFirst(data)
        checkShowAnim(data)
    }

    /**
     * Sticky delivery hands this screen the last broadcast posted before it subscribed; events
     * without gifts are ignored, and userType 4 always has the banner hidden.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceiveBroadcastEvent(event: BroadcastDataList?) {
        if (event == null || event.gift == null)
            return
        if (UserManager.instance().userType == 4) {
            viewBinding?.broadcastView?.gone()
            return
        }
        val list = event.gift
        viewBinding?.broadcastView?.visible()
        viewBinding?.broadcastView?.setOnClickListener {
            val map = mutableMapOf<String, String>()
            map["source_page"] = "im_list_page"
            AnalyticsReporter.track("click_broadcast", map)
            SuperLikeDialogBuzz().showDialog(this, null)
        }
        viewBinding?.broadcastView?.showBroadcast(true, R.color.color_3, list) { _, _ -> }
    }

    /**
     * A changed free limit is handled by fetching the account again, whose result comes back
     * through onMyAccountInfo.
     */
    override fun updateFreeLimit() {
        presenter?.getMyAccountInfo()
    }

    override fun updateGiftMessage(message: ChatMessage) {
        chattingAdapter?.updateGiftMessage(message)
    }

    /**
     * super is not called, so Back never finishes directly; the presenter's ad flow decides when
     * the activity closes.
     */
    override fun onBackPressed() {
        presenter?.getAdShow(0)
    }

    /**
     * A successful friend request opens the gift dialog straight away.
     */
    override fun onAddFriendSuccess() {
        loadGiftList()
    }

    companion object {
        /**
         * Puts the peer id under "peerId", the key loadData reads; a null id is passed on as it
         * is.
         */
        fun launch(context: Context, peerId: String?) {
            val intent = Intent(context, ChattingActivity::class.java)
            intent.putExtra("peerId", peerId)
            context.startActivity(intent)
        }
    }
}
