/*
 * Renders one chat conversation as a single-column list, picking a row layout for each ChatMessage
 * and filling it from the message content. getItemViewType turns the record's numeric type, plus
 * whether the sender is the current user, into a view-type constant, and getLayoutId turns that
 * constant into a layout. onBindItemView then dispatches on the content class to one bind method,
 * so the two choices must agree for the looked-up views to exist. The bind methods share helpers
 * for send status, avatar, time separators, downloads and blur effects. They report taps outward
 * through ChattingListener and the nullable lambda properties. Several pieces of state are shared
 * across rows: the playing-audio position, the countdown timers, the map of translations in
 * flight, and the static ImageLoader.options, which each image load assigns just before reading
 * it.
 */
package com.cb.buzzimkit.adapter

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MaskFilterSpan
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.audio.AudioPlayerHolder as AudioPlayer
import app.audio.PlayerErrorListener as ChatPlayerErrorListener
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.Glide
import com.cb.base.VideoPlayerActivity
import com.cb.base.adapter.BaseVLayoutAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzimkit.R
import com.cb.buzzimkit.dialog.SendSuperLikeDialog
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.StoreServiceProvider
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.Status
import com.cb.rtm.im.entity.custom.AnchorContactMessage
import com.cb.rtm.im.entity.custom.AnchorReceivedGiftMessage
import com.cb.rtm.im.entity.custom.AudioMessage
import com.cb.rtm.im.entity.custom.BlurImageMessage
import com.cb.rtm.im.entity.custom.BlurTextMessage
import com.cb.rtm.im.entity.custom.BlurVideoMessage
import com.cb.rtm.im.entity.custom.CallRecordMessage
import com.cb.rtm.im.entity.custom.CallVideoMessage
import com.cb.rtm.im.entity.custom.GiftMessage
import com.cb.rtm.im.entity.custom.GiftSendMessage
import com.cb.rtm.im.entity.custom.ImageMessage
import com.cb.rtm.im.entity.custom.IntimateUpgradeMessage
import com.cb.rtm.im.entity.custom.IntimateValueMessage
import com.cb.rtm.im.entity.custom.OfficialMessage
import com.cb.rtm.im.entity.custom.OfficialNotityMessage
import com.cb.rtm.im.entity.custom.OfficialPayActivityMessage
import com.cb.rtm.im.entity.custom.OfficialVipMessage
import com.cb.rtm.im.entity.custom.ProgramMessage
import com.cb.rtm.im.entity.custom.TextMessage
import com.cb.rtm.im.entity.custom.TipMessage
import com.cb.rtm.im.entity.custom.VideoMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.cb.rtm.im.service.UserService
import com.facebook.appevents.l_2
import com.library.common.ext.gone
import com.library.common.ext.invisible
import com.library.common.ext.onClick
import com.library.common.ext.visible
import com.library.common.handler.ThreadPool
import com.library.common.http.BaseResponse
import com.library.common.user.ConfigCenter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.net.httpworker.entity.GiftsBean
import com.net.httpworker.entity.StoryRespond
import com.net.httpworker.entity.StoryScript
import com.net.httpworker.repository.UserRepo
import com.vanniktech.emoji.EmojiTextView
import app.action.AppContext
import app.action.Logger as ToastHelper
import common.UrlHelper
import download.DownloadCallback
import download.DownloadHelper
import download.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import event.ScriptAnswerEvent
import event.VideoCallEvent
import executor.ExecutorFactory
import com.bumptech.glide.request.RequestOptions
import billing.BillingLogPayload as RequestParams
import image.ImageEngineProvider
import image.ImageLoader
import callback.UserCallback
import chat.ChatMessage
import chat.IMUser
import chat.MessageContent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import jp.wasabeef.glide.transformations.BlurTransformation
import app.router.NavigationHelper
import org.greenrobot.eventbus.EventBus
import scheduler.SchedulerTransformer
import app.text.SpannableTextBuilder
import app.story.StoryCallback
import app.story.StoryCallbackHolder
import app.story.StoryRequestCallback
import time.TimeFormatter
import translate.TranslateCallback
import translate.TranslateService
import user.UserManager
import java.io.File
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * mList, inherited from BaseVLayoutAdapter, holds the records in display order. Every position
 * passed between the methods below is an index into it, captured when the row was bound.
 */
class ChattingAdapter(context: Context) : BaseVLayoutAdapter<ChatMessage>(context) {


    /**
     * The view-type constants are only compared with each other in getItemViewType and
     * getLayoutId, so their values just need to stay distinct from one another.
     */
    private var ITEM_TEXT_ME = 0

    private val ITEM_TEXT_OTHER = 1

    private val ITEM_IMG_ME = 2

    private val ITEM_IMG_OTHER = 3

    private val ITEM_AUDIO_ME = 4

    private val ITEM_AUDIO_OTHER = 5

    private val ITEM_GIFT_ME = 6

    private val ITEM_VIDEO_ME = 7

    private val ITEM_VIDEO_OTHER = 8

    private val ITEM_VIDEO_CALL_ME = 9

    private val ITEM_VIDEO_CALL_OTHER = 10

    private val ITEM_OFFICAL_NOTIFY = 11

    private val ITEM_SCRIPT_OTHER = 12

    private val ITEM_PROGRAM_ME = 13

    private val ITEM_PROGRAM_OTHER = 14

    private val ITEM_INTIMATE = 15

    /**
     * Chosen for type 13 when checkIsSuperGift returns true; otherwise that type falls back to
     * ITEM_INITMATE_UPGRADE. Both are filled by bindIntimateUpgradeMsg, which checks the same test
     * again.
     */
    private val ITEM_ASK_SPUER_LIKE = 16

    private val ITEM_INITMATE_UPGRADE = 17

    /**
     * Type 14 reuses item_chat_gift_me. The row is filled by whichever bind method matches its
     * content class.
     */
    private val ITEM_INITMATE_UPGRADE_SEND = 18

    private val ITEM_OFFICAL_VIP = 19

    private val ITEM_ANCHOR_RECEIVED_GIFT = 20

    private val ITEM_ANCHOR_CONTACT = 21

    /**
     * The three blur types borrow the other-side text, image and video layouts. Their bind methods
     * also look up ivMsgFlag, so those shared layouts must contain that view.
     */
    private val ITEM_BLUR_IMAGE = 22

    private val ITEM_BLUR_VIDEO = 23

    private val ITEM_BLUR_TEXT = 24

    private val ITEM_CALL_VIDEO = 25

    private val ITEM_PAY_ACTIVITY = 26

    private val ITEM_ADD_FRIENDS = 27

    /**
     * 正在播放语音的位置，同一个时间只允许播放一条语音
     */
    private var lastPlayPosition: Int = -1

    /**
     * Read from UserManager on first access and then kept for the adapter's lifetime. Every isMe
     * decision and bubble-icon choice compares senderId with this cached value.
     */
    private val userId: String by lazy {
        UserManager.getInstance().getUserId()
    }

    /**
     * Set through setResendListener. While it is null, taps on the failure icon, the gift
     * operation and the intimacy card do nothing.
     */
    private var listener: ChattingListener? = null
    /**
     * Keys are the hash code of the countdown TextView, so a recycled holder binding a new call
     * card finds and disposes its previous timer before starting another. cancelCountDown disposes
     * every entry.
     */
    private var countDownMap: SparseArray<Disposable>? = SparseArray()

    private var disposable: Disposable? = null

    /**
     * Maps messageId to the row position while a translation request is outstanding. The translate
     * buttons check it to avoid starting a second request, and it is cleared on success, failure
     * or a repeat tap.
     */
    private val translationInMap: MutableMap<String, Int> by lazy {
        //正在翻译的消息
        mutableMapOf<String, Int>()

    }

    /**
     * Invoked from the clickable span that bindTipMsg builds.
     */
    var onAddFriendAction: (() -> Unit)? = null

    /**
     * Receives the GiftsBean built in the intimate-upgrade dialog, with its send type and
     * ask-message id already set.
     */
    var onSendGift: ((GiftsBean) -> Unit)? = null
    /**
     * Fired just before a text or blurred-text translation starts. The official-message translate
     * button does not fire it.
     */
    var onTranslateAction: (() -> Unit)? = null
    /**
     * Fired by a tap on either the bottom background or the top block of a call-video card.
     */
    var onCallAction: (() -> Unit)? = null
    /**
     * The string argument names the tapped kind: "message", "contact_info", "img" or "video". The
     * video id is passed only for blurred-video rows and is null for the others.
     */
    var onBlurMsgClickAction: ((isBlur: Boolean, type: String, coin: Int?, videoId: Int?, message: ChatMessage) -> Unit)? =
        null
    /**
     * Called with the pay-activity message's product_id before the click event is reported.
     */
    var onOfficialPayActivityAction: ((productId: Int) -> Unit)? =
        null

    override fun onCreateLayoutHelper(): LayoutHelper {
        // A plain linear helper stacks the rows one per line in the vlayout host.
        return LinearLayoutHelper()
    }

    /**
     * Works from the numeric type, not the content class. Example: a record of type 2 whose
     * senderId differs from userId returns ITEM_IMG_OTHER, which getLayoutId turns into
     * item_chat_image_other. Type 4 returns ITEM_GIFT_ME whoever sent it.
     */
    override fun getItemViewType(position: Int): Int {
        val chatRecord = mList[position]
        val type = chatRecord.type
        // Sender identity only decides between paired "me" and "other" constants. The single-sided
        // types ignore it.
        val isMe = userId == chatRecord.senderId
        return when (type) {
            // For type 9 the script test comes before the sender test, so a script message uses
            // the script layout whichever side sent it.
            9 ->
                if (chatRecord.content is TextMessage &&
                    (chatRecord.content as TextMessage).isScript()
                ) {
                    ITEM_SCRIPT_OTHER
                } else if (isMe) {
                    ITEM_TEXT_ME
                } else {
                    ITEM_TEXT_OTHER
                }
            2 -> if (isMe) ITEM_IMG_ME else ITEM_IMG_OTHER
            3 -> if (isMe) ITEM_AUDIO_ME else ITEM_AUDIO_OTHER
            4 -> ITEM_GIFT_ME
            5 -> if (isMe) ITEM_VIDEO_ME else ITEM_VIDEO_OTHER
            6 -> if (isMe) ITEM_VIDEO_CALL_ME else ITEM_VIDEO_CALL_OTHER
            8 -> ITEM_OFFICAL_NOTIFY
            11 -> if (isMe) ITEM_PROGRAM_ME else ITEM_PROGRAM_OTHER
            12 -> ITEM_INTIMATE
            // Casts unconditionally, so a type-13 record must carry IntimateUpgradeMessage content
            // or this throws ClassCastException.
            13 -> if (checkIsSuperGift(chatRecord.content as IntimateUpgradeMessage)) ITEM_ASK_SPUER_LIKE else ITEM_INITMATE_UPGRADE
            14 -> ITEM_INITMATE_UPGRADE_SEND
            15 -> ITEM_OFFICAL_VIP
            17 -> ITEM_ANCHOR_RECEIVED_GIFT
            20 -> ITEM_ANCHOR_CONTACT
            21 -> ITEM_BLUR_IMAGE
            22 -> ITEM_BLUR_VIDEO
            23 -> ITEM_BLUR_TEXT
            24 -> ITEM_CALL_VIDEO
            30 -> ITEM_PAY_ACTIVITY
            10->ITEM_ADD_FRIENDS
            else ->
                if (chatRecord.content is TextMessage &&
                    (chatRecord.content as TextMessage).isScript()
                ) {
                    ITEM_SCRIPT_OTHER
                } else if (isMe) ITEM_TEXT_ME else ITEM_TEXT_OTHER
        }
    }

