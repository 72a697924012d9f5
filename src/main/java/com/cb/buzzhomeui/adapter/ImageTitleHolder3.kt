/*
 * Holds a row view and binds BannerVipMenuPopBinding to it once, when the holder is created.
 */
package com.cb.buzzhomeui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cb.buzzhomeui.databinding.BannerVipMenuPopBinding

class ImageTitleHolder3(view: View) : RecyclerView.ViewHolder(view) {

    val viewBinding: BannerVipMenuPopBinding = BannerVipMenuPopBinding.bind(view)
}
