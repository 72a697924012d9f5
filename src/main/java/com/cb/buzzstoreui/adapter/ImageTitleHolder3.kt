/*
 * Holds a BannerVipMenuPopBinding bound once to the page view, giving BannerItemAdapterPop direct
 * access to topPic, titles and background.
 */
package com.cb.buzzstoreui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cb.buzzstoreui.databinding.BannerVipMenuPopBinding

// holder
class ImageTitleHolder3 : RecyclerView.ViewHolder {
    val viewBinding: BannerVipMenuPopBinding

    constructor(view: View) : super(view){
         viewBinding = BannerVipMenuPopBinding.bind(view)
    }
}
