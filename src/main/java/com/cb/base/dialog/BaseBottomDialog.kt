package com.cb.base.dialog

import android.view.Gravity
import android.view.ViewGroup

/**
 * Dialog sheet at the bottom of the screen, full width, height wrapping its content.
 */
abstract class BaseBottomDialog : BaseNewDialog() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun setDialogWidthRate(): Float = ViewGroup.LayoutParams.MATCH_PARENT.toFloat()

    override fun setDialogHeightRate(): Float = ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()
}
