/*
 * Works like BannerItemAdapter but inflates banner_vip_menu_pop into an ImageTitleHolder3. It also
 * loads the entry's imageRes into topPic with Glide before filling the title, the introduction and
 * the background.
 */
package com.cb.buzzstoreui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.cb.buzzstoreui.R
import com.net.httpworker.entity.VipBannerDataBean
import com.youth.banner.adapter.BannerAdapter

// 适配器
class BannerItemAdapterPop(mDatas: List<VipBannerDataBean>?, context: Context) :
    BannerAdapter<VipBannerDataBean, ImageTitleHolder3>(mDatas) {

    final val mContext = context
    override fun onBindView(
        holder: ImageTitleHolder3?,
        data: VipBannerDataBean?,
        position: Int,
        size: Int
    ) {
        val imageRes = data?.imageRes
        val topPic = holder?.viewBinding?.topPic
        // The image load runs only when both the resource and the topPic view exist. imageRes
        // doubles as its own placeholder, and dontAnimate turns off Glide's transition. Any
        // exception is printed, and the text and background below are still bound.
        if (mContext != null && imageRes != null && topPic != null)
            try {
                Glide.with(mContext)
                    .load(imageRes)
                    .placeholder(imageRes)
                    .dontAnimate()
                    .into(topPic)
            } catch (e: java.lang.Exception) {
                e.printStackTrace();
            }
        holder?.viewBinding?.tvTitle?.text =
            data?.intTitle?.let { mContext.getString(it) }
        holder?.viewBinding?.tvIntroduction?.text =
            data?.mTag?.let { mContext.getString(it) }
        data?.imageResBg?.let {
            holder?.viewBinding?.llBanner?.setBackgroundResource(it)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageTitleHolder3 {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.banner_vip_menu_pop, parent, false)
        return ImageTitleHolder3(view)
    }

}
