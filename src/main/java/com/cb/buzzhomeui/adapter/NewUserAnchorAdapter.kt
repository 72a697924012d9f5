/*
 * Binds SayHiBean rows that show a nickname and an avatar loaded through Glide, using a shape
 * drawable as both placeholder and error image. The layout comes from getLayoutId, and item clicks
 * are passed to the listener held by BaseRVAdapter.
 */
package com.cb.buzzhomeui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzhomeui.R
import com.net.httpworker.entity.SayHiBean

import image.ImageLoader

import com.bumptech.glide.request.RequestOptions as ImageRequestOptions

/**
 * 新用户主播列表适配器
 */
class NewUserAnchorAdapter(context: Context) : BaseRVAdapter<SayHiBean>(context) {

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val bean = mList[position]
        tvName.text = bean.nickname
        val context: Context? = mContext
        val avatar = bean.avatar
        val shapePlaceholder = R.drawable.shape_placeholder
        // The shared static ImageLoader.options is reassigned on every bind, so a setting left by
        // another adapter is not applied to avatars.
        ImageLoader.options = ImageRequestOptions.placeholderOf(shapePlaceholder).error(shapePlaceholder)
        // A null context or view skips the load; a failing load is printed and the name stays
        // bound.
        if (context != null && ivAvatar != null) {
            try {
                if (ImageLoader.options == null) {
                    Glide.with(context).load(avatar).into(ivAvatar)
                } else {
                    val builder: RequestBuilder<Drawable> = Glide.with(context).load(avatar)
                    builder.apply(ImageLoader.options!!).into(ivAvatar)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onItemViewClick(position: Int, bean: SayHiBean) {
        // mListener is held by the base class; when it is null the click is ignored.
        mListener?.onItemClick(position, bean)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_new_user_anchor_list
    }
}
