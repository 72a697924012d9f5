package com.cb.base.dialog

import android.view.ViewGroup

/**
 * Dialog in the middle of the screen: 85% of the screen width unless the subclass gives another
 * rate, height wrapping its content.
 */
abstract class BaseCenterDialog : BaseNewDialog() {

    override fun setDialogWidthRate(): Float = 0.85f

    override fun setDialogHeightRate(): Float = ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()
}
