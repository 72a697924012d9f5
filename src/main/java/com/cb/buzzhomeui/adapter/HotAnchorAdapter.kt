/*
 * Binds anchor rows in a RecyclerView list: each row loads an avatar and a country image, picks a
 * level badge and an online-status icon, and shows a free or paid video-call button. Tapping the
 * call button first writes this list's source into the shared payEventValue and then starts a call
 * through CallingServiceProvider tagged "double_list_page", so the pay record is filled before the
 * call starts. Tapping the row opens the anchor profile through ARouter and reports a click event.
 */
package com.cb.buzzhomeui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzhomeui.R
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.CallingServiceProvider
import com.library.common.ext.clickWithDebounce
import com.net.httpworker.entity.AnchorBean
import com.net.httpworker.entity.payEventValue
import com.bumptech.glide.request.RequestOptions
import image.ImageLoader

/**
 * 多通播主适配器
 */
class HotAnchorAdapter(context: Context?) : BaseRVAdapter<AnchorBean>(context) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_hot_anchor
    }

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        // Indexes mList from BaseRVAdapter directly, so position must be inside the list.
        val userInfo = mList[position]
        // holder is nullable; when it is null every lookup yields null and the safe calls below
        // skip those views.
        val userImg: ImageView? = holder?.getView(R.id.iv_avatar) as ImageView?
        val videoCall: ImageView? = holder?.getView(R.id.iv_video_call) as ImageView?
        val onlineStatus: ImageView? = holder?.getView(R.id.iv_online_status) as ImageView?
        val iv_level: ImageView? = holder?.getView(R.id.iv_level) as ImageView?
        val nameTv: TextView? = holder?.getView(R.id.tv_name) as TextView?
        val iv_country: ImageView? = holder?.getView(R.id.iv_country) as ImageView?
        val options = RequestOptions.centerCropTransform().placeholder(R.drawable.img_head)
        //显示主播头像
        ImageLoader.loadImageWithOptions(mContext, userInfo.avatar, userImg, options)
        ImageLoader.loadImageWithPlaceholder(mContext, userInfo.country_icon, iv_country, R.drawable.shape_placeholder)
        // The badge is resolved by resource name at runtime; see getLevelImageRes for the
        // clamping.
        iv_level?.setImageResource(getLevelImageRes(userInfo.levels))
        nameTv?.text = userInfo.nickname

        //显示在线状态
        when (userInfo.online) {
            // Status codes: 1 is offline, 2 is busy and 3 is online. Any other value falls to the
            // offline icon.
            1 -> {
                //off line
                onlineStatus?.setImageResource(R.drawable.ic_offline)
            }
            2 -> {
                //busy
                onlineStatus?.setImageResource(R.drawable.ic_busy)
            }
            3 -> {
                //online
                onlineStatus?.setImageResource(R.drawable.ic_online)
            }
            else -> onlineStatus?.setImageResource(R.drawable.ic_offline)
        }
        //显示视频通话按钮
        if (userInfo.is_free == 1) {
            //免费通话
            videoCall?.setImageResource(R.drawable.icon_video_call_free)
        } else {
            //付费通话
            videoCall?.setImageResource(R.drawable.btn_like_videocall)
        }


        // The tap handler is attached on every bind with a 1000 ms debounce window.
        videoCall?.clickWithDebounce(1000) {
            // Runs before the call so payEventValue already holds this row's anchor when the call
            // starts.
            setPaySource(userInfo)
            CallingServiceProvider.call("double_list_page", userInfo.id.toString())
        }


    }

    /**
     * 设置视频通话支付来源
     */
    private fun setPaySource(bean: AnchorBean) {
        // Reads the shared payEventValue, overwrites three fields and assigns it back. The
        // order_source "anchor_list_call_a" tells these calls apart from "anchor_list_call_b" in
        // HotAnchorAdapterB.
        val event = payEventValue
        event.order_source = "anchor_list_call_a"
        event.anchor_id = "${bean.id}"
        event.anchor_type = "${bean.sub_item}"
        payEventValue = event
    }

    /**
     * Row click. This adapter passes isFromChatting true, while HotAnchorAdapterB passes false for
     * the same route.
     */
    override fun onItemViewClick(position: Int, bean: AnchorBean) {
        val userId = bean.id
        ARouter.getInstance()
            .build("/home/anchor/activity")
            .withInt("anchorId", userId)
            .withString("source", "profile_index")
            .withBoolean("isFromChatting", true)
            .navigation()

        // position_id is 1-based, so the first row (position 0) reports 1.
        AnalyticsReporter.trackEvent("click_anchor", mapOf("anchor_id" to bean.id, "position_id" to position + 1))

    }

    /**
     * 获取等级图片
     */
    private fun getLevelImageRes(level: Int?): Int {
        return try {
            // Builds the name ic_level_N with N clamped to 0..10. A null, zero or negative level
            // gives ic_level_0, 7 gives ic_level_7 and 15 gives ic_level_10. getIdentifier returns
            // 0 rather than throwing when the name is missing.
            mContext.resources.getIdentifier("ic_level_${when {
                level == null -> 0
                level >= 10 -> 10
                level > 0 -> level
                else -> 0
            }}", "drawable", mContext.packageName)
        } catch (e: Exception) {
            // Only an exception reaches this fallback to the level-0 drawable.
            e.printStackTrace()
            R.drawable.ic_level_0
        }
    }

}
