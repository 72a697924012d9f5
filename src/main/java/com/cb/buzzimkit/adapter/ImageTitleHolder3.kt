/*
 * ViewHolder that binds BannerVipMenuPopBinding to its item view once at construction, so binders
 * reach child views through viewBinding.
 */
package com.cb.buzzimkit.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cb.buzzimkit.databinding.BannerVipMenuPopBinding

class ImageTitleHolder3(view: View) : RecyclerView.ViewHolder(view) {
    val viewBinding: BannerVipMenuPopBinding = BannerVipMenuPopBinding.bind(view)
}
