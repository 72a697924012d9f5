/*
 * Holds a BannerVipMenuBinding bound once to the page view, so BannerItemAdapter reaches its views
 * directly.
 */
package com.cb.buzzstoreui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cb.buzzstoreui.databinding.BannerVipMenuBinding

// holder
class ImageTitleHolder2 : RecyclerView.ViewHolder {
    val viewBinding: BannerVipMenuBinding

    constructor(view: View) : super(view){
         viewBinding = BannerVipMenuBinding.bind(view)
    }
}
