package com.cb.base.dialog

import android.view.ViewGroup

/**
 * Dialog in the middle of the screen: 85% of the screen width unless the subclass gives another
 * rate, height wrapping its content.
 */
abstract class BaseCenterDialog : BaseNewDialog() {

    private var widthRate = 0.85f

    private var heightRate = ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()

    /** Sets the width rate for the next onStart (same values as [setDialogWidthRate]). */
    fun initWidthRate(rate: Float) {
        widthRate = rate
    }

    /** Sets the height for the next onStart (same values as [setDialogHeightRate]). */
    fun initHeightRate(rate: Float) {
        heightRate = rate
    }

    override fun setDialogWidthRate(): Float = widthRate

    override fun setDialogHeightRate(): Float = heightRate
}
