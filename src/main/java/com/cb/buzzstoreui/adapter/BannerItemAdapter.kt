/*
 * Binds VIP banner entries into banner_vip_menu pages: onCreateHolder inflates the layout into an
 * ImageTitleHolder2, and onBindView fills its title, introduction and background from one
 * VipBannerDataBean, resolving title and tag as string resource ids through the stored context.
 */
package com.cb.buzzstoreui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cb.buzzstoreui.R
import com.net.httpworker.entity.VipBannerDataBean
import com.youth.banner.adapter.BannerAdapter

// 适配器
class BannerItemAdapter(mDatas: List<VipBannerDataBean>?, context: Context) :
    BannerAdapter<VipBannerDataBean, ImageTitleHolder2>(mDatas) {

    final val mContext = context
    override fun onBindView(
        holder: ImageTitleHolder2?,
        data: VipBannerDataBean?,
        position: Int,
        size: Int
    ) {
        // A null bean or id sets the text to null, which clears what a recycled page showed. The
        // background is set only when imageResBg is non-null, so a page without one keeps its
        // earlier background.
        holder?.viewBinding?.tvTitle?.text =
                data?.intTitle?.let { mContext.getString(it) }
        holder?.viewBinding?.tvIntroduction?.text =
                data?.mTag?.let { mContext.getString(it) }
        data?.imageResBg?.let {
            holder?.viewBinding?.llBanner?.setBackgroundResource(it)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageTitleHolder2 {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.banner_vip_menu, parent, false)
        return ImageTitleHolder2(view)
    }

}
