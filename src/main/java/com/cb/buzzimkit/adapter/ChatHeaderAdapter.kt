/*
 * VLayout adapter that draws a chat header card for an anchor: avatar, country flag, nickname, age
 * badge, height and weight, and a tip that names the app. onCreateLayoutHelper returns a
 * SingleLayoutHelper, so the card is laid out as one block. getItemCount follows mList, and the
 * layout is always layout_chat_header.
 */
package com.cb.buzzimkit.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.cb.base.adapter.BaseVLayoutAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzimkit.R
import com.net.httpworker.entity.AnchorBean
import image.ImageLoader
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

class ChatHeaderAdapter(context: Context) : BaseVLayoutAdapter<AnchorBean>(context) {
    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        // With an empty list, nothing is bound, rather than indexing into mList.
        if (mList.size == 0) return
        val anchor = mList[position]
        val vavatar: ImageView = holder.getView(R.id.iv_peer_avatar)
        val vNickName: TextView = holder.getView(R.id.tv_peer_name)
        val vAge: TextView = holder.getView(R.id.tv_remote_age)
        val vHeightWeight: TextView = holder.getView(R.id.tv_height_weight)
        val vTips: TextView = holder.getView(R.id.tv_chat_tips_header)
        val vCountry: ImageView = holder.getView(R.id.iv_country)
        ImageLoader.loadWithPlaceholder(mContext,anchor.avatar,vavatar, R.drawable.shape_placeholder)
        ImageLoader.loadImage(mContext, anchor.country_icon, vCountry)
        vNickName.text = anchor.nickname
        vAge.setBackgroundResource(R.drawable.shape_age_bg)
        vAge.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.icon_chat_tag_girl, 0, 0, 0
        )

        // Only height is checked: height "165cm" and weight "48kg" show "165cm/48kg", and an empty
        // height shows the fixed "170cm/50kg".
        if (!TextUtils.isEmpty(anchor.height)) {
            vHeightWeight.text = String.format("%s/%s", anchor.height, anchor.weight)
        } else {
            vHeightWeight.text = String.format("%s/%s", "170cm", "50kg")
        }
        // Tapping the avatar opens the anchor page through AnchorClickListener, which skips the
        // office account and the current user.
        vavatar.setOnClickListener(AnchorClickListener(anchor))
        val appName = mContext.getString(R.string.app_name)
        // str_chat_header must contain one %s placeholder, which is filled with the app name.
        vTips.text = String.format(mContext.getString(R.string.str_chat_header), appName)
    }

    override fun getItemCount() = mList.size
    override fun getLayoutId(position: Int)= R.layout.layout_chat_header

    override fun onCreateLayoutHelper() = SingleLayoutHelper()
}
