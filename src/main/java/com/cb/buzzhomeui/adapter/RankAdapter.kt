/*
 * Binds RankData rows into the item_rank layout inside a vlayout linear section, with two display
 * modes chosen by rankType. When rankType is 1 the row shows a plain avatar, hides the level icon,
 * shows anchor_income and turns the country area into an add button. Any other value shows a
 * blurred avatar, the country flag and code, the level icon and total_price. Taps on the avatar
 * (mode 1 only) and on the country area open the anchor page through ARouter and report an
 * analytics event. The country-area tap goes through the companion handler, which calls back into
 * the adapter's private tracker.
 */
package com.cb.buzzhomeui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.adapter.BaseVLayoutAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzhomeui.R
import com.cb.report.AnalyticsReporter
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.RankData
import image.ImageLoader
import jp.wasabeef.glide.transformations.BlurTransformation
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions

/**
 * 榜单 收益榜/富豪榜  适配器
 */
class RankAdapter(context: Context, val rankType: Int) : BaseVLayoutAdapter<RankData>(context) {
    
    /**
     * 根据用户等级获取对应的图标资源ID
     */
    private fun getLevelImageRes(userLevel: Int?): Int {
        // Clamps the level to 0..10, with null counted as 0. For example, 12 maps to ic_level_10,
        // -3 to ic_level_0 and 5 to ic_level_5.
        val safeLevel = when {
            userLevel == null -> 0
            userLevel >= 10 -> 10
            userLevel <= 0 -> 0
            else -> userLevel
        }
        
        return try {
            // The drawable is found by name at runtime, so every ic_level_N from 0 to 10 must
            // exist in this package's resources.
            val drawableName = "ic_level_$safeLevel"
            mContext.resources.getIdentifier(drawableName, "drawable", mContext.packageName)
        } catch (e: Exception) {
            e.printStackTrace()
            R.drawable.ic_level_0 // 默认图标
        }
    }
    
    /**
     * 上报榜单页“添加好友”点击事件
     * @param anchorId 主播ID
     */
    private fun trackAddFriendsEvent(anchorId: String) {
        // The event carries a single property, the anchor id as a string.
        val properties = mutableMapOf<String, String>()
        properties["anchor_id"] = anchorId
        
        AnalyticsReporter.trackEvent(
            "rank_page_add_friends",
            properties
        )
    }

    /**
     * 绑定 item 上的 View
     *
     * @param holder   holder
     * @param position position
     */
    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        val avatarImg = holder?.getView<RoundedImageView>(R.id.avatar_img)
        val rankNumTv = holder?.getView<TextView>(R.id.rank_num_tv)
        val nameTv = holder?.getView<TextView>(R.id.name_tv)
        val iconImg = holder?.getView<ImageView>(R.id.level_img)
        val coinNumTv = holder?.getView<TextView>(R.id.coin_num_tv)
        val countryImg = holder?.getView<RoundedImageView>(R.id.country_img)
        val countryTv = holder?.getView<TextView>(R.id.country_tv)
        val llCountry = holder?.getView<LinearLayout>(R.id.ll_country)
        holder?.getView<View>(R.id.iv_online_status)
        // Indexes mList directly, so position must be within the list bounds.
        val data = mList[position]
        //头像
        if (rankType == 1) {
            val avatar = data.avatar
            // requestOptions is shared state on ImageLoader. Resetting it here means the plain
            // Glide load below runs, and the reset also stays in place for any later use of
            // ImageLoader.
            ImageLoader.requestOptions = null
            if (mContext != null && avatarImg != null) {
                try {
                    if (ImageLoader.requestOptions == null) {
                        Glide.with(mContext).load(avatar).into(avatarImg)
                    } else {
                        val builder: RequestBuilder<Drawable> = Glide.with(mContext).load(avatar)
                        builder.apply(ImageLoader.requestOptions!!).into(avatarImg)
                    }
                } catch (e: Exception) {
                    // A failed load is only printed, and the view keeps its current image.
                    e.printStackTrace()
                }
            }
            iconImg?.visibility = View.GONE
            //添加好友
            countryImg?.setOval(false)
            // In this mode the country views are reused as the add-friend button.
            countryImg?.setImageResource(R.drawable.ic_ranking_add)
            countryTv?.text = mContext.getString(R.string.str_add)
        } else {
            // Blurs the avatar with BlurTransformation (radius 50, sampling 3) before display.
            ImageLoader.loadWithOptions(mContext,data.avatar, avatarImg, ImageRequestOptions.bitmapTransform(BlurTransformation(50,3)))
            iconImg?.visibility = View.VISIBLE
            ImageLoader.load(mContext, data.country_img, countryImg)
            countryTv?.text = data.country_code
        }

