/*
 * Shows a full-size guide overlay that closes on any tap, or on its own after 5000 ms. The
 * isChatting flag read in parseBundle, false when absent, sets the guide image's margins for the
 * chat or call scene.
 */
package com.cb.buzzprogramkit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cb.base.dialog.BaseCenterDialog
import com.facebook.appevents.l_2

/**
 * 节目单引导
 */
class ProgramGuideDialog: BaseCenterDialog()  {

    private var isChatting: Boolean = false

    override fun initView(view: View?) {
        initWidthRate(-1f)
        initHeightRate(-1f)

        view?.findViewById<ImageView>(R.id.guide_view)?.layoutParams?.apply {
            // The cast requires guide_view's parent to be a ConstraintLayout. Chat uses an end
            // margin of 4 and no bottom margin, and call uses 50 and 10; each value is passed
            // through l_2.k with the context.
            this as ConstraintLayout.LayoutParams
            if (isChatting) {
                marginEnd = l_2.k(context, 4f)
                bottomMargin = 0
            } else {
                marginEnd = l_2.k(context, 50f)
                bottomMargin = l_2.k(context, 10f)
            }
        }

        view?.setOnClickListener {
            dismissDialog()
        }
        // This timer and a tap can both call dismissDialog, so closing has to tolerate being
        // called after the dialog is already closing.
        view?.postDelayed({
            dismissDialog()
        }, 5000)
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.dialog_guide_program, container, false)
    }

    override fun initData() {

    }

    override fun parseBundle(bundle: Bundle?) {
        isChatting = bundle?.getBoolean("isChatting") ?: false
    }
}