    /**
     * Several view types share one layout, so each bind method may only use views that exist in
     * every layout it can land in. A constant not listed returns 0.
     */
    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            ITEM_TEXT_ME -> R.layout.item_chat_text_me
            ITEM_TEXT_OTHER, ITEM_BLUR_TEXT -> R.layout.item_chat_text_other
            ITEM_IMG_ME -> R.layout.item_chat_image_me
            ITEM_IMG_OTHER, ITEM_BLUR_IMAGE -> R.layout.item_chat_image_other
            ITEM_AUDIO_ME -> R.layout.item_chat_audio_me
            ITEM_AUDIO_OTHER -> R.layout.item_chat_audio_other
            ITEM_GIFT_ME -> R.layout.item_chat_gift_me
            ITEM_VIDEO_ME -> R.layout.item_chat_video_me
            ITEM_VIDEO_OTHER, ITEM_BLUR_VIDEO -> R.layout.item_chat_video_other
            ITEM_VIDEO_CALL_ME -> R.layout.item_chat_call_me
            ITEM_VIDEO_CALL_OTHER -> R.layout.item_chat_call_other
            ITEM_OFFICAL_NOTIFY -> R.layout.item_chat_offical_notify
            ITEM_SCRIPT_OTHER -> R.layout.item_chat_script_other
            ITEM_PROGRAM_ME -> R.layout.item_chat_program_me
            ITEM_PROGRAM_OTHER -> R.layout.item_chat_program_other
            ITEM_INTIMATE -> R.layout.item_chat_intimate_value
            ITEM_ASK_SPUER_LIKE -> R.layout.item_chat_ask_super_like
            ITEM_INITMATE_UPGRADE -> R.layout.item_chat_intimate_upgrade
            ITEM_OFFICAL_VIP -> R.layout.item_vip_offical
            ITEM_INITMATE_UPGRADE_SEND -> R.layout.item_chat_gift_me
            ITEM_ANCHOR_RECEIVED_GIFT -> R.layout.item_anchor_received_gift
            ITEM_ANCHOR_CONTACT -> R.layout.item_chat_contact
            ITEM_CALL_VIDEO -> R.layout.item_chat_wait_call
            ITEM_PAY_ACTIVITY -> R.layout.item_chat_offical_pay_activity
            ITEM_ADD_FRIENDS->R.layout.item_chat_add_friends
            else -> 0
        }
    }

    /**
     * Dispatch here is by content class, independent of the view type chosen earlier. Content of a
     * class not listed binds nothing, leaving the recycled views as they were. TextMessage is
     * tested last and split into script or plain text by isScript.
     */
    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        val chatRecord = mList[position]
        when (chatRecord.content) {
            is AudioMessage -> bindAudioMsg(chatRecord, holder, position)
            is VideoMessage -> bindVideoMsg(chatRecord, holder, position)
            is ImageMessage -> bindImageMsg(chatRecord, holder, position)
            is GiftMessage -> bindGiftMsg(chatRecord, holder, position)
            is CallRecordMessage -> bindCallMsg(chatRecord, holder, position)
            is OfficialMessage -> bindOfficalMsg(chatRecord, holder, position)
            is OfficialNotityMessage -> bindOfficalNotifyMsg(chatRecord, holder, position)
            is ProgramMessage -> bindProgramMsg(chatRecord, holder, position)
            is IntimateValueMessage -> bindIntimateValueMsg(chatRecord, holder, position)
            is IntimateUpgradeMessage -> bindIntimateUpgradeMsg(chatRecord, holder, position)
            is OfficialVipMessage -> bindOfficialVipMsg(chatRecord, holder, position)
            is GiftSendMessage -> bindGiftSendMsg(chatRecord, holder, position)
            is AnchorReceivedGiftMessage -> bindAnchorReceivedMsg(chatRecord, holder, position)
            is AnchorContactMessage -> bindAnchorContactMsg(chatRecord, holder, position)
            is BlurTextMessage -> bindBlurTextMsg(chatRecord, holder, position)
            is BlurImageMessage -> bindBlurImageMsg(chatRecord, holder, position)
            is BlurVideoMessage -> bindBlurVideoMsg(chatRecord, holder, position)
            is CallVideoMessage -> bindCallVideoMsg(chatRecord, holder, position)
            is OfficialPayActivityMessage -> bindOfficialPayActivityMsg(chatRecord, holder, position)
            is TipMessage->bindTipMsg(chatRecord, holder, position)
            is TextMessage -> {
                if ((chatRecord.content as TextMessage).isScript()) {
                    bindScriptMsg(chatRecord, holder, position)
                } else {
                    bindText(chatRecord, holder, position)
                }
            }
        }
    }

    /**
     * Appends two localized strings, attaches a click span that calls onAddFriendAction, and sets
     * a color span before create(). The builder writes its result into tvAddFriendTips, which it
     * received at construction.
     */
    private fun bindTipMsg(chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int) {
        val textMessage = chatRecord.content as TipMessage
        val tvAddFriendTips=holder?.getView<TextView>(R.id.tvAddFriendTips)

        val tipsBuilder = SpannableTextBuilder(tvAddFriendTips)
        tipsBuilder.append(mContext.getString(R.string.str_send_failed_please))
        tipsBuilder.append(mContext.getString(R.string.str_add_friends))
        tipsBuilder.setClickSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onAddFriendAction?.invoke()
                }
            }
        )
        tipsBuilder.spans = arrayOf<Any>(ForegroundColorSpan(l_2.p(mContext, R.color.color_FE4D4D)))
        tipsBuilder.create()
    }

    /**
     * Fills the recharge-activity card: the content as title, the image, and a tap target on both
     * the detail text and the content block.
     */
    private fun bindOfficialPayActivityMsg(
        chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int
    ) {
        val officialPayActivityMessage = chatRecord.content as OfficialPayActivityMessage
        val tvMessageTime = holder?.getView<TextView>(R.id.tv_message_time)
        val ivAvatar = holder?.getView<ImageView>(R.id.iv_avatar)
        val contentTitle = holder?.getView<TextView>(R.id.content_title)
        val contentImg = holder?.getView<ImageView>(R.id.content_img)
        val tvContent = holder?.getView<TextView>(R.id.tvDetail)
        val llContent = holder?.getView<LinearLayout>(R.id.llContent)

        contentTitle?.text =
            officialPayActivityMessage.content
        // Clearing the shared options means a transformation or placeholder left by an earlier
        // bind (for example a blur) is not applied to this image.
        ImageLoader.options = null
        if (mContext != null && contentImg != null) {
            try {
                val options = ImageLoader.options
                if (options == null) {
                    Glide.with(mContext).load(officialPayActivityMessage.img).into(contentImg)
                } else {
                    Glide.with(mContext).load(officialPayActivityMessage.img).apply(options).into(contentImg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The same listener serves two views, so a tap on either invokes
        // onOfficialPayActivityAction with product_id and then logs "click_officia_msg" with the
        // activity id.
        val payClickListener = View.OnClickListener {
            onOfficialPayActivityAction?.invoke(officialPayActivityMessage.product_id)
            val extra = mutableMapOf<String, Any?>()
            extra["button_name"] = "recharge_activity"
            extra["activity_id"] = officialPayActivityMessage.activity_id
            AnalyticsReporter.trackEvent("click_officia_msg", extra)
        }
        // The non-null assertions require this layout to contain both tvDetail and llContent; a
        // missing one throws a NullPointerException before any listener is set.
        for (view in arrayOf<View?>(tvContent!!, llContent!!)) {
            view?.setOnClickListener(payClickListener)
        }
        loadAvatar(chatRecord.senderId, ivAvatar)
        //处理时间显示
        calcTime(position, chatRecord, tvMessageTime)

        // This event is sent on every bind of the row, so scrolling the card back into view
        // reports it again.
        val paramas = mutableMapOf<String, Any?>()
        paramas["msg_type"] = "recharge_activity"
        paramas["activity_id"] = officialPayActivityMessage.activity_id
        AnalyticsReporter.trackEvent("received_officia_msg", paramas)

    }

    /**
     * Shows the intimacy score, the task text, a Lottie frame chosen by score band, and the gift,
     * call and card tap targets.
     */
    private fun bindIntimateValueMsg(
        chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int
    ) {
        val intimacyView = holder?.getView<ConstraintLayout>(R.id.intimacy_view)
        val intimateValueTv = holder?.getView<TextView>(R.id.intimate_value_tv)
        val intimateValueView = holder?.getView<LottieAnimationView>(R.id.intimate_value_view)
        val contentTv = holder?.getView<TextView>(R.id.content_tv)
        val operateLayout1 = holder?.getView<LinearLayout>(R.id.operate_layout_1)
        val giftLayout = holder?.getView<LinearLayout>(R.id.gift_layout)
        val callLayout = holder?.getView<LinearLayout>(R.id.call_layout)
        val operateLayout2 = holder?.getView<LinearLayout>(R.id.operate_layout_2)

        val intimateValusMsg = chatRecord.content as IntimateValueMessage

        //亲密值
        val intimateTitle = mContext.getString(R.string.intimate_value_data)
        // The span starts where "%d" sits in the unformatted template and runs to the end of the
        // formatted title. Example: "Intimacy %d" with 120 gives start 9 and the string "Intimacy
        // 120", so "120" is colored. The template must contain "%d", or setSpan receives a start
        // of -1.
        val startIndex = intimateTitle.indexOf("%d")
        val title = intimateTitle.format(intimateValusMsg.intimate_values)
        val ssb = SpannableStringBuilder(title).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FF2D2B")),
                startIndex,
                title.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        intimateValueTv?.text = ssb
        //亲密任务
        contentTv?.text = intimateValusMsg.content

        val intimateValues = intimateValusMsg.intimate_values
        // This bind always shows the first operation row and hides the second, so the second row's
        // click listener set below is only reachable if another code path shows it.
        operateLayout1?.visibility = View.VISIBLE
        operateLayout2?.visibility = View.GONE
        // The value picks a fraction of the animation's last frame: 0–50 gives 0.25, 51–300 gives
        // 0.5, 301–1800 gives 0.75, and anything else gives the full frame, negative values
        // included. Example: maxFrame 120 and value 200 show frame 60.
        if (intimateValues in 0..50) {
            intimateValueView?.setFrame(
                (intimateValueView.maxFrame * 0.25f).toInt()
            )
        } else if (intimateValues in 51..300) {
            intimateValueView?.setFrame(
                (intimateValueView.maxFrame * 0.5f).toInt()
            )
        } else if (intimateValues in 301..1800) {
            intimateValueView?.setFrame(
                (intimateValueView.maxFrame * 0.75f).toInt()
            )
        } else {
            intimateValueView?.setFrame(
                (intimateValueView.maxFrame * 1f).toInt()
            )
        }
        // Notifies the listener and then reports the two intimacy analytics events.
        giftLayout?.setOnClickListener {
            listener?.onGiftOperateClicked()
            trackIntimacy(chatRecord)
        }
        // The onClick(1000) extension is the same one bindCallMsg uses to filter rapid repeat
        // taps. It posts the whole record in a VideoCallEvent for an EventBus subscriber to
        // handle.
        callLayout?.onClick(1000) {
            EventBus.getDefault().post(VideoCallEvent(chatRecord))
        }
        operateLayout2?.setOnClickListener {
            listener?.onGiftOperateClicked()
        }

        intimacyView?.setOnClickListener {
            listener?.onIntimacyClicked()
        }

    }

    /**
     * Fills an official VIP notice: text, an expiry line, a call-to-action whose target depends on
     * the message type, the avatar and the time header.
     */
    private fun bindOfficialVipMsg(
        chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int
    ) {
        val officialVipMessage = chatRecord.content as OfficialVipMessage
        val ivAvatar = holder?.getView<ImageView>(R.id.iv_avatar)
        val tvMessageTime = holder?.getView<TextView>(R.id.tv_message_time)
        val tvText = holder?.getView<TextView>(R.id.tv_message_content)
        val tvVipTime = holder?.getView<TextView>(R.id.tvVipTime)
        val tvVipGo = holder?.getView<TextView>(R.id.tvVipGo)

        //先处理文本
        tvText?.text = officialVipMessage.content
        //to vip
        tvVipTime?.text = String.format(mContext.getString(R.string.str_vip_time), officialVipMessage.vip_end_time)

        // The builder is constructed on the same tvVipTime that the format call just filled. It
        // appends the VIP label, then the end time with a red color span, and create() finishes
        // the text.
        val vipTimeBuilder = SpannableTextBuilder(tvVipTime)
        vipTimeBuilder.append(mContext.getString(R.string.str_vip))
        vipTimeBuilder.append(officialVipMessage.vip_end_time)
        vipTimeBuilder.spans = arrayOf<Any>(ForegroundColorSpan(l_2.p(mContext, R.color.color_ff2d2b)))
        vipTimeBuilder.create()

        //只有用户注册消息隐藏时间
        if (officialVipMessage.type == "user_register") {
            tvVipTime?.invisible()
        } else {
            tvVipTime?.visible()
        }
        //to pay
        tvVipGo?.setOnClickListener {
            when (officialVipMessage.type) {
                "expire" -> {
                    AnalyticsReporter.trackEvent(
                        "click_officia_msg",
                        hashMapOf<String, Any?>("button_name" to "main_vip_sku_popup")
                    )
                    StoreServiceProvider.showVipChargeDialog(mContext, 15, null)
                }
                "user_register" -> {
                    AnalyticsReporter.trackEvent(
                        "click_officia_msg",
                        hashMapOf<String, Any?>("button_name" to "anchor_list_page")
                    )
                    // FLAG_ACTIVITY_SINGLE_TOP together with the fade transition lets an
                    // already-top home activity be reused rather than stacked again.
                    val postcard = ARouter.getInstance().build("/home/main/activity")
                    postcard.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .withTransition(com.cb.router.R.anim.image_fade_in, 0).navigation()
                }
                "vip" -> {
                    AnalyticsReporter.trackEvent(
                        "click_officia_msg",
                        hashMapOf<String, Any?>("button_name" to "anchor_list_page")
                    )
                    val postcard = ARouter.getInstance().build("/home/main/activity")
                    postcard.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .withTransition(com.cb.router.R.anim.image_fade_in, 0).navigation()
                }
                "will_expire" -> {
                    AnalyticsReporter.trackEvent(
                        "click_officia_msg",
                        hashMapOf<String, Any?>("button_name" to "will_vip_sku_popup")
                    )
                    StoreServiceProvider.showVipChargeDialog(mContext, 15, null)
                }
            }
        }
        //头像
        loadAvatar(chatRecord.senderId, ivAvatar)
        //处理时间显示
        calcTime(position, chatRecord, tvMessageTime)

        // Reported on every bind, like the pay-activity card.
        trackOfficialEvent(officialVipMessage)
    }

    /**
     * Maps the VIP message type to an analytics msg_type. Types other than the four listed leave
     * the map null, and no event is sent.
     */
    private fun trackOfficialEvent(vipMessage: OfficialVipMessage) {

        var map: HashMap<String, Any?>? = null

        when (vipMessage.type) {
            "expire" -> {
                map = HashMap<String, Any?>().apply {
                    this["msg_type"] = "vip_expires"
                }
            }
            "user_register" -> {
                map = HashMap<String, Any?>().apply {
                    this["msg_type"] = "register"
                }
            }
            "vip" -> {
                map = HashMap<String, Any?>().apply {
                    this["msg_type"] = "become_vip"
                }
            }
            "will_expire" -> {
                map = HashMap<String, Any?>().apply {
                    this["msg_type"] = "vip_will_expires"
                }
            }
        }
        map?.let {
            AnalyticsReporter.trackEvent("received_officia_msg", it)
        }
    }

    /**
     * Resolves the other party in the conversation: if the current user sent the record, the
     * receiver is reported as anchor_id instead. The try block catches the cast failure if the
     * content is not IntimateValueMessage.
     */
    private fun trackIntimacy(chatRecord: ChatMessage) {
        try {
            val intimateValues = chatRecord.content as IntimateValueMessage
            var mainUseId = chatRecord.senderId
            val otherUserId = chatRecord.receiverId
            if (mainUseId == UserManager.getInstance().getUserId()) {
                mainUseId = otherUserId
            }
            val extra = mutableMapOf<String, Any?>().apply {
                put("anchor_id", mainUseId)
                put("intimacy_card_level", intimateValues.intimate_levels)
            }
            AnalyticsReporter.trackEvent("click_intimacy_card_unlock", extra)

            val extraIn = mutableMapOf<String, Any?>().apply {
                put("anchor_id", mainUseId)
            }
            AnalyticsReporter.trackEvent("intimacy_gift_drawer", extraIn)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A positive duration is formatted into the call_duration_data template. Example: duration 75
     * gives that template with 75 filled in. Zero or a negative value falls back to the message's
     * own text.
     */
    private fun bindCallMsg(chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int) {
        val callRecord = chatRecord.content as CallRecordMessage
        val tvMessageTime = holder?.getView<TextView>(R.id.tv_message_time)
        val ivAvatar = holder?.getView<ImageView>(R.id.iv_avatar)
        val rlMissCall = holder?.getView<View>(R.id.rl_miss_call)
        val tvContent = holder?.getView<TextView>(R.id.tv_message_content)

        val duration = callRecord.duration
        if (duration > 0) {
            val format = mContext.getString(R.string.call_duration_data).format(duration)
            tvContent?.text = format
        } else {
            //没有通
            tvContent?.text = callRecord.message_content
        }

        //视频电话记录的连续点击也要过滤
        rlMissCall?.onClick(1000) {
            EventBus.getDefault().post(VideoCallEvent(chatRecord))
        }
        loadAvatar(chatRecord.senderId, ivAvatar)
        calcTime(position, chatRecord, tvMessageTime)
    }

    /**
     * Draws a waiting-call card with a live countdown to an absolute deadline, sets its tap
     * targets, and shows either the caller's name or the custom text.
     */
    private fun bindCallVideoMsg(chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int) {
        val callVideoMessage = chatRecord.content as CallVideoMessage
        val tvMessageTime = holder?.getView<TextView>(R.id.tv_message_time)
        val ivAvatar = holder?.getView<ImageView>(R.id.iv_avatar)
        val tvAnchorName = holder?.getView<TextView>(R.id.tvAnchorName)
        val tvCountDown = holder?.getView<TextView>(R.id.tvCountDown)
        val tvCallMe = holder?.getView<TextView>(R.id.tvCallMe)
        val ivBottomBg = holder?.getView<ImageView>(R.id.ivBottomBg)
        val cslTop = holder?.getView<ConstraintLayout>(R.id.cslTop)
        val ivClock = holder?.getView<ImageView>(R.id.ivClock)

        //剩余等待秒数
        val now = System.currentTimeMillis() / 1000
        val remainSeconds = callVideoMessage.seconds?.let { it - now }
        if (remainSeconds != null) {
            //同一个倒计时控件只保留一个计时
            countDownMap?.get(tvCountDown?.hashCode() ?: 0)?.dispose()
            var second = remainSeconds.toInt()
            // A deadline already passed hides the countdown and the clock icon and starts no
            // timer.
            if (second <= 0) {
                tvCountDown?.gone()
                ivClock?.gone()
            } else {
                // Declared before assignment so the subscriber lambda can dispose its own
                // subscription once it reaches zero.
                var timer: Disposable? = null
                // The interval emits immediately and then every second. The pre-decrement means a
                // 5-second remainder shows 4, 3, 2, 1 on the first four ticks and hides the views
                // on the fifth, where second reaches 0.
                timer = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .compose(SchedulerTransformer())
                    .subscribe {
                        if (--second > 0) {
                            val countDownBuilder = SpannableTextBuilder(tvCountDown)
                            countDownBuilder.append(mContext.getString(R.string.str_wait))
                            countDownBuilder.append(second.toString())
                            countDownBuilder.isBold = true
                            countDownBuilder.spans = arrayOf<Any>(ForegroundColorSpan(Color.parseColor("#FFF362")))
                            countDownBuilder.append("s")
                            countDownBuilder.create()
                        }
                        if (second == 0) {
                            timer?.dispose()
                            tvCountDown?.gone()
                            ivClock?.gone()
                        }
                    }
                // Stored under the same key that was disposed above. cancelCountDown later
                // disposes whatever is still stored here.
                countDownMap?.put(tvCountDown?.hashCode() ?: 0, timer)
            }
        }

        val callClickListener = View.OnClickListener {
            onCallAction?.invoke()
        }
        // The casts to View require both ivBottomBg and cslTop in the layout, since a null would
        // throw before the loop runs.
        for (view in arrayOf<View?>(ivBottomBg as View, cslTop as View)) {
            view?.setOnClickListener(callClickListener)
        }

        // Only an empty string shows the sender name. A null content fails the == true test, so it
        // takes the else branch: tvCallMe gets null text and the name is hidden.
        if (callVideoMessage.content?.isEmpty() == true) {
            tvAnchorName?.visible()
            tvAnchorName?.text = chatRecord.senderName
        } else {
            tvCallMe?.text = callVideoMessage.content
            tvAnchorName?.gone()
        }
        loadAvatar(chatRecord.senderId, ivAvatar)
        calcTime(position, chatRecord, tvMessageTime)
    }

    /**
     * Shows a sent gift's name, price, icon, count and send state. The count is prefixed with "X",
     * so a count of 3 shows "X3".
     */
    private fun bindGiftMsg(chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int) {
        val giftRecord = chatRecord.content as GiftMessage
        val tvMessageTime = holder?.getView<TextView>(R.id.tv_message_time)
        val ivAvatar = holder?.getView<ImageView>(R.id.iv_avatar)
        val ivGiftIcon = holder?.getView<ImageView>(R.id.ivGiftIcon)
        val tvGiftCount = holder?.getView<TextView>(R.id.tvGiftCount)
        val ivSendFail = holder?.getView<ImageView>(R.id.iv_send_fail)
        val pbSending = holder?.getView<ProgressBar>(R.id.pb_sending)
        val tvGiftTitle = holder?.getView<TextView>(R.id.tvGiftTitle)
        val tvGiftPrice = holder?.getView<TextView>(R.id.tvGiftPrice)

        tvGiftTitle?.text = giftRecord.name
        tvGiftPrice?.text = giftRecord.price.toString()
        Log.e("TAG", "bindGiftMsg:${chatRecord.status}", )

        handleMessageStatus(chatRecord, pbSending, ivSendFail)
        // Sets a shared placeholder-and-error drawable just before the load below reads
        // ImageLoader.options back.
        ImageLoader.options = RequestOptions.placeholderOf(R.drawable.shape_placeholder).error(R.drawable.shape_placeholder)
        if (mContext != null && ivGiftIcon != null) {
            try {
                val options = ImageLoader.options
                if (options == null) {
                    Glide.with(mContext).load(giftRecord.mid_pic).into(ivGiftIcon)
                } else {
                    Glide.with(mContext).load(giftRecord.mid_pic).apply(options).into(ivGiftIcon)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        loadAvatar(chatRecord.senderId, ivAvatar)
        calcTime(position, chatRecord, tvMessageTime)
        //x2
        tvGiftCount?.text = "X${giftRecord.count}"
    }

    /**
     * 1、2 类型显示礼物标签
     */
    private fun bindGiftSendMsg(chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int) {
        val msg = chatRecord.content as GiftSendMessage
        val cslTop = holder?.getView<ConstraintLayout>(R.id.cslTop)
        val tvSendStatus = holder?.getView<TextView>(R.id.tvSendStatus)
        val tvMessageTime = holder?.getView<TextView>(R.id.tv_message_time)
        val ivAvatar = holder?.getView<ImageView>(R.id.iv_avatar)
        val tvMark = holder?.getView<TextView>(R.id.tvGiftMark)
        val ivGiftIcon = holder?.getView<ImageView>(R.id.ivGiftIcon)
        val tvGiftCount = holder?.getView<TextView>(R.id.tvGiftCount)
        val ivSendFail = holder?.getView<ImageView>(R.id.iv_send_fail)
        val pbSending = holder?.getView<ProgressBar>(R.id.pb_sending)
        val tvGiftTitle = holder?.getView<TextView>(R.id.tvGiftTitle)
        val tvGiftPrice = holder?.getView<TextView>(R.id.tvGiftPrice)

        tvGiftTitle?.text = msg.name
        tvGiftPrice?.text = msg.price.toString()

        Log.e("TAG", "bindGiftSendMsg: ${msg.type}", )
        // Both branches set alpha explicitly, so a recycled row that was dimmed at 0.3 is restored
        // to full opacity.
        if (msg.is_receive_gift){
            val f=0.3f
            cslTop?.alpha=f
            tvSendStatus?.alpha=f
        }else{
            cslTop?.alpha=1f
            tvSendStatus?.alpha=1f
        }

        // Types 1 and 2 show the badge, using the labels text or the localized super label when
        // labels is empty. Every other type hides it.
        when (msg.type) {
            in 1..2 -> {
                tvMark?.visible()
                if (TextUtils.isEmpty(msg.labels)) {
                    tvMark?.text = mContext.getText(R.string.str_super)
                } else {
                    tvMark?.text = msg.labels
                }
            }
            else -> {
                tvMark?.gone()
            }
        }
        handleMessageStatus(chatRecord, pbSending, ivSendFail)
        ImageLoader.options = RequestOptions.placeholderOf(R.drawable.shape_placeholder).error(R.drawable.shape_placeholder)
        if (mContext != null && ivGiftIcon != null) {
            try {
                val options = ImageLoader.options
                if (options == null) {
                    Glide.with(mContext).load(msg.mid_pic).into(ivGiftIcon)
                } else {
                    Glide.with(mContext).load(msg.mid_pic).apply(options).into(ivGiftIcon)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        loadAvatar(chatRecord.senderId, ivAvatar)
        calcTime(position, chatRecord, tvMessageTime)
        //x2
        tvGiftCount?.text = "X${msg.count}"
    }

    /**
     * Binds a voice bubble. Once the file is local, a tap toggles playback through the single
     * shared player; until then a download is started.
     */
    private fun bindAudioMsg(chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int) {
        val audioRecord = chatRecord.content as AudioMessage
        val tvMessageTime = holder?.getView<TextView>(R.id.tv_message_time)
        val ivAvatar = holder?.getView<ImageView>(R.id.iv_avatar)
        val tvAudioDuration = holder?.getView<TextView>(R.id.tv_audio_duration)
        val llAudioRoot = holder?.getView<View>(R.id.ll_audio_root)
        val ivVoiceAnim = holder?.getView<ImageView>(R.id.iv_voice_anim)
        val ivSendFail = holder?.getView<ImageView>(R.id.iv_send_fail)
        val pbSending = holder?.getView<ProgressBar>(R.id.pb_sending)

        handleMessageStatus(chatRecord, pbSending, ivSendFail)

        val attachPath = audioRecord.file_path
        // Sets the resting icon for the sender's side, replacing any animation left on the
        // recycled view.
        if (userId == chatRecord.senderId) {
            ivVoiceAnim?.setBackgroundResource(R.drawable.icon_chat_voice_me_03)
        } else {
            ivVoiceAnim?.setBackgroundResource(R.drawable.icon_chat_voice_other_03)
        }
        if (!attachPath.isNullOrEmpty()) {
            //已下载，展示语音时长
            tvAudioDuration?.text = String.format("%ss''", audioRecord.audio_duration)
            llAudioRoot?.setOnClickListener {
                // Releases the shared player and rebinds the previously playing row with a payload
                // so its resting icon returns. A second tap on the same row only stops playback.
                if (lastPlayPosition >= 0) {
                    //释放之前的播放器
                    val oldPlayer = AudioPlayer.player
                    if (oldPlayer != null) {
                        oldPlayer.release()
                        AudioPlayer.player = null
                    }
                    //停止之前的播放动画
                    notifyItemChanged(lastPlayPosition, "")
                    //再次点击，停止当前播放
                    if (lastPlayPosition == position) {
                        lastPlayPosition = -1
                        return@setOnClickListener
                    }
                }
                // Records this row as the one playing before the animation and the player start.
                lastPlayPosition = position
                //播放效果
                if (userId == chatRecord.senderId) {
                    ivVoiceAnim?.setBackgroundResource(R.drawable.voice_play_me)
                } else {
                    ivVoiceAnim?.setBackgroundResource(R.drawable.voice_play_other)
                }
                // The cast requires voice_play_me and voice_play_other to be animation drawables;
                // any other drawable type throws here.
                val animationDrawable = ivVoiceAnim?.background as AnimationDrawable
                animationDrawable.start()

                //播放完成监听
                val onCompletionListener = MediaPlayer.OnCompletionListener {
                    animationDrawable.stop()
                    lastPlayPosition = -1
                    if (userId == chatRecord.senderId) {
                        ivVoiceAnim?.setBackgroundResource(R.drawable.icon_chat_voice_me_03)
                    } else {
                        ivVoiceAnim?.setBackgroundResource(R.drawable.icon_chat_voice_other_03)
                    }
                }

                // One MediaPlayer is kept in AudioPlayer.player for all rows. It is created with
                // the error listener on first use and reset on later uses, so only one clip plays
                // at a time.
                val player = AudioPlayer.player
                if (player == null) {
                    val newPlayer = MediaPlayer()
                    AudioPlayer.player = newPlayer
                    newPlayer.setOnErrorListener(ChatPlayerErrorListener())
                } else {
                    player.reset()
                }

                // The stream type, completion listener and data source must be set before
                // prepare(). prepare() is the blocking variant and runs on the tapping thread. Any
                // exception is only printed.
                try {
                    AudioPlayer.player?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    AudioPlayer.player?.setOnCompletionListener(onCompletionListener)
                    AudioPlayer.player?.setDataSource(
                        attachPath
                    )

                    AudioPlayer.player?.prepare()
                    AudioPlayer.player?.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Without a local file there is no duration text and no tap handling in this bind.
            // Once the download finishes, DownloadResultCallback sets file_path and rebinds the
            // row into the branch above.
            startDownloadFile(position, audioRecord.media_url, "amr", chatRecord)
        }

        loadAvatar(chatRecord.senderId, ivAvatar)
        calcTime(position, chatRecord, tvMessageTime)
    }

    /**
     * Shows an image bubble from its local file_path, opens a one-item preview on tap, and fetches
     * media_url when no local file exists yet.
     */
    private fun bindImageMsg(chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int) {
        //图片消息
        val imageRecord = chatRecord.content as ImageMessage
        val tvMessageTime = holder?.getView<TextView>(R.id.tv_message_time)
        val ivAvatar = holder?.getView<ImageView>(R.id.iv_avatar)
        val ivImageView = holder?.getView<ImageView>(R.id.iv_image_view)
        val ivSendFail = holder?.getView<ImageView>(R.id.iv_send_fail)
        val pbSending = holder?.getView<ProgressBar>(R.id.pb_sending)

        handleMessageStatus(chatRecord, pbSending, ivSendFail)

        val thumbPath = imageRecord.file_path
        // The same file_path feeds both the thumbnail and the preview item, so before the download
        // completes the preview has an empty path.
        val localMedia = LocalMedia()
        localMedia.setPath(thumbPath)
        //展示图片
        ImageLoader.options = RequestOptions.placeholderOf(R.drawable.shape_placeholder).error(R.drawable.shape_placeholder)
        if (mContext != null && ivImageView != null) {
            try {
                val options = ImageLoader.options
                if (options == null) {
                    Glide.with(mContext).load(thumbPath).into(ivImageView)
                } else {
                    Glide.with(mContext).load(thumbPath).apply(options).into(ivImageView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Opening the preview casts mContext to Activity, so the adapter must be built with an
        // Activity context. The external listener turns preview delete into a no-op, and returning
        // false from the long-press hook does not handle the download.
        ivImageView?.setOnClickListener {
            PictureSelector.create(mContext as Activity).openPreview()
                .setImageEngine(ImageEngineProvider.get())
                .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                    override fun onPreviewDelete(position: Int) {}

                    override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                        return false
                    }
                }).startActivityPreview(0, false, arrayListOf(localMedia))
        }
        if (thumbPath.isNullOrEmpty()) {
            //下载数据
            startDownloadFile(position, imageRecord.media_url, "jpg", chatRecord)
        }

        loadAvatar(chatRecord.senderId, ivAvatar)
        calcTime(position, chatRecord, tvMessageTime)
    }

    /**
     * Uses the downloaded file for both the thumbnail and playback when present; otherwise it
     * starts a download and uses the remote url for both.
     */
    private fun bindVideoMsg(chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int) {
        //视频消息
        val videoRecord = chatRecord.content as VideoMessage
        val tvMessageTime = holder?.getView<TextView>(R.id.tv_message_time)
        val ivAvatar = holder?.getView<ImageView>(R.id.iv_avatar)
        val ivImageView = holder?.getView<ImageView>(R.id.iv_image_view)
        val ivSendFail = holder?.getView<ImageView>(R.id.iv_send_fail)
        val pbSending = holder?.getView<ProgressBar>(R.id.pb_sending)

        handleMessageStatus(chatRecord, pbSending, ivSendFail)
        val attachPath = videoRecord.file_path
        val thumbPath: String?
        if (!attachPath.isNullOrEmpty()) {
            thumbPath = "file://$attachPath"
        } else {
            startDownloadFile(position, videoRecord.media_url, "mp4", chatRecord)
            //展示服务端返回的图片
            thumbPath = videoRecord.media_url
        }

        ImageLoader.options = RequestOptions.placeholderOf(R.drawable.shape_placeholder).error(R.drawable.shape_placeholder)
        if (mContext != null && ivImageView != null) {
            try {
                val options = ImageLoader.options
                if (options == null) {
                    Glide.with(mContext).load(thumbPath).into(ivImageView)
                } else {
                    Glide.with(mContext).load(thumbPath).apply(options).into(ivImageView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //视频点击
        ivImageView?.setOnClickListener {
            // Captured at bind time, so a row rebound after its download completes plays the local
            // file, while this listener keeps the remote url.
            var filePath = attachPath
            if (attachPath.isNullOrEmpty()) {
                filePath = videoRecord.media_url
            }
            VideoPlayerActivity.startActivity(mContext, filePath)
        }

        loadAvatar(chatRecord.senderId, ivAvatar)
        calcTime(position, chatRecord, tvMessageTime)
    }

    /**
     * Renders a script question with one tappable answer per option. Tapping an answer sends it
     * through answerScript.
     */
    private fun bindScriptMsg(chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int) {
        val textMessage = chatRecord.content as TextMessage
        val tvMessageTime = holder?.getView<TextView>(R.id.tv_message_time)
        val ivAvatar = holder?.getView<ImageView>(R.id.iv_avatar)
        val llOption = holder?.getView<LinearLayout>(R.id.ll_option)
        val tvQuestion = holder?.getView<TextView>(R.id.tv_question)
        val scriptMessage = textMessage.storyScript
        tvQuestion?.text = scriptMessage?.stay_question
        //清空已有的Option选项
        llOption?.removeAllViews()
        val options = scriptMessage?.stay_options
        if (options != null && options.size > 0) {
            for (i in options.indices) {
                //选项
                val answer = options[i]
                val answerTv = genTextView(answer)
                llOption?.addView(answerTv)
                // Disabling the tapped view blocks double submission. onSucceeded or onFailed in
                // answerScript turns it back on.
                answerTv.setOnClickListener { v ->
                    v.isClickable = false
                    answerScript(position, v, answer, scriptMessage, chatRecord)
                }
            }
        }
        loadAvatar(chatRecord.senderId, ivAvatar)
        calcTime(position, chatRecord, tvMessageTime)
    }

    /**
     * Reports the reply, clears the answered script's options locally at once, then asks the
     * server for the next step. StoryRequestCallback routes the response through
     * callbackHolder.listener to onSucceeded or onFailed.
     */
    private fun answerScript(
        position: Int,
        view: View,
        option: StoryScript.Options,
        script: StoryScript,
        chatRecord: ChatMessage
    ) {
        val params = mutableMapOf<String, Any?>()
        params["anchor_id"] = chatRecord.senderId
        params["story_id"] = script.id
        params["answer_story_id"] = option.answer_story_id
        AnalyticsReporter.trackEvent("reply_strategy_message", params)

        val callbackHolder = StoryCallbackHolder()
        val answerStoryId = option.answer_story_id
        val answer = option.answer
        val messageId = chatRecord.messageId
        val channelId = chatRecord.channelId
        val scriptId = script.id
        val scriptListener = object : StoryCallback {
            // Reloads the record by id, blanks script_options and extra, writes it into both the
            // list and storage, then requests a rebind starting at this row.
            override fun onNextStep(messageId: String?) {
                //清除已回答剧本的选项
                val message = IMCore.getService(MessageService::class.java).queryMessageByMessageId(messageId)
                val content = message?.content
                (content as? TextMessage)?.script_options = ""
                message?.extra = ""
                message?.content = content
                list[position] = message
                IMCore.getService(MessageService::class.java).updateMessage(message)
                notifyItemRangeChanged(position, itemCount)
            }

            // Stores the reply as a new successful text message and conversation update through
            // insertMessageRecord, then re-enables the tapped answer.
            override fun onSucceeded(content: String, scriptId: String) {
                insertMessageRecord(chatRecord, content, scriptId)
                view.isClickable = true
            }

            override fun onFailed() {
                view.isClickable = true
            }
        }
        callbackHolder.listener = scriptListener
        // Called directly with this record's id before the network request, so the options vanish
        // whether or not the request later succeeds.
        scriptListener.onNextStep(messageId)
        EventBus.getDefault().post(ScriptAnswerEvent())

        // The request body carries the channel id and the chosen option's answer_story_id. The
        // answer text and script id travel in the observer for use when the reply arrives.
        val observer = StoryRequestCallback(callbackHolder, answer, scriptId)
        val requestParams = RequestParams()
        requestParams.putField("channel_id", channelId)
        requestParams.putField("stay_option_id", answerStoryId)
        val observable: Observable<BaseResponse<StoryRespond>> =
            UserRepo.userService.getAnswerScript(requestParams.toRequestBody())
        observable.compose(SchedulerTransformer()).subscribe(observer)
    }

    /**
     * The translation runs on an executor thread, and both callbacks hop back to the UI thread
     * through ThreadPool before touching adapter state.
     */
    private fun translateMessage(position: Int, originText: String?, chatRecord: ChatMessage) {
        val translator = TranslateService.getInstance()
        val callback = object : TranslateCallback {
            // Removing the in-flight entry and rebinding makes the row read message_translate
            // again. Since it is still empty, the translation line and text are hidden.
            override fun onFailure() {
                ThreadPool.runOnUiThread {
                    translationInMap.remove(chatRecord.messageId)
                    notifyItemChanged(position)
                }

            }

            override fun onSuccess(s: String?) {
                ThreadPool.runOnUiThread {
                    translateResult(s, position, chatRecord)
                }

            }

        }
        ExecutorFactory.getExecutor(1).submit(Runnable {
            translator.translate(originText, callback)
        })
        // The same "message_translate" event goes to each of the three analytics sinks present on
        // AnalyticsReporter; a null sink is skipped.
        AnalyticsReporter.thinkingAnalytics?.track("message_translate", null)
        AnalyticsReporter.firebaseAnalytics?.logEvent("message_translate", null)
        AnalyticsReporter.facebookLogger?.logEvent("message_translate", null)
    }

    /**
     * Stores the translated text on the content, puts the record back at position if it is still
     * in mList, rebinds from that row, and persists it. The position is the one captured when
     * translation began.
     */
    fun translateResult(translateText: String?, position: Int, message: ChatMessage) {
        translationInMap.remove(message.messageId)
        // The nullable TextMessage branch also matches null content, which the safe call then
        // ignores. Other content classes are left unchanged but still go to updateMessage.
        when (val content = message.content) {
            is TextMessage? -> content?.message_translate = translateText
            is BlurTextMessage -> content.message_translate = translateText
            is OfficialMessage -> content.message_translate = translateText
        }
        // contains checks equality, so a record that has left the list is only persisted and no
        // row is touched.
        if (mList.contains(message)) {
            mList[position] = message
            notifyItemRangeChanged(position, itemCount)
        }
        IMCore.getService(MessageService::class.java).updateMessage(message)
    }

    /**
     * Like bindText, but when is_blur is set, both the original and any translation are drawn
     * through a blur mask, a badge shows the unlock kind, and a tap reports the lock.
     */
    private fun bindBlurTextMsg(chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int) {
        val textMessage = chatRecord.content as BlurTextMessage
        val tvMessageTime = holder?.getView<TextView>(R.id.tv_message_time)
        val ivAvatar = holder?.getView<ImageView>(R.id.iv_avatar)
        val tvMessageContent = holder?.getView<TextView>(R.id.tv_message_content)
        val ivSendFail = holder?.getView<ImageView>(R.id.iv_send_fail)
        val pbSending = holder?.getView<ProgressBar>(R.id.pb_sending)
        val translateBtn = holder?.getView<ImageView>(R.id.translate_btn)
        val translateLine = holder?.getView<View>(R.id.translate_line)
        val tvTranslate = holder?.getView<TextView>(R.id.tv_message_translate)
        val ivMsgFlag = holder?.getView<ImageView>(R.id.ivMsgFlag)


        val translationResult = textMessage.message_translate
        if (!translationResult.isNullOrEmpty()) {
            //翻译过来，显示翻译
            translateBtn?.setImageResource(R.drawable.ic_chat_translate_sel)
            translateLine?.visibility = View.VISIBLE
            tvTranslate?.visibility = View.VISIBLE
            // The translation follows the original's blur state, so an unlocked translation of
            // locked text is not shown in clear.
            if (textMessage.is_blur) {
                makeTextBlur(textMessage.message_translate, tvTranslate)
            } else {
                tvTranslate?.text = textMessage.message_translate
            }


        } else {
            translateBtn?.setImageResource(R.drawable.ic_chat_translate_def)
            translateLine?.visibility = View.GONE
            tvTranslate?.visibility = View.GONE
        }

        if (textMessage.is_blur) {
            val blurDrawable = getBlurMsgDrawable(textMessage.icon)
            // Icon codes outside 1–4 map to -1 and leave the flag view's visibility as the
            // recycled row had it.
            if (blurDrawable != -1) {
                ivMsgFlag?.visible()
                ivMsgFlag?.setImageResource(blurDrawable)
            }
            makeTextBlur(textMessage.content, tvMessageContent)
        } else {
            ivMsgFlag?.gone()
            tvMessageContent?.text = textMessage.content
        }

        handleMessageStatus(chatRecord, pbSending, ivSendFail)

        //正文点击事件
        tvMessageContent?.onClick(500) {
            if (textMessage.is_blur) {
                onBlurMsgClickAction?.invoke(
                    textMessage.is_blur, "message", textMessage.icon, null, chatRecord
                )
            }


        }
        //文本长按复制
        tvMessageContent?.setOnLongClickListener {
            val clipData = ClipData.newPlainText("", tvMessageContent.text)
            val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(clipData)
            ToastHelper.getInstance().show(R.string.copied)
            // Returning false leaves the long press unconsumed, so other long-click handling still
            // runs after the copy.
            return@setOnLongClickListener false
        }


        //翻译按钮
        translateBtn?.setOnClickListener {
            val text = textMessage.message_translate
            // A first tap with no stored translation and none in flight starts one and shows the
            // in-progress text. Any other tap only removes the in-flight entry, so tapping during
            // a request clears the guard.
            if (text.isNullOrEmpty() && !translationInMap.containsKey(chatRecord.messageId)) {
                onTranslateAction?.invoke()
                translationInMap[chatRecord.messageId] = position
                translateBtn.setImageResource(R.drawable.ic_chat_translate_sel)
                translateLine?.visibility = View.VISIBLE
                tvTranslate?.visibility = View.VISIBLE
                tvTranslate?.text = mContext.getString(R.string.in_translation)
                // The unblurred content string is sent for translation, not what the view
                // currently draws.
                translateMessage(position, textMessage.content, chatRecord)
            } else {
                translationInMap.remove(chatRecord.messageId)
            }
        }

        loadAvatar(chatRecord.senderId, ivAvatar)
        calcTime(position, chatRecord, tvMessageTime)
    }

    /**
     * Shows a social contact card whose badge and label follow the contact type. Its text is
     * blurred until unlocked, and an unlocked tap copies it.
     */
    private fun bindAnchorContactMsg(
        chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int
    ) {
        val contactMessage = chatRecord.content as AnchorContactMessage
        val tvMessageTime = holder?.getView<TextView>(R.id.tv_message_time)
        val ivAvatar = holder?.getView<ImageView>(R.id.iv_avatar)
        val ivContactIcon = holder?.getView<ImageView>(R.id.ivContactIcon)
        val tvContact = holder?.getView<TextView>(R.id.tvContact)
        val tvContactName = holder?.getView<TextView>(R.id.tvContactName)
        val ivBottomBg = holder?.getView<ImageView>(R.id.ivBottomBg)
        val cslTop = holder?.getView<ConstraintLayout>(R.id.cslTop)
        val ivMsgFlag = holder?.getView<ImageView>(R.id.ivMsgFlag)

        // While blurred, a tap reports kind "contact_info". Once unblurred, the tap copies the
        // displayed contact text to the clipboard.
        val contactClickListener = View.OnClickListener {
            if (contactMessage.is_blur) {
                onBlurMsgClickAction?.invoke(true, "contact_info", contactMessage.icon, null, chatRecord)
            } else {
                //复制联系方式
                val clipData = ClipData.newPlainText("", tvContact?.text)
                val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(clipData)
                ToastHelper.getInstance().show(R.string.copied)
            }
        }
        for (view in arrayOf<View?>(ivBottomBg as View, cslTop as View)) {
            view?.setOnClickListener(contactClickListener)
        }

        // The starting value is overwritten in every branch of the when below, including the else
        // branch, which reuses type 1's icon and label.
        var icon: Int = -255
        when (contactMessage.type) {
            //1 twitter，2 facebook， 3 whatsapp， 4 instgram
            1 -> {
                icon = R.drawable.ic_twitter
                tvContactName?.text = mContext.getString(R.string.str_twitter)
            }
            2 -> {
                icon = R.drawable.ic_facebook
                tvContactName?.text = mContext.getString(R.string.str_facebook)
            }
            3 -> {
                icon = R.drawable.ic_whatsapp
                tvContactName?.text = mContext.getString(R.string.str_whatsapp)
            }
            4 -> {
                icon = R.drawable.ic_instagram
                tvContactName?.text = mContext.getString(R.string.str_instagram)
            }
            else -> {
                icon = R.drawable.ic_twitter
                tvContactName?.text = mContext.getString(R.string.str_twitter)
            }
        }

        if (contactMessage.is_blur) {
            val blurDrawable = getBlurMsgDrawable(contactMessage.icon)
            if (blurDrawable != -1) {
                ivMsgFlag?.visible()
                ivMsgFlag?.setImageResource(blurDrawable)
            }
            makeTextBlur(contactMessage.content, tvContact)
        } else {
            ivMsgFlag?.gone()
            tvContact?.text = contactMessage.content
        }

        if (mContext != null && ivContactIcon != null) {
            try {
                // Loading a resource id with itself as placeholder and dontAnimate shows the icon
                // at once with no fade.
                Glide.with(mContext).load(icon).placeholder(icon).dontAnimate()
                    .into(ivContactIcon)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        loadAvatar(chatRecord.senderId, ivAvatar)
        calcTime(position, chatRecord, tvMessageTime)
    }

    /**
     * Fills a program bubble with its name, price, send state, avatar and time header.
     */
    private fun bindProgramMsg(
        chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int
    ) {
        val tvMessageTime = holder?.getView<TextView>(R.id.tv_message_time)
        val ivAvatar = holder?.getView<ImageView>(R.id.iv_avatar)
        val msg = chatRecord.content as ProgramMessage
        val tvProgramName = holder?.getView<EmojiTextView>(R.id.program_name_tv)
        val tvProgremPrice = holder?.getView<TextView>(R.id.program_price_tv)
        val ivSendFail = holder?.getView<ImageView>(R.id.iv_send_fail)
        val pbSending = holder?.getView<ProgressBar>(R.id.pb_sending)

        handleMessageStatus(chatRecord, pbSending, ivSendFail)
        tvProgramName?.text = msg.programName
        tvProgremPrice?.text = msg.programPrice.toString()
        loadAvatar(chatRecord.senderId, ivAvatar)
        calcTime(position, chatRecord, tvMessageTime)
    }

    /**
     * show_type 1 fills text, link label and optional image, and makes the whole row open the
     * redirect. Any other show_type blanks both texts but leaves all three views visible.
     */
    private fun bindOfficalNotifyMsg(
        chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int
    ) {
        val notifyMsg = chatRecord.content as OfficialNotityMessage
        val tvMessageTime = holder?.getView<TextView>(R.id.tv_message_time)
        val ivAvatar = holder?.getView<ImageView>(R.id.iv_avatar)
        val contentTv = holder?.getView<TextView>(R.id.content_tv)
        val contentImg = holder?.getView<ImageView>(R.id.content_img)
        val redirectContent = holder?.getView<TextView>(R.id.redirect_content_tv)
        if (notifyMsg.show_type == 1) {
            contentTv?.text = notifyMsg.text
            //去往页面的文本
            redirectContent?.text = notifyMsg.redirect_content
            redirectContent?.visibility =
                if (TextUtils.isEmpty(notifyMsg.redirect_content)) View.GONE else View.VISIBLE
            //如果有图片
            if (!TextUtils.isEmpty(notifyMsg.image)) {
                //显示图片,并加载图片
                contentImg?.visibility = View.VISIBLE
                // Cleared so a transformation left on the shared options by an earlier bind does
                // not affect this image.
                ImageLoader.options = null
                if (mContext != null && contentImg != null) {
                    try {
                        val options = ImageLoader.options
                        if (options == null) {
                            Glide.with(mContext).load(notifyMsg.image).into(contentImg)
                        } else {
                            Glide.with(mContext).load(notifyMsg.image).apply(options).into(contentImg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                contentImg?.visibility = View.GONE
            }

            // Both branches pass redirect_url through UrlHelper.formatUrl. redirect_type 1 opens
            // it in the in-app web page; anything else sends a VIEW intent with
            // FLAG_ACTIVITY_NEW_TASK, needed because mContext may not be an Activity.
            holder?.itemView?.setOnClickListener {
                if (notifyMsg.redirect_type == 1) {
                    NavigationHelper.openWebPage(UrlHelper.formatUrl(notifyMsg.redirect_url))
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(UrlHelper.formatUrl(notifyMsg.redirect_url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    mContext.startActivity(intent)
                }
            }

        } else {
            contentTv?.text = ""
            redirectContent?.text = ""
            //组件
            contentTv?.visibility = View.VISIBLE
            contentImg?.visibility = View.VISIBLE
            redirectContent?.visibility = View.VISIBLE
        }
        loadAvatar(chatRecord.senderId, ivAvatar)
        calcTime(position, chatRecord, tvMessageTime)
    }


    /**
     * Official text with inline links built by getOfficialMessage, plus copy-on-long-press and a
     * translate toggle.
     */
    private fun bindOfficalMsg(
        chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int
    ) {
        val officalMsg = chatRecord.content as OfficialMessage
        val tvMessageTime = holder?.getView<TextView>(R.id.tv_message_time)
        val ivAvatar = holder?.getView<ImageView>(R.id.iv_avatar)
        val tvContent = holder?.getView<TextView>(R.id.tv_message_content)
        val translate_line = holder?.getView<View>(R.id.translate_line)
        val tvTranslate = holder?.getView<TextView>(R.id.tv_message_translate)
        val translate_btn = holder?.getView<ImageView>(R.id.translate_btn)

        val spanStr = getOfficialMessage(officalMsg)
        tvContent?.text = spanStr
        // LinkMovementMethod lets ClickableSpan taps reach the spans, and a transparent highlight
        // color hides the press highlight on them.
        tvContent?.movementMethod = LinkMovementMethod.getInstance() //重点
        tvContent?.setHighlightColor(Color.TRANSPARENT) //重点

        val translationResult = officalMsg.message_translate
        if (!translationResult.isNullOrEmpty()) {
            //翻译过来，显示翻译
            translate_btn?.setImageResource(R.drawable.ic_chat_translate_sel)
            translate_line?.visibility = View.VISIBLE
            tvTranslate?.visibility = View.VISIBLE
            tvTranslate?.text = officalMsg.message_translate
        } else {
            translate_btn?.setImageResource(R.drawable.ic_chat_translate_def)
            translate_line?.visibility = View.GONE
            tvTranslate?.visibility = View.GONE
        }

        tvContent?.setOnLongClickListener {
            val clipData = ClipData.newPlainText("", tvContent.text)
            val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(clipData)
            ToastHelper.getInstance().show(R.string.copied)
            return@setOnLongClickListener false
        }
        //翻译按钮
        translate_btn?.setOnClickListener {
            val text = officalMsg.message_translate
            if (text.isNullOrEmpty() && !translationInMap.containsKey(chatRecord.messageId)) {
                translationInMap[chatRecord.messageId] = position
                translate_btn.setImageResource(R.drawable.ic_chat_translate_sel)
                translate_line?.visibility = View.VISIBLE
                tvTranslate?.visibility = View.VISIBLE
                tvTranslate?.text = mContext.getString(R.string.in_translation)
                translateMessage(position, officalMsg.text, chatRecord)
            } else {
                translationInMap.remove(chatRecord.messageId)
            }
        }
        loadAvatar(chatRecord.senderId, ivAvatar)
        calcTime(position, chatRecord, tvMessageTime)
    }

    /**
     *  处理官方消息
     *  1.OfficialMessage
     *  2.List<ReplaceBean>
     */
    private fun getOfficialMessage(officalMsg: OfficialMessage): SpannableString? {
        var spanStr: SpannableString? = null
        try {
            val list = officalMsg.list
            // With a null or empty list nothing is built and the method returns null, so the
            // content view in bindOfficalMsg is cleared.
            if (!list.isNullOrEmpty()) {
                val size = list.size
                val content = arrayOfNulls<String>(size)
                for (i in 0 until list.size) {
                    content[i] = list[i].content
                }
                // Example: text "Tap %s to see %s" with contents ["here", "offers"] gives "Tap
                // here to see offers", with spans at 4–8 and 16–22.
                val sb = officalMsg.text?.format(*content)
                if (sb.isNullOrEmpty()) {
                    return null
                }
                spanStr = SpannableString(sb)
                for (index in 0 until size) {
                    val official = list[index]
                    val text = content[index]!!
                    // indexOf finds the first occurrence, so a value that also appears earlier in
                    // the string gets its span at the earlier spot. A value not found gives -1,
                    // setSpan throws, and the catch below returns the spans set so far.
                    val startIndex = sb.indexOf(text)
                    spanStr.setSpan(object : ClickableSpan() {
                        override fun onClick(p0: View) {
                            // Entries with redirect_type 2 are styled as links but do nothing when
                            // tapped. Every other type opens redirect in a new-task VIEW intent.
                            if (official.redirect_type != 2) {
                                //跳转web
                                val intent = Intent(Intent.ACTION_VIEW).apply {
                                    data = Uri.parse(official.redirect)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                mContext.startActivity(intent)
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = mContext.resources.getColor(R.color.pink)
                            ds.isUnderlineText = false
                        }
                    }, startIndex, startIndex + text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                return spanStr
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return spanStr
    }

    /**
     * When is_blur is set the image is drawn blurred and a tap reports kind "img". Otherwise it
     * loads normally and a tap opens the preview.
     */
    private fun bindBlurImageMsg(
        chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int
    ) {
        val imageRecord = chatRecord.content as BlurImageMessage
        val tvMessageTime = holder?.getView<TextView>(R.id.tv_message_time)
        val ivAvatar = holder?.getView<ImageView>(R.id.iv_avatar)
        val ivImageView = holder?.getView<ImageView>(R.id.iv_image_view)
        val ivSendFail = holder?.getView<ImageView>(R.id.iv_send_fail)
        val pbSending = holder?.getView<ProgressBar>(R.id.pb_sending)

        val ivMsgFlag = holder?.getView<ImageView>(R.id.ivMsgFlag)

        handleMessageStatus(chatRecord, pbSending, ivSendFail)
        if (imageRecord.is_blur) {
            val blurDrawable = getBlurMsgDrawable(imageRecord.icon)
            if (blurDrawable != -1) {
                ivMsgFlag?.visible()
                ivMsgFlag?.setImageResource(blurDrawable)
            }
            // showImageBlur sets its own blur options on the shared ImageLoader.options before
            // loading.
            showImageBlur(imageRecord.content, ivImageView)
        } else {
            ivMsgFlag?.gone()
            ImageLoader.options = RequestOptions.placeholderOf(R.drawable.shape_placeholder).error(R.drawable.shape_placeholder)
            if (mContext != null && ivImageView != null) {
                try {
                    val options = ImageLoader.options
                    if (options == null) {
                        Glide.with(mContext).load(imageRecord.content).into(ivImageView)
                    } else {
                        Glide.with(mContext).load(imageRecord.content).apply(options).into(ivImageView)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Here the content field is both the display source and the preview path, unlike
        // ImageMessage, which keeps a separate file_path.
        val thumbPath = imageRecord.content
        val localMedia = LocalMedia()
        localMedia.setPath(thumbPath)
        ivImageView?.setOnClickListener {
            if (imageRecord.is_blur) {
                onBlurMsgClickAction?.invoke(
                    true, "img", imageRecord.icon, null, chatRecord
                )
            } else {
                //没有被屏蔽
                PictureSelector.create(mContext as Activity).openPreview()
                    .setImageEngine(ImageEngineProvider.get())
                    .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                        override fun onPreviewDelete(position: Int) {}

                        override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                            return false
                        }
                    }).startActivityPreview(0, false, arrayListOf(localMedia))
            }
        }
        if (thumbPath.isNullOrEmpty()) {
            startDownloadFile(position, imageRecord.content, "jpg", chatRecord)
        }
        loadAvatar(chatRecord.senderId, ivAvatar)
        calcTime(position, chatRecord, tvMessageTime)
    }

    /**
     * Uses the local file or the remote content for the thumbnail, blurring it when locked. Every
     * tap, blurred or not, is handed to onBlurMsgClickAction together with the video id.
     */
    private fun bindBlurVideoMsg(
        chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int
    ) {
        val videoRecord = chatRecord.content as BlurVideoMessage
        val tvMessageTime = holder?.getView<TextView>(R.id.tv_message_time)
        val ivAvatar = holder?.getView<ImageView>(R.id.iv_avatar)
        val ivImageView = holder?.getView<ImageView>(R.id.iv_image_view)
        val ivSendFail = holder?.getView<ImageView>(R.id.iv_send_fail)
        val pbSending = holder?.getView<ProgressBar>(R.id.pb_sending)
        val ivMsgFlag = holder?.getView<ImageView>(R.id.ivMsgFlag)


        handleMessageStatus(chatRecord, pbSending, ivSendFail)
        var thumbPath = videoRecord.file_path
        if (!thumbPath.isNullOrEmpty()) {
            thumbPath = "file://$thumbPath"
        } else {
            startDownloadFile(position, videoRecord.content, "mp4", chatRecord)
            //展示服务端返回的图片
            thumbPath = videoRecord.content
        }

        if (videoRecord.is_blur) {
            val blurDrawable = getBlurMsgDrawable(videoRecord.icon)
            if (blurDrawable != -1) {
                ivMsgFlag?.visible()
                ivMsgFlag?.setImageResource(blurDrawable)
            }
            showImageBlur(thumbPath, ivImageView)
        } else {
            ivMsgFlag?.gone()
            ImageLoader.options = RequestOptions.placeholderOf(R.drawable.shape_placeholder).error(R.drawable.shape_placeholder)
            if (mContext != null && ivImageView != null) {
                try {
                    val options = ImageLoader.options
                    if (options == null) {
                        Glide.with(mContext).load(thumbPath).into(ivImageView)
                    } else {
                        Glide.with(mContext).load(thumbPath).apply(options).into(ivImageView)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        //视频点击
        ivImageView?.setOnClickListener {
            // The is_blur flag is passed through rather than checked here, leaving the receiver to
            // decide between unlocking and playing.
            onBlurMsgClickAction?.invoke(
                videoRecord.is_blur, "video", videoRecord.icon, videoRecord.video_id, chatRecord
            )
        }

        loadAvatar(chatRecord.senderId, ivAvatar)
        calcTime(position, chatRecord, tvMessageTime)
    }

    /**
     * A plain text bubble with send state, copy-on-long-press and an on-demand translation shown
     * under the original.
     */
    private fun bindText(chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int) {
        //文本消息
        val textMessage = chatRecord.content as TextMessage
        val tvMessageTime = holder?.getView<TextView>(R.id.tv_message_time)
        val ivAvatar = holder?.getView<ImageView>(R.id.iv_avatar)
        val tvMessageContent = holder?.getView<TextView>(R.id.tv_message_content)
        val ivSendFail = holder?.getView<ImageView>(R.id.iv_send_fail)
        val pbSending = holder?.getView<ProgressBar>(R.id.pb_sending)
        val translate_line = holder?.getView<View>(R.id.translate_line)
        val tvTranslate = holder?.getView<TextView>(R.id.tv_message_translate)
        val translate_btn = holder?.getView<ImageView>(R.id.translate_btn)

        // Shows message_content. Translation requests below send the same field.
        tvMessageContent?.text = textMessage.message_content
        handleMessageStatus(chatRecord, pbSending, ivSendFail)

        val translationResult = textMessage.message_translate
        // Visibility of the translation views is set in both branches, so a recycled row that
        // showed a translation is reset when this message has none.
        if (!translationResult.isNullOrEmpty()) {
            //翻译过来，显示翻译
            translate_btn?.setImageResource(R.drawable.ic_chat_translate_sel)
            translate_line?.visibility = View.VISIBLE
            tvTranslate?.visibility = View.VISIBLE
            tvTranslate?.text = textMessage.message_translate
        } else {
            translate_btn?.setImageResource(R.drawable.ic_chat_translate_def)
            translate_line?.visibility = View.GONE
            tvTranslate?.visibility = View.GONE
        }

        //文本长按复制
        tvMessageContent?.setOnLongClickListener {
            val clipData = ClipData.newPlainText("", tvMessageContent.text)
            val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(clipData)
            ToastHelper.getInstance().show(R.string.copied)
            return@setOnLongClickListener false
        }
        //翻译按钮
        translate_btn?.setOnClickListener {
            val text = textMessage.message_translate
            if (text.isNullOrEmpty() && !translationInMap.containsKey(chatRecord.messageId)) {
                onTranslateAction?.invoke()
                translationInMap[chatRecord.messageId] = position
                translate_btn.setImageResource(R.drawable.ic_chat_translate_sel)
                translate_line?.visibility = View.VISIBLE
                tvTranslate?.visibility = View.VISIBLE
                tvTranslate?.text = mContext.getString(R.string.in_translation)
                translateMessage(position, textMessage.message_content, chatRecord)
            } else {
                translationInMap.remove(chatRecord.messageId)
            }
        }


        loadAvatar(chatRecord.senderId, ivAvatar)
        calcTime(position, chatRecord, tvMessageTime)
    }

    /**
     * Replaces the record whose messageId matches and rebinds its row with the record as payload.
     * No match means no change.
     */
    fun updateGiftMessage(message: ChatMessage) {
        val index = mList.indexOfFirst { it.messageId == message.messageId }
        if (index != -1) {
            //更新
            mList[index] = message
            this@ChattingAdapter.notifyItemChanged(index, message)
        }
    }

    /**
     * Shows the sender's name and the received gift's picture; this row has no time header or
     * avatar.
     */
    private fun bindAnchorReceivedMsg(
        chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int
    ) {
        val anchorReceivedGiftMessage = chatRecord.content as AnchorReceivedGiftMessage
        val tvAnchorName = holder?.getView<TextView>(R.id.tvAnchorName)
        val giftIcon = holder?.getView<ImageView>(R.id.giftIcon)

        tvAnchorName?.text = chatRecord.senderName
        ImageLoader.options = null
        if (mContext != null && giftIcon != null) {
            try {
                val options = ImageLoader.options
                if (options == null) {
                    Glide.with(mContext).load(anchorReceivedGiftMessage.mid_pic).into(giftIcon)
                } else {
                    Glide.with(mContext).load(anchorReceivedGiftMessage.mid_pic).apply(options).into(giftIcon)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Replaces the matching record and does a full rebind, so handleMessageStatus runs again with
     * the new status. An unknown id is ignored.
     */
    fun updateMessageStatus(message: ChatMessage) {
        val index = mList.indexOfFirst { it.messageId == message.messageId }
        if (index != -1) {
            //更新
            mList[index] = message
            this@ChattingAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Blur radius 50 with sampling 1 blurs at full resolution. A placeholder is set but no error
     * drawable, so a failed load leaves the placeholder.
     */
    private fun showImageBlur(imgPath: String?, imageView: ImageView?) {
        val options = RequestOptions.placeholderOf(R.drawable.shape_placeholder).transform(
            BlurTransformation(50, 1)
        )
        ImageLoader.options = options
        if (mContext != null && imageView != null) {
            try {
                val loadOptions = ImageLoader.options
                if (loadOptions == null) {
                    Glide.with(mContext).load(imgPath).into(imageView)
                } else {
                    Glide.with(mContext).load(imgPath).apply(loadOptions).into(imageView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Maps icon codes 1–4 to four badge drawables. Null or any other code returns -1, which
     * callers check before showing the badge.
     */
    private fun getBlurMsgDrawable(blurType: Int?): Int {
        var drawable = -1
        when (blurType) {
            1 -> {
                drawable = R.drawable.label_msg_vip
            }
            2 -> {
                drawable = R.drawable.label_msg_coin
            }
            3 -> {
                drawable = R.drawable.label_msg_card
            }
            4 -> {
                drawable = R.drawable.label_msg_ad
            }
        }
        return drawable
    }

    /**
     * Puts one MaskFilterSpan across the whole string, so the view keeps the real characters and
     * only their drawing is blurred. A null text cannot build the SpannableString.
     */
    private fun makeTextBlur(text: String?, textView: TextView?) {
        //模糊效果需要关闭硬件加速
        textView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val content = SpannableString(text)
        val maskFilterSpan = MaskFilterSpan(
            BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
        )
        content.setSpan(maskFilterSpan, 0, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        textView?.text = content
    }


    /**
     * Renders both the ask-super-like card and the plain upgrade card. checkIsSuperGift decides
     * between the price-and-badge form and the level-to-level form, and a tap opens
     * SendSuperLikeDialog.
     */
    private fun bindIntimateUpgradeMsg(
        chatRecord: ChatMessage, holder: SuperViewHolder?, position: Int
    ) {
        val upgradeGiftMessage = chatRecord.content as IntimateUpgradeMessage
        val isSuperGift: Boolean = checkIsSuperGift(upgradeGiftMessage)

        val tvMessageTime = holder?.getView<TextView>(R.id.tv_message_time)
        val tvGiftTitle = holder?.getView<TextView>(R.id.tvGiftTitle)
        val tvGiftPrice = holder?.getView<TextView>(R.id.tvGiftPrice)
        val tvGiftMark = holder?.getView<TextView>(R.id.tvGiftMark)
        val tvSendStatus = holder?.getView<View>(R.id.tvSendStatus)
        val ivAvatar = holder?.getView<ImageView>(R.id.iv_avatar)
        val ivGiftIcon = holder?.getView<ImageView>(R.id.ivGiftIcon)
        val ivBottomBg = holder?.getView<View>(R.id.ivBottomBg)
        val cslTop = holder?.getView<View>(R.id.cslTop)

        tvGiftTitle?.text = upgradeGiftMessage.name
        if (isSuperGift) {
            tvGiftMark?.visible()
            tvGiftMark?.text = upgradeGiftMessage.labels_desc
            tvGiftPrice?.text = upgradeGiftMessage.price.toString()
        } else {
            val tvLeftLevel = holder?.getView<TextView>(R.id.tvLeftLevel)
            val tvRightLevel = holder?.getView<TextView>(R.id.tvRightLevel)
            val intimateLevels = upgradeGiftMessage.labels_desc
            // labels_desc such as "3-4" becomes "Lv3" and "Lv4". Text without a dash leaves both
            // level views as the recycled row had them.
            if (intimateLevels?.contains("-") == true) {
                val levels = intimateLevels.split("-")
                tvLeftLevel?.text = "Lv${levels[0]}"
                tvRightLevel?.text = "Lv${levels[1]}"
            }
        }

        // After the gift has been sent, the card is dimmed to 0.3 and ivBottomBg is disabled; the
        // else branch restores both for reuse.
        if (upgradeGiftMessage.is_send) {
            //赠送过
            ivBottomBg?.isEnabled=false
            cslTop?.alpha=0.3f
            ivBottomBg?.alpha=0.3f
            tvSendStatus?.alpha=0.3f
            tvGiftMark?.alpha=0.3f
        } else {
            //未赠送
            ivBottomBg?.isEnabled=true
            cslTop?.alpha=1f
            ivBottomBg?.alpha=1f
            tvSendStatus?.alpha=1f
            tvGiftMark?.alpha=1f
        }

        // Each tap builds a fresh GiftsBean tagged with this message's id and source scene, then
        // opens the dialog with sender, kind, gift id, title and icon in its bundle.
        val upgradeGiftClick = View.OnClickListener {
            val t = upgradeGiftMessage.toGiftBean()
            t.setAsk_message_id(chatRecord.messageId)
            t.setScene(chatRecord.source)

            SendSuperLikeDialog().apply {
                // Send type 2 is used for super gifts and 3 otherwise. The event is logged before
                // onSendGift receives the bean.
                onSend = {
                    t.setSendType(if (isSuperGift) 2 else 3)
                    trackSuperGiftDialogEvent(
                        "send_request_gift", chatRecord, upgradeGiftMessage
                    )
                    onSendGift?.invoke(t)
                }
                onShow = {
                    trackSuperGiftDialogEvent(
                        "popup_request_gift", chatRecord, upgradeGiftMessage
                    )
                }
                onClose = {
                    trackSuperGiftDialogEvent(
                        "close_request_gift", chatRecord, upgradeGiftMessage
                    )

                }


            }.showDialog(mContext, Bundle().apply {
                putString("sender_id", chatRecord.senderId)
                putBoolean("is_super_gift", isSuperGift)
                putString("gift_id", upgradeGiftMessage.id.toString())
                putString("gift_title", upgradeGiftMessage.name)
                putString("gift_icon", upgradeGiftMessage.mid_pic)

            })

            // Logged right after showDialog is called, so it is not tied to the dialog's own show,
            // close or send hooks above.
            trackSuperGiftDialogEvent(
                "click_request_gift_card", chatRecord, upgradeGiftMessage
            )
        }


        for (view in arrayOf<View?>(ivBottomBg as View, cslTop as View)) {
            view?.setOnClickListener(upgradeGiftClick)
        }

        // The load below calls Glide directly without reading ImageLoader.options, so this reset
        // only affects the shared value for later readers.
        ImageLoader.options = null
        if (mContext != null && ivGiftIcon != null) {
            try {
                Glide.with(mContext).load(upgradeGiftMessage.mid_pic).into(ivGiftIcon)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        loadAvatar(chatRecord.senderId, ivAvatar)
        calcTime(position, chatRecord, tvMessageTime)
    }

    fun checkIsSuperGift(message: MessageContent): Boolean {
        val labels: String?
        if (message is IntimateUpgradeMessage) {
            labels = message.labels
        } else if (message is GiftSendMessage) {
            labels = message.labels
        } else {
            labels = ""
        }
        return when {
            TextUtils.isEmpty(labels) -> {
                true
            }
            labels?.matches("^@\\d+@$".toRegex()) == true -> {
                val labelsId = labels.substring(1, labels.length - 1)
                // The regex guarantees digits only, but a run longer than Int range makes parseInt
                // throw NumberFormatException.
                val code = Integer.parseInt(labelsId)
                !(200 <= code && code < 301)
            }
            else -> {
                true

            }
        }
    }

    /**
     * Every dialog and card event carries the same fields; null values become the string "null"
     * through toString.
     */
    private fun trackSuperGiftDialogEvent(
        eventName: String, chatRecord: ChatMessage, upgradeGiftMessage: IntimateUpgradeMessage
    ) {
        AnalyticsReporter.trackEvent(eventName, mutableMapOf<String, Any?>(
            "anchor_id" to chatRecord.senderId,
            "gift_id" to upgradeGiftMessage.id.toString(),
            "gift_name" to upgradeGiftMessage.name.toString(),
            "item_num" to upgradeGiftMessage.count.toString(),
            "gift_price" to upgradeGiftMessage.price.toString(),
            "gift_source" to chatRecord.source.toString(),
        ))
    }

    /**
     * 剧本选项
     */
    private fun genTextView(options: StoryScript.Options): TextView {
        val heightTv = l_2.k(mContext, 40f)
        val widthTv = l_2.k(mContext, 192f)
        val topTv = l_2.k(mContext, 16f)

        val layoutParams = LinearLayout.LayoutParams(widthTv, heightTv).also {
            it.setMargins(0, topTv, 0, 0)
        }
        val color = ContextCompat.getColor(mContext, R.color.white)

        return TextView(mContext).apply {
            gravity = Gravity.CENTER
            textSize = 16f
            setTextColor(color)
            setBackgroundResource(R.drawable.shape_script_answer)
            text = options.answer
            this.layoutParams = layoutParams
        }
    }

    /**
     * SENDING shows the progress view, SUCCESS hides both, and FAIL or any other status shows the
     * failure icon. Both views are set in every branch, so recycled rows are reset.
     */
    private fun handleMessageStatus(item: ChatMessage, ivSendSending: View?, ivSendFail: View?) {
        when (item.status) {
            Status.SENDING -> {
                ivSendSending?.visibility = View.VISIBLE
                ivSendFail?.visibility = View.GONE
            }
            Status.SUCCESS -> {
                ivSendFail?.visibility = View.GONE
                ivSendSending?.visibility = View.GONE
            }
            Status.FAIL -> {
                ivSendFail?.visibility = View.VISIBLE
                ivSendSending?.visibility = View.GONE
            }
            else -> {
                ivSendFail?.visibility = View.VISIBLE
                ivSendSending?.visibility = View.GONE
            }
        }
        //点击失败图标重发
        ivSendFail?.setOnClickListener {
            listener?.onResendMessage(item)
        }
    }

    /**
     * One listener serves resend, gift-operation and intimacy-card callbacks.
     */
    fun setResendListener(listener: ChattingListener?) {
        this.listener = listener
    }

    /**
     * Downloads a remote attachment into an app folder and reports the file back through
     * DownloadResultCallback, which updates the content and rebinds the row.
     */
    private fun startDownloadFile(
        position: Int, url: String?, fileType: String, message: ChatMessage
    ) {
        // A non-null url not starting with "http" returns here. A null url passes this check but
        // is skipped by the empty check further down.
        if (url != null && !url.startsWith("http") && !url.startsWith("https")) {
            return
        }
        // DownloadHelper.instance is created on first use and kept for later calls.
        if (DownloadHelper.instance == null) {
            DownloadHelper.instance = DownloadHelper()
        }

        val callback = DownloadResultCallback(message, this, position)
        if (!url.isNullOrEmpty()) {
            val sb = java.lang.StringBuilder()
            val filesDir = AppContext.appContext.filesDir
            // Starts from the internal files directory plus "/im/", or a fixed /data/data path
            // when filesDir is null. Mounted, writable external storage replaces it below, and any
            // exception there keeps the internal path.
            var path: String = (if (filesDir == null) {
                "/data/data/" + AppContext.appContext.packageName + "/files"
            } else {
                filesDir.absolutePath
            }) + "/im/"

            try {
                val state = Environment.getExternalStorageState()
                if (!TextUtils.isEmpty(state) && Environment.MEDIA_MOUNTED == state) {
                    val sysExternalStoragePath = Environment.getExternalStorageDirectory()
                    if (null != sysExternalStoragePath &&
                        sysExternalStoragePath.exists() && sysExternalStoragePath.canWrite()
                    ) {
                        path = sysExternalStoragePath.absolutePath + "/im/"
                    }
                }
            } catch (e: Exception) {
                e.message
            }
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            // Appending "/ImFile" after a path ending in "/" gives, for example,
            // "<files>/im//ImFile". That folder is created if missing and becomes the target
            // directory.
            val path1 = sb.append(path).append("/").append("ImFile").toString()
            val file1 = File(path1)
            if (!file1.exists()) {
                file1.mkdirs()
            }

            val fileDirectory = file1.absolutePath + "/"

            // The name is the current millisecond time plus the given extension, such as
            // "<millis>.amr", so each call targets a new file.
            val fileName = System.currentTimeMillis().toString() + "." + fileType

            val fileDir = File(fileDirectory)

            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            val uri = Uri.fromFile(fileDir)

            // A single connection reports progress no more often than every 400 ms, and
            // setPassIfAlreadyCompleted skips a task the library already finished.
            // DownloadCallback receives the directory and file name to build the final path.
            val task = DownloadTask.Builder(url, uri).setMinIntervalMillisCallbackProcess(400).setFilename(fileName)
                .setPassIfAlreadyCompleted(true).setConnectionCount(1).build()
            //加入下载队列，已在队列中的任务不重复添加
            task.enqueue(DownloadCallback(callback, fileDirectory, fileName))
        }

    }

    /**
     * Returns the previous row's time, or 0 for the first row, which makes calcTime show a header
     * above the first message.
     */
    private fun getLastMessageTime(position: Int): Long {
        var lastTime: Long = 0
        if (position > 0) {
            val lastRecord = mList[position - 1]
            if (lastRecord != null) {
                lastTime = lastRecord.time
            }
        }
        return lastTime
    }

    /**
     * 数据库对应的信息
     */
    private fun insertMessageRecord(
        chatRecord: ChatMessage, message: String, reply_id: String
    ): ChatMessage {
        val textMsg = TextMessage()
        textMsg.message_content = message
        textMsg.extra_id = reply_id

        IMCore.let { core ->
            val record = core.getService(MessageService::class.java).generateIMMessage(chatRecord.receiverId, chatRecord.senderId, textMsg)
            record.status = Status.SUCCESS

            core.getService(MessageService::class.java).insertMessage(record, true)
            core.getService(ConversationService::class.java).addOrUpdateConversation(record, true)
            return record
        }
    }

    /**
     * Looks up the user asynchronously and loads the avatar, circle-cropped, into the ImageView
     * captured at bind time. Taps open the anchor page only for ids that are all digits, are not
     * the official account and are not the current user.
     */
    private fun loadAvatar(uid: String?, imageView: ImageView?) {
        IMCore.getService(UserService::class.java).getUserInfo(uid, object : UserCallback {
            override fun onResult(user: IMUser?) {
                val url = user?.avatar
                // The circle-crop options are assigned inside the callback, right before this load
                // reads them back from the shared field.
                ImageLoader.options = RequestOptions.circleCropTransform().placeholder(R.drawable.shape_placeholder)
                if (mContext != null && imageView != null) {
                    try {
                        val options = ImageLoader.options
                        if (options == null) {
                            Glide.with(mContext).load(url).into(imageView)
                        } else {
                            Glide.with(mContext).load(url).apply(options).into(imageView)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        })

        //点击头像进入主播主页，官方账号和自己除外
        imageView?.setOnClickListener {
            if (!uid.isNullOrEmpty() && TextUtils.isDigitsOnly(uid)
                && uid != ConfigCenter.getInstance().getOfficeAccount()
                && uid != UserManager.getInstance().getUserId()
            ) {
                // The id has passed the digits-only check, so parsing succeeds for ids within Int
                // range; the page receives it as an int along with the "chat" source.
                val anchorId = Integer.parseInt(uid)
                val postcard = ARouter.getInstance().build("/home/anchor/activity")
                postcard.withInt("anchorId", anchorId).withString("source", "chat")
                    .withBoolean("isFromChatting", true).navigation()
            }
        }
    }

    /**
     * Shows the header only when this record's time is more than 60 000 past the previous
     * record's, in the units ChatMessage.time uses. Example: previous 1 000 000 and current 1 050
     * 000 hides it; current 1 070 000 shows it.
     */
    private fun calcTime(position: Int, record: ChatMessage, tvTime: TextView?) {
        val lastTime = getLastMessageTime(position)
        val thisTime = record.time
        if (thisTime - lastTime > (60 * 1000)) {
            tvTime?.visibility = View.VISIBLE
            tvTime?.text = TimeFormatter.formatTime(thisTime)
        } else {
            tvTime?.visibility = View.GONE
        }
    }

    /**
     * Implemented by the chat screen and registered with setResendListener.
     */
    interface ChattingListener {
        fun onResendMessage(record: ChatMessage)
        fun onGiftOperateClicked()
        fun onIntimacyClicked()

    }

    /**
     * 下载完成后更新消息的本地文件
     */
    private class DownloadResultCallback(
        private val message: ChatMessage,
        private val adapter: ChattingAdapter,
        private val position: Int
    ) : DownloadListener {
        /**
         * Stores the path on the four content classes that read file_path and ignores the rest. It
         * then rebinds the position captured when the download started, which takes the bind
         * method into its local-file branch.
         */
        override fun onComplete(filePath: String?) {
            when (val content = message.content) {
                is AudioMessage -> content.file_path = filePath
                is ImageMessage -> content.file_path = filePath
                is VideoMessage -> content.file_path = filePath
                is BlurVideoMessage -> content.file_path = filePath
            }
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * 取消倒计时
     */
    fun cancelCountDown() {
        // Disposes every stored timer that is still running, for example when the chat screen
        // closes. Entries stay in the map, and a later bind disposes an already-disposed timer
        // harmlessly.
        countDownMap?.apply {
            val size = this.size()
            if (size > 0) {
                for (i in 0 until size) {
                    val key = this.keyAt(i)
                    val value = this.valueAt(i)
                    if (!value.isDisposed) {
                        value.dispose()
                    }
                }
            }

        }
    }

}
