/*
 * Shows in-call chat messages in a RecyclerView, picking one of four row layouts by content type
 * (text or program) and by whether the sender is the current user. A timer started with
 * startDismissMessageTask checks the list every 3 seconds and removes messages aged 8 seconds or
 * more, and it runs until stopDismissMessageTask is called. Tapping a text row's translate button
 * marks the message as pending in translateMap, shows a placeholder and runs the translation on an
 * executor. The callback then stores the result, or clears it on failure, in the message and
 * refreshes the row at its current index. Tapping any text row notifies listener.
 */
package com.cb.buzzcallkit.adapter

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.support.v4.media.RxSchedulers
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzcallkit.R
import com.cb.report.AnalyticsReporter
import com.cb.rtm.im.entity.custom.ProgramMessage
import com.cb.rtm.im.entity.custom.TextMessage
import com.library.common.handler.ThreadPool
import com.vanniktech.emoji.EmojiTextView
import executor.ExecutorFactory
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import translate.TranslateCallback
import translate.TranslateService
import user.UserManager
import refresh.NotifyItemRunnable
import refresh.TranslateResultRunnable
import chat.ChatMessage

class VideoChatAdapter(context: Context) : BaseRVAdapter<ChatMessage>(context),
    Handler.Callback {
    /**
     * Lets the host react when a text row is tapped; it is called through listener, and nothing
     * happens while listener is null.
     */
    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * View type constants returned by getItemViewType and mapped to layouts in getLayoutId.
     */
    private val ITEM_TEXT_ME = 0//自己
    private val ITEM_TEXT_OTHER = 1//对方
    private val ITEM_PROGRAM_ME = 2//自己的节目
    private val ITEM_PROGRAM_OTHER = 3//对方的节目

    /**
     * Read once when the adapter is built; getItemViewType compares each sender against this value
     * to choose the own or other layout.
     */
    private val userId = UserManager.getInstance().getUserId()
    /**
     * Non-null only while the expiry timer runs; it is both the handle used to stop it and the
     * guard against starting a second one.
     */
    private var dismissDisposable: Disposable? = null
    var listener: OnDismissListener? = null
    /**
     * Maps messageId to the tapped row position for translations still in flight; a present key
     * blocks a repeat request for the same message and is removed by either callback.
     */
    private val translateMap = HashMap<String, Int>()


    //绑定节目消息
    private fun bindProgramMsg(holder: SuperViewHolder, position: Int) {
        val program = mList[position].content as ProgramMessage
        val programNameTv: EmojiTextView = holder.getView(R.id.program_name_tv)
        val priceTv: TextView = holder.getView(R.id.program_price_tv)
        programNameTv.text = program.programName
        priceTv.text = "${program.programPrice}"
    }

    //绑定文字消息
    private fun bindTextMsg(holder: SuperViewHolder, position: Int) {
        val contentTv: TextView = holder.getView(R.id.tv_message_content)
        val translateTv: TextView? = holder.getView(R.id.tv_message_translate)
        val translateLine: View? = holder.getView(R.id.translate_line)
        val translateBtn: ImageView? = holder.getView(R.id.translate_btn)
        val messageBean = mList[position]
        val textMessage = messageBean.content as TextMessage
        val content = textMessage.message_content
        contentTv.text = content
        //是否有翻译文字
        if (!TextUtils.isEmpty(textMessage.message_translate)) {
            if (translateTv != null && translateLine != null) {
                translateLine.visibility = View.VISIBLE
                translateTv.visibility = View.VISIBLE
                translateTv.text = textMessage.message_translate
                translateBtn!!.setImageResource(R.drawable.ic_videochat_translate_sel)
            }
        } else {
            if (translateTv != null && translateLine != null) {
                translateLine.visibility = View.GONE
                translateTv.visibility = View.GONE
                translateBtn!!.setImageResource(R.drawable.ic_videochat_translate_def)
            }
        }
        //点击翻译
        if (translateBtn != null && translateTv != null && translateLine != null) {
            translateBtn.setOnClickListener {
                // A request starts only when the message has no translation and none is pending,
                // so repeated taps send one request.
                if (TextUtils.isEmpty(textMessage.message_translate) && !translateMap.containsKey(
                        messageBean.messageId
                    )
                ) {
                    translateMap[messageBean.messageId] = position
                    translateLine.visibility = View.VISIBLE
                    translateTv.visibility = View.VISIBLE
                    translateTv.setText(R.string.in_translation)
                    translateBtn.setImageResource(R.drawable.ic_videochat_translate_sel)
                    translateMessage(position, content!!, messageBean)
                }
            }
        }

        //点击item
        holder.itemView.setOnClickListener { view ->
            onDismissClick(view)
        }
    }

    /**
     * Messages with what 1001 refresh the row whose position is in arg1 and count as handled; any
     * other what returns false.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1001 ->
                run {
                    notifyItemChanged(msg.arg1)
                    return true
                }
            else ->
                return false
        }
    }


    // 检查过期消息并移除
    private fun checkMessage() {
        val timeMillis = System.currentTimeMillis()
        // Scans in list order and removes only the first message whose age is 8000 ms or more,
        // then returns, so the loop never continues over shifted indices and expired messages
        // leave one per tick. Example: a message 7000 ms old at one tick is 10000 ms old at the
        // next tick and is removed then, if no older one is ahead of it.
        for (i in mList.indices) {
            val messageBean = mList[i]
            val msgTime = messageBean.time
            if (timeMillis - msgTime >= 8000L) {
                remove(i)
                return
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val messageBean = mList[position]
        //时自己发的
        val sendMe = userId == messageBean.senderId
        // Content other than text or program falls back to the base type, for which getLayoutId
        // gives 0.
        when (messageBean.content) {
            is TextMessage ->
                return (if (sendMe) ITEM_TEXT_ME else ITEM_TEXT_OTHER)

            is ProgramMessage ->
                return (if (sendMe) ITEM_PROGRAM_ME else ITEM_PROGRAM_OTHER)

            else ->
                return super.getItemViewType(position)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            ITEM_TEXT_ME ->
                R.layout.item_video_message_me

            ITEM_TEXT_OTHER ->
                R.layout.item_video_message_other

            ITEM_PROGRAM_ME ->
                R.layout.item_video_program_me

            ITEM_PROGRAM_OTHER ->
                R.layout.item_video_program_other
            else ->
                0
        }
    }

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val messageBean = mList[position]
        // Rows with any other content are left unbound.
        when (messageBean.content) {
            is TextMessage ->
                bindTextMsg(holder, position)

            is ProgramMessage ->
                bindProgramMsg(holder, position)
        }
    }

    /**
     * 启动定时隐藏消息
     */
    fun startDismissMessageTask() {
        if (dismissDisposable != null)
            return

        Log.i("VideoChatAdapter", "start")
        // Each emission of the interval, one every 3000 ms, runs checkMessage.
        dismissDisposable = RxSchedulers.applySchedulers(Observable.interval(3000, TimeUnit.MILLISECONDS))
            .subscribe { checkMessage() }
    }

    /**
     * 停止定时器
     */
    fun stopDismissMessageTask() {
        if (dismissDisposable != null) {
            // Disposing stops further checks, and resetting to null lets startDismissMessageTask
            // start a fresh timer.
            dismissDisposable!!.dispose()
            dismissDisposable = null
        }
    }

    /**
     * 关闭点击
     */
    private fun onDismissClick(view: View) {
        if (listener != null) {
            listener!!.onDismiss()
        }
    }

    /**
     * 翻译消息
     */
    fun translateMessage(position: Int, text: String, chatMessage: ChatMessage) {
        val translateService = TranslateService.getInstance()
        val callback = object : TranslateCallback {

            override fun onFailure() {
                ThreadPool.runOnUiThread(Runnable {
                translateMap.remove(chatMessage.messageId)
                // The message may have expired and been removed while translating, and then the
                // result is dropped. The row index is looked up again when the result arrives.
                val index = mList.indexOf(chatMessage)
                if (index >= 0) {
                    val messageContent =
                        chatMessage.content as TextMessage
                    // Clearing message_translate lets a later tap on this message request a
                    // translation again.
                    messageContent.message_translate = ""
                    mList[index] = chatMessage
                    ThreadPool
                        .runOnUiThread(NotifyItemRunnable(this@VideoChatAdapter, index))
                }
                })
            }

            override fun onSuccess(translate: String) {
                ThreadPool.runOnUiThread(Runnable {
                translateMap.remove(chatMessage.messageId)
                val index = mList.indexOf(chatMessage)
                if (index >= 0) {
                    val messageContent =
                        chatMessage.content as TextMessage
                    // The translation is stored on the message itself, so the next bind of this
                    // row shows it through bindTextMsg.
                    messageContent.message_translate = translate
                    mList[index] = chatMessage
                    // The refresh uses the index found now rather than the position recorded at
                    // tap time, because expiry may have shifted rows since the tap.
                    ThreadPool.runOnUiThread(
                        TranslateResultRunnable(
                            this@VideoChatAdapter,
                            index,
                            0
                        )
                    )
                }
                })
            }
        }
        // The request is submitted to an executor instead of running on the calling thread, and
        // the three analytics events below are logged for every request, whatever its outcome.
        ExecutorFactory.getExecutor(1)
            .submit(Runnable { translateService.translate(text, callback) })
        AnalyticsReporter.thinkingAnalytics?.track("video_translate", null)
        AnalyticsReporter.firebaseAnalytics?.logEvent("video_translate", null)
        AnalyticsReporter.facebookLogger?.logEvent("video_translate", null)
    }
}
