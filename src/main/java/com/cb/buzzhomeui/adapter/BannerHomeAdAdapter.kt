/*
 * Banner adapter that shows each AdsBean's wide_pic in an ImageTitleHolder3 inflated from
 * banner_ad_item_layout. Binding loads the picture with Glide, using placeholder and error
 * drawables set on the shared ImageLoader.options, and gives the banner row a click handler that
 * does nothing.
 */
package com.cb.buzzhomeui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.buzzhomeui.R
import com.net.httpworker.entity.AdsBean
import com.youth.banner.adapter.BannerAdapter
import image.ImageLoader
import options.ImageRequestOptions

class BannerHomeAdAdapter(mDatas: List<AdsBean>?, val mContext: Context) :
    BannerAdapter<AdsBean, ImageTitleHolder3>(mDatas) {

    override fun onBindView(
        holder: ImageTitleHolder3?,
        data: AdsBean?,
        position: Int,
        size: Int
    ) {
        // A null holder, binding or view leaves the image unloaded, and a load exception is
        // printed instead of thrown.
        val imagePath = data?.wide_pic
        val topImg = holder?.viewBinding?.topPic
        // ImageLoader.options is a shared property and is reassigned on every bind before the
        // request applies it.
        ImageLoader.options = ImageRequestOptions.placeholderOf(R.drawable.shape_placeholder)
            .error(R.drawable.shape_placeholder)
        if (topImg != null) {
            try {
                if (ImageLoader.options == null) {
                    Glide.with(mContext).load(imagePath).into(topImg)
                } else {
                    val builder: RequestBuilder<Drawable> = Glide.with(mContext).load(imagePath)
                    builder.apply(ImageLoader.options!!).into(topImg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 点击不做处理
        holder?.viewBinding?.llBanner?.setOnClickListener { }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageTitleHolder3 {
        // attachToRoot is false because the banner's RecyclerView attaches the row itself.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.banner_ad_item_layout, parent, false)
        return ImageTitleHolder3(view)
    }


}
