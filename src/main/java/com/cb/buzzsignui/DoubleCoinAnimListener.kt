/*
 * Animation listener that, once its animation ends, writes the dialog's doubleReward into the
 * double box's coin text.
 */
package com.cb.buzzsignui

import android.view.animation.Animation

class DoubleCoinAnimListener(private val dialog: DayBoxDialog): Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        dialog.doubleBinding?.coinNumTv?.text = "".plus(dialog.doubleReward)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