        ///排行
        val rankNum = if (position + 4 > 9) (position + 4).toString() else "0${position + 4}"
        // The shown rank is position + 4, zero-padded to two digits: position 0 gives "04", 5
        // gives "09" and 6 gives "10". The same string is later sent as the analytics rank.
        rankNumTv?.text = rankNum

        //主播昵称
        nameTv?.text = data.nickname

        // Sets the level icon in both modes, even where the next line hides it.
        iconImg?.setImageResource(getLevelImageRes(data.user_levels)) //用户等级
        iconImg?.visibility = if (rankType == 1) View.GONE else View.VISIBLE
        //收益
        coinNumTv?.text = if (rankType == 1) data.anchor_income else data.total_price

        // A new listener is set on every bind and captures this row's data. A recycled view
        // therefore never acts on an earlier row's user.
        avatarImg?.setOnClickListener { // 点击头像进入到主播详情
            if (rankType == 1) {
                val userId = data.user_id
                if (!userId.isNullOrEmpty()) {
                    // Only all-digit ids reach parseInt. Other ids make the tap do nothing.
                    if (TextUtils.isDigitsOnly(userId)) {
                        val anchorId = Integer.parseInt(userId)
                        // 创建 Postcard
                        val postcard = ARouterHelper.getInstance().build("/home/anchor/activity")
                        postcard.withInt("anchorId", anchorId)
                            .withString("source", "rank")
                            .withBoolean("isFromChatting", false)
                            .navigation()
                        
                        // 上报查看榜单主播个人主页事件
                        val properties = mutableMapOf<String, String>()
                        properties["anchor_id"] = userId
                        // Sends the padded display string, for example "04", not the list
                        // position.
                        properties["rank"] = rankNum
                        
                        AnalyticsReporter.trackEvent(
                            "view_rang_anchor_profile",
                            properties
                        )
                    }
                }
            }

        }
        // Attached in both modes, but the handler only acts when rankType is 1.
        llCountry?.setOnClickListener { view ->
            handleAddFriendClick(this@RankAdapter, data, view)
        }


    }

    /**
     * 获取布局文件 id
     *
     * @param viewType viewType
     *
     * @return 布局文件 id
     */
    override fun getLayoutId(viewType: Int): Int {
        // Every view type uses the same item layout.
        return R.layout.item_rank
    }

    /**
     * item 布局
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        // Places all items in one vertical linear section with default helper settings.
        return LinearLayoutHelper()
    }



    companion object {
        @JvmStatic
        fun handleAddFriendClick(adapter: RankAdapter, data: RankData, view: View) {
            // Follows the same id checks and route as the avatar tap, but reports the add-friends
            // event instead of the profile-view event.
            if (adapter.rankType == 1) {
                val userId = data.user_id
                if (!userId.isNullOrEmpty()) {
                    if (TextUtils.isDigitsOnly(userId)) {
                        val anchorId = Integer.parseInt(userId)
                        // 创建 Postcard
                        val postcard = ARouterHelper.getInstance().build("/home/anchor/activity")
                        postcard.withInt("anchorId", anchorId)
                            .withString("source", "rank")
                            .withBoolean("isFromChatting", false)
                            .navigation()
                        // 上报添加好友事件
                        adapter.trackAddFriendsEvent(data.user_id)
                    }
                }
            }
        }
    }
}
