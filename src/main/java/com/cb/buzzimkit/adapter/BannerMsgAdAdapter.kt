/*
 * Banner adapter for ad items. onCreateHolder inflates banner_ad_item_layout, and onBindView loads
 * each ad's wide_pic into the holder's image with Glide. updateList swaps the data, but only for a
 * non-null, non-empty list.
 */
package com.cb.buzzimkit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.cb.buzzimkit.R
import com.net.httpworker.entity.AdsBean
import com.youth.banner.adapter.BannerAdapter
import image.ImageLoader

class BannerMsgAdAdapter(mDatas: List<AdsBean>?, val mContext: Context) :
    BannerAdapter<AdsBean, ImageTitleHolder3>(mDatas) {

    /**
     * A null or empty list is ignored, so the ads already shown stay on screen.
     */
    fun updateList(datas: List<AdsBean>?) {
        datas?.let {
            if (it.isNotEmpty()) {
                mDatas = datas
                // The new list may be longer or shorter, so every page is rebuilt.
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindView(holder: ImageTitleHolder3?, data: AdsBean?, position: Int, size: Int) {
        //图片加载自己实现
        val ivCover = data?.wide_pic
        val view = holder?.viewBinding?.topPic
        ImageLoader.options = null
        if (mContext != null && view != null) {
            // A Glide failure is logged and binding continues, so the click listener below is
            // still set.
            try {
                if (ImageLoader.options == null) {
                    Glide.with(mContext)
                        .load(ivCover)
                        .into(view)
                } else {
                    Glide.with(mContext)
                        .load(ivCover).apply(ImageLoader.options!!).into(view)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        holder?.viewBinding?.let {
            // llBanner may be absent from the binding, in which case no listener is set.
            it.llBanner?.let { llbanner ->
                // Banner clicks are consumed without further action
                llbanner.setOnClickListener { }
            }

        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageTitleHolder3 {
        // attachToRoot is false, so the view is sized by parent but added by the banner's
        // RecyclerView.
        return ImageTitleHolder3(LayoutInflater.from(mContext).inflate(R.layout.banner_ad_item_layout, parent, false))
    }

}
