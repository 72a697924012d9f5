/*
 * Shows a chat card count passed in the card_num extra over a looping pulse animation, with a send
 * button that opens the pay-insufficient dialog from the store service.
 */
package com.cb.buzzmineui.activity

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import com.cb.base.basics.BaseActivity
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.buzzmineui.R
import com.cb.buzzmineui.databinding.ActivityChatCardBinding
import com.cb.router.provider.StoreServiceProvider
import com.gyf.immersionbar.ImmersionBar
import mvp.BaseView

class ChatCardActivity :
    BaseActivity<BaseNoUIPresenter, BaseView>() {
    private var binding: ActivityChatCardBinding? = null
    /**
     * Created lazily on first use in initView and cancelled in onDestroy, since otherwise it
     * repeats forever.
     */
    private val valueAnim: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0.8F, 1F)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_chat_card
    }

    override fun initViewBinding(root: View?) {
        // binding stays null when root is null, which is why every later view access uses safe
        // calls.
        binding = root?.let { ActivityChatCardBinding.bind(it) }
    }

    override fun initData() {
    }

    override fun setImmersionStatusBar() {
        ImmersionBar.with(this).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val cardNum = intent.getStringExtra("card_num")
        binding?.tvChatCardNum?.text = cardNum

        valueAnim.addUpdateListener {
            val scaleValue = it.animatedValue as Float
            val alphaValue = 1 - it.animatedFraction
            // Alpha fades as the fraction rises but never drops below 0.2: at fraction 0.5 the
            // scale is 0.9 and alpha is 0.5, while at 0.9 alpha would be 0.1 and is held at 0.2.
            val finalA = if (alphaValue < 0.2F) 0.2F else alphaValue
            binding?.animView?.scaleX = scaleValue
            binding?.animView?.scaleY = scaleValue
            binding?.animView?.alpha = finalA
        }
        valueAnim.duration = 500  //设置单次动画时长
        valueAnim.repeatMode = ValueAnimator.REVERSE  //循环播放时候的模式
        valueAnim.repeatCount = ValueAnimator.INFINITE  //设置重复次数,无限即为 INFINITE，也可以设置固定值
        valueAnim.start()

        binding?.btnSend?.setOnClickListener {
            StoreServiceProvider.showPayInsufficientDialog(this, "8205")
        }
        binding?.ivBack?.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        valueAnim.cancel()
    }
}
