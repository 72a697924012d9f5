package com.cb.buzzhomeui.dialog

import android.view.View

/**
 * Stateless. Each AdDialog creates its own instance.
 */
class AdClickListener :View.OnClickListener{
    // taps on the ad image do nothing
    override fun onClick(v: View) {
    }

}
