/*
 * Binds AnchorBean rows into a list item with avatar, country flag, level badge, nickname and
 * online status, and wires two taps per row. Tapping the call icon first writes the order source
 * and anchor fields into the shared payEventValue and then starts a call through
 * CallingServiceProvider. Tapping the row opens the anchor page through ARouter, tagged with
 * source "like". Level badges are found by drawable name at bind time.
 */
package com.cb.buzzimkit.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzimkit.R
import com.cb.router.provider.CallingServiceProvider
import com.library.common.ext.clickWithDebounce
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.AnchorBean
import com.net.httpworker.entity.payEventValue
import image.ImageLoader
import options.ImageRequestOptions

open class LikeAdapter(context: Context) : BaseRVAdapter<AnchorBean>(context) {
    @DrawableRes
    private fun getLevelImageRes(level: Int): Int {
        try {
            // Levels above 10 share one badge: level 14 gives min(14, 10) = 10 and looks up
            // "ic_level_10".
            val ml = Math.min(level, 10)
            return mContext.resources
                .getIdentifier("ic_level_$ml", "drawable", mContext.packageName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Fallback badge used when the name lookup throws.
        return R.drawable.ic_level_0
    }

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val bean = mList.get(position)
        val ivAvatar = holder.getView<RoundedImageView>(R.id.iv_avatar)
        val iv_video_call = holder.getView<ImageView>(R.id.iv_video_call)

        val ivOnlineStatus = holder.getView<ImageView>(R.id.iv_online_status)
        val ivLevel = holder.getView<ImageView>(R.id.iv_level)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val iv_country = holder.getView<ImageView>(R.id.iv_country)

        val options = ImageRequestOptions.newOptions().placeholder(R.drawable.img_head)
        ImageLoader.loadWithOptions(mContext, bean.getAvatar(), ivAvatar, options)

        ImageLoader.loadWithPlaceholder(
            mContext,
            bean.getCountry_icon(),
            iv_country,
            R.drawable.shape_placeholder
        )
        ivLevel.setImageResource(getLevelImageRes(bean.getLevels()))
        tvName.text = bean.getNickname()
        // Status codes: 2 is busy, 3 is online, and 1 or any other value shows offline.
        when (bean.getOnline()) {
            1 -> ivOnlineStatus.setImageResource(R.drawable.ic_offline)
            2 -> ivOnlineStatus.setImageResource(R.drawable.ic_busy)
            3 -> ivOnlineStatus.setImageResource(R.drawable.ic_online)
            else -> ivOnlineStatus.setImageResource(R.drawable.ic_offline)
        }
        // Debounced to one second so quick repeated taps start one call; the pay source is
        // recorded before the call starts.
        iv_video_call.clickWithDebounce(1000) {
            setPaySource(bean)
            CallingServiceProvider.call("i_like_page", "" + bean.getId())
        }


    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_like_visitor

    override fun onItemViewClick(position: Int, bean: AnchorBean?) {
        // Assumes the base adapter passes the clicked row's bean as non-null.
        val anchorId = bean!!.getId()
        ARouterHelper.getInstance().build("/home/anchor/activity")
            .withInt("anchorId", anchorId)
            .withString("source", "like")
            .withBoolean("isFromChatting", false)
            .navigation()

    }

    /**
     * Sets order source, anchor id and anchor type on payEventValue and assigns it back; the id
     * and sub_item are stored as strings.
     */
    private fun setPaySource(bean: AnchorBean) {
        var payEvent = payEventValue
        payEvent.order_source = "Like_list_call"
        payEvent.anchor_id = "" + bean.getId()
        payEvent.anchor_type = "" + bean.getSub_item()
        payEventValue = payEvent
    }

}
