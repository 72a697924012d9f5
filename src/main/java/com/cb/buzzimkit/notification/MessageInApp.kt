/*
 * Shows a single in-app message banner that fills its avatar, last-message text and peer name from
 * a conversation, then schedules its own hiding. setData slides the banner to a 100-pixel offset
 * and fills it, while show only refills it. Both restart a two-second timer. When the timer fires,
 * HideRunnable marks the banner dismissed, slides it back to 0 over 200 ms, and removes it from
 * its parent after another 200 ms.
 */
package com.cb.buzzimkit.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.api.ImageUrlConfig
import chat.Conversation
import chat.IMUser
import android.view.ViewGroup
import app.click.ViewClickDispatcherB
import com.bumptech.glide.Glide
import com.cb.buzzimkit.R
import com.cb.buzzimkit.databinding.NotificationMsgInAppBinding
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.UserService
import options.ImageRequestOptions
import callback.UserCallback
import image.ImageLoader

class MessageInApp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Becomes true as soon as the hide starts, before the slide-out finishes; setData resets it to
     * false.
     */
    var isDismissed = false
        private set
    var conversation: Conversation? = null
        private set
    /**
     * A single runnable instance lets removeCallbacks cancel a pending hide before a new one is
     * posted.
     */
    private val hideTask = HideRunnable()
    private var binding: NotificationMsgInAppBinding

    init {
        // Inflating with this view as root attaches the layout as a child, so bind receives this
        // view.
        val view = LayoutInflater.from(context).inflate(R.layout.notification_msg_in_app, this)
        binding = NotificationMsgInAppBinding.bind(view)
        binding.root?.setOnClickListener(ViewClickDispatcherB(this, 6))
    }

    /**
     * An inner class, so it can write the banner's own state and post on the banner's handler.
     */
    inner class HideRunnable : Runnable {
        override fun run() {
            isDismissed = true
            animate().translationY(0f).setDuration(200).setInterpolator(LinearInterpolator()).start()
            // The delay matches the 200 ms animation, so the view leaves only after sliding out;
            // without a ViewGroup parent nothing is removed.
            postDelayed({ (parent as? ViewGroup)?.removeView(this@MessageInApp) }, 200)
        }
    }

    private fun setRealData(conversation: Conversation) {
        this.conversation = conversation
        binding.contentTv?.text = conversation.last_message

        // A cached lookup used only for the avatar; the name is fetched separately below.
        val user = IMCore.getService(UserService::class.java).getUser(conversation.peer_id)
        // falls back to the avatar address built from the peer id when the user is not cached
        val avatarUrl = if (user == null) {
            "${ImageUrlConfig.baseUrl}/user/avatar/${conversation.peer_id}/${ImageUrlConfig.avatarSuffix}"
        } else {
            user.avatar
        }
        val context = context
        val avatarImg = binding.avatarImg
        val imageOptions = ImageRequestOptions.of(R.drawable.shape_placeholder)
            .error(R.drawable.shape_placeholder)
        // Assigns the shared options on ImageLoader, so other code that reads them afterwards also
        // gets this placeholder.
        ImageLoader.requestOptions = imageOptions
        // Loading is skipped if the context or avatar view is null. Any exception from Glide is
        // printed, and the banner still shows.
        if (context != null && avatarImg != null) {
            try {
                if (ImageLoader.requestOptions == null) {
                    Glide.with(context).load(avatarUrl).into(avatarImg)
                } else {
                    Glide.with(context).load(avatarUrl)
                        .apply(ImageLoader.requestOptions!!)
                        .into(avatarImg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Runs asynchronously. The name is set only when the returned user's uid matches this
        // conversation's peer id, and stays unchanged otherwise, including for a null user.
        IMCore.getService(UserService::class.java).getUserInfo(conversation.peer_id, object : UserCallback {
            override fun onResult(user: IMUser?) {
                if (user?.uid == conversation.peer_id) {
                    binding.nameTv?.text = user?.name
                }
            }

        })
    }

    fun show(conversation: Conversation) {
        setRealData(conversation)

        // Cancelling first keeps only one pending hide. A banner updated 1.5 s after showing
        // therefore stays for a full two seconds from the update.
        removeCallbacks(hideTask)
        postDelayed(hideTask, 2000)
    }

    fun setData(conversation: Conversation) {
        isDismissed = false
        // Only setData animates in; show assumes the banner is already in place.
        animate().translationY(100f).setDuration(200).setInterpolator(LinearInterpolator()).start()

        setRealData(conversation)

        removeCallbacks(hideTask)
        postDelayed(hideTask, 2000)
    }

}
