/*
 * Shows a full-size, undimmed dialog that scrolls an anchor's programs in a marquee and animates a
 * guide image. initData gets a ProgramPresenter scoped to this dialog, attaches this view to it,
 * and requests the list for the anchorId from the arguments. The presenter answers through
 * onProgramList, which fills and starts the marquee. Tapping the marquee dismisses the dialog and
 * calls the ProgramBubbleClickCallback, while tapping the root only dismisses it. After 6000 ms
 * the guide image plays an exit animation, and the end of that animation closes the dialog. Of the
 * OrderView callbacks, only the two ad dialog requests have any effect.
 */
package com.cb.buzzprogramkit

import adapter.ProgramMarqueeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.cb.base.dialog.BaseCenterDialog
import com.cb.program.ProgramPresenter
import com.cb.router.provider.SignServiceProvider
import com.cb.router.service.program.ProgramBubbleClickCallback
import com.net.httpworker.entity.ProgramList
import com.ui.view.marquee.MarqueeView
import app.order.view.OrderView

class ProgramBubbleDialog: BaseCenterDialog(), OrderView {

    private var anchorId: String? = ""

    /**
     * Created through ViewModelProvider(this), so its lifetime is tied to this dialog rather than
     * to the host activity.
     */
    private var presenter: ProgramPresenter? = null

    private var programView: MarqueeView? = null
    private var ivGuideView: ImageView? = null

    /**
     * Set through setListener; if it is still null, a marquee tap only dismisses the dialog.
     */
    private var listener: ProgramBubbleClickCallback? = null

    override fun initData() {
        presenter = ViewModelProvider(this).get(ProgramPresenter::class.java)
        presenter?.onAttachView(this)
        presenter?.getProgramList(anchorId)
    }

    override fun initView(view: View?) {
        setDialogCancelable(true)
        initWidthRate(-1f)
        initHeightRate(-1f)
        programView = view?.findViewById(R.id.tvProgramView)
        ivGuideView = view?.findViewById(R.id.ivGuideView)
        view?.findViewById<ConstraintLayout>(R.id.cslRoot)?.setOnClickListener {
            dismissDialog()
        }

        showEnterAnim()

        // The dialog is dismissed before the listener runs, so the callback cannot rely on this
        // dialog still being shown.
        programView?.setOnClickListener {
            dismissDialog()
            listener?.onClick()
        }
        // The isAdded check skips the exit animation once the dialog is detached, because
        // requireContext inside showOutAnim would throw then.
        programView?.postDelayed({
            if (isAdded) showOutAnim()
        }, 6000)
    }

    private fun showEnterAnim(){
        val enterAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_enter_animation)
        // fillAfter keeps the image at its final enter scale instead of letting it snap back when
        // the animation ends.
        enterAnim.fillAfter = true
        ivGuideView?.startAnimation(enterAnim)
    }

    private fun showOutAnim(){
        val outAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_out_animation)
        outAnim.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Dismissal waits for the end of the animation so the guide image finishes
                // shrinking before the dialog closes.
                dismissDialog()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        outAnim.fillAfter = true
        ivGuideView?.startAnimation(outAnim)
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.dialog_bubble_program, container, false)
    }

    override fun parseBundle(bundle: Bundle?) {
        anchorId = bundle?.getString("anchorId")
    }

    override fun onStart() {
        super.onStart()
        // Setting dimAmount to 0 and assigning the attributes back to the window applies the
        // change, leaving the content behind the dialog undarkened.
        dialog?.window?.attributes?.apply {
            dimAmount = 0f
        }?.let {
            dialog?.window?.attributes = it
        }
    }

    fun setListener(listener: ProgramBubbleClickCallback){
        this.listener = listener
    }

    override fun onProgramList(list: List<ProgramList>?) {
        // A null list leaves the marquee empty, while an empty list still gets an adapter and a
        // call to startScroll.
        list?.let {
            val adapter = ProgramMarqueeAdapter(it)
            programView?.setAdapter(adapter)
            programView?.startScroll()
        }
    }

    override fun onPlaceOrderSuccess(anchorId: String, program: ProgramList) {
    }

    override fun onPlaceOrderFailure(error: String?) {
    }

    override fun showAdCard() {
    }

    override fun showCardCharge() {
    }

    override fun viewAdCoinDialog() {
        // context may be null once the dialog is detached, and it is passed on as it is.
        SignServiceProvider.showViewAdCoinDialog(context)
    }

    override fun viewAdVipDialog() {
        SignServiceProvider.showViewAdVipDialog(context)
    }

    override fun showWillingDiamond() {
    }

    override fun showWillingVip() {
    }

    override fun onNeedChargeCoin() {
    }

    override fun onNeedChargeVip() {
    }

    override fun showPayInsufficientDialog(code: String) {
    }

    override fun showFirstChargeVip() {
    }

    override fun showNewUserGift() {
    }

    companion object {
        /** The program bubble's handler, as initView sets it: dismisses, then tells the listener. */
        fun onBubbleClick(dialog: ProgramBubbleDialog, view: View) {
            dialog.dismissDialog()
            dialog.listener?.onClick()
        }
    }
}
