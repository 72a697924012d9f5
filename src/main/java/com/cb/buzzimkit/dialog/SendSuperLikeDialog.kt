/*
 * Shows a centred prompt to send a gift, with the gift's icon and title, the sender's avatar and a
 * pulsing animation. parseBundle stores the arguments in fields that initView later reads, so it
 * must run before the views are filled. initView starts an endless animator, ties it to window
 * attachment, fires onShow and fills the views. Send and close both stop the animator, call their
 * own callback and dismiss.
 */
package com.cb.buzzimkit.dialog

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.base.dialog.BaseCenterDialog
import com.cb.buzzimkit.R
import com.cb.buzzimkit.databinding.DialogSendSuperLikeBinding
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.UserService
import image.ImageLoader

class SendSuperLikeDialog : BaseCenterDialog() {

    private var senderId = ""
    private var giftId = ""
    private var giftTitle = ""
    private var giftIcon = ""
    private var isSuperGift = false
    private lateinit var binding: DialogSendSuperLikeBinding

    /**
     * These are called on send, on close and during view setup, and any of them may be left null.
     */
    var onSend: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null
    var onShow: (() -> Unit)? = null

    private fun onSendClick(animator: ValueAnimator) {
        animator.cancel()
        onSend?.invoke()
        dismissDialog()
    }

    private fun onCloseClick(animator: ValueAnimator) {
        animator.cancel()
        onClose?.invoke()
        dismissDialog()
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        // Scale follows the animated value between 0.8 and 1, and alpha is 1 minus the fraction,
        // floored at 0.2. For example, fraction 0.5 gives scale 0.9 and alpha 0.5, while fraction
        // 0.9 gives alpha 0.1, which is raised to 0.2.
        val animatedValue = animation.animatedValue as Float
        val alpha = 1 - animation.animatedFraction
        val finalAlpha = alpha.coerceAtLeast(0.2f)
        binding.animView.scaleX = animatedValue
        binding.animView.scaleY = animatedValue
        binding.animView.alpha = finalAlpha
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogSendSuperLikeBinding.inflate(inflater)
        return binding.root
    }

    override fun initView(view: View?) {
        // Each pass takes 500 ms, and reversing forever makes the view pulse back and forth
        // between 0.8 and 1.
        val animator = ValueAnimator.ofFloat(0.8f, 1f)
        animator.addUpdateListener { onAnimationUpdate(it) }
        animator.setDuration(500)
        animator.repeatMode = ValueAnimator.REVERSE
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()
        // Detaching cancels the endless animator. Cancel clears isStarted, so a later reattach
        // starts it again, and the check avoids restarting one that is already running.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!animator.isStarted) animator.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                animator.cancel()
            }
        })

        // Fires before the texts and images below are set.
        onShow?.invoke()

        // Only the description text depends on isSuperGift, which is false when the bundle does
        // not set it.
        if (isSuperGift) {
            binding.tvSuperLikeDesc.text = getString(R.string.i_want_a_favorite_gift)
        } else {
            binding.tvSuperLikeDesc.text = getString(R.string.str_upgrade_with_gift)
        }
        ImageLoader.load(requireContext(), giftIcon, binding.ivSuperLikeIcon)
        binding.tvSuperLikeTitle.text = giftTitle

        val userService = IMCore.instance.getService(UserService::class.java)
        // The user is looked up by senderId in the IM user service, and a missing user gives a
        // null avatar, so the placeholder shape is shown.
        val userInfo = userService.getUser(senderId)
        ImageLoader.loadWithPlaceholder(
            requireContext(), userInfo?.avatar, binding.rivAvatar,
            R.drawable.shape_placeholder
        )

        // Both buttons stop the pulse before their callback runs, so no animation frames reach the
        // views after dismissal.
        binding.ivClose.setOnClickListener { onCloseClick(animator) }
        binding.btnSend.setOnClickListener { onSendClick(animator) }
    }

    override fun initData() {
    }

    override fun parseBundle(bundle: Bundle?) {
        // A null bundle or missing keys fall back to empty strings and false rather than failing.
        senderId = bundle?.getString("sender_id") ?: ""
        giftId = bundle?.getString("gift_id") ?: ""
        giftTitle = bundle?.getString("gift_title") ?: ""
        giftIcon = bundle?.getString("gift_icon") ?: ""
        isSuperGift = bundle?.getBoolean("is_super_gift") ?: false
    }

}
