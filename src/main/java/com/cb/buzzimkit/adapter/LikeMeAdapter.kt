/*
 * Shows the users who liked the current user. Position 0 is a header, and each AnchorBean gets one
 * content row after it, so a list index is the adapter position minus one. The screen supplies
 * isVip, totalCount and an optional LikeMeListener through setters. isVip decides whether avatars
 * load clear or blurred and which call icon shows. It also decides whether taps start a call or
 * open the anchor page, or instead report a pay request to the listener. Each image load stores
 * its options in the shared ImageLoader.options and reads them back at once.
 */
package com.cb.buzzimkit.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzimkit.R
import com.cb.buzzimkit.ui.LikeMeFragment
import com.cb.router.provider.CallingServiceProvider
import com.facebook.appevents.l_2
import com.library.common.ext.clickWithDebounce
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.AnchorBean
import com.net.httpworker.entity.payEventValue
import image.ImageLoader
import jp.wasabeef.glide.transformations.BlurTransformation
import options.ImageRequestOptions
import app.text.SpannableTextBuilder

open class LikeMeAdapter(context: Context) : BaseRVAdapter<AnchorBean>(context) {
    /**
     * Told when a non-VIP user taps a row or its call icon, so the screen can ask for payment.
     */
    fun interface LikeMeListener {
        fun onPayRequest(view: View, bean: AnchorBean)
    }

    /**
     * These three fields are changed only through the setters below, and none of the setters calls
     * a notify method, so a new value shows only when rows are bound again.
     */
    private var listener: LikeMeListener? = null
    private var isVip = false
    private var totalCount = 0
    override fun getLayoutId(viewType: Int): Int {
        // Only type 0 uses the header layout, and getItemViewType gives type 0 to position 0
        // alone.
        return if (viewType == TYPE_HEADER)
            R.layout.item_like_me_header
        else
            R.layout.item_like_visitor
    }
    @DrawableRes
    private fun getLevelImageRes(level: Int): Int {
        try {
            // Caps the level at 10: a level of 12 looks up "ic_level_10", a level of 3 looks up
            // "ic_level_3".
            val ml = Math.min(level, 10)
            return mContext.resources
                .getIdentifier("ic_level_$ml", "drawable", mContext.packageName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return R.drawable.ic_level_0
    }

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        // The header takes position 0, so adapter position 3 reads mList[2]; for the header
        // realPos is -1 and is not used.
        val realPos = position - 1
        when(holder.itemViewType) {
            TYPE_HEADER -> {
                val tvLikeNum = holder.getView<TextView>(R.id.tvLikeMeNum)
                val tvDesc = holder.getView<TextView>(R.id.tvLikeDesc)
                // highlighted count followed by the label
                val builder = SpannableTextBuilder(tvLikeNum)
                // The count is its own segment, colored and committed before the label is
                // appended; create() is called last, after both segments are added.
                builder.append(totalCount.toString())
                builder.foregroundColor = l_2.p(mContext, R.color.color_FE4D4D)
                builder.commitSegment()
                builder.type = 2
                builder.spaceSize = 3
                builder.spaceColor = 0
                builder.append(mContext.getString(R.string.str_likes))
                builder.create()
                // With no likes both header texts are hidden. Otherwise the count shows, and the
                // description shows only to non-VIP users.
                if(totalCount <= 0) {
                    tvDesc.visibility = View.GONE
                    tvLikeNum.visibility = View.GONE
                } else {
                    if(isVip)
                        tvDesc.visibility = View.GONE
                    else
                        tvDesc.visibility = View.VISIBLE
                    tvLikeNum.visibility = View.VISIBLE
                }
            }
            TYPE_CONTENT -> {
                val bean = mList.get(realPos)
                val ivAvatar = holder.getView<RoundedImageView>(R.id.iv_avatar)
                val iv_video_call = holder.getView<ImageView>(R.id.iv_video_call)

                val ivOnlineStatus = holder.getView<ImageView>(R.id.iv_online_status)
                val ivLevel = holder.getView<ImageView>(R.id.iv_level)
                val tvName = holder.getView<TextView>(R.id.tv_name)
                val iv_country = holder.getView<ImageView>(R.id.iv_country)

                // VIP users see the real avatar with the head placeholder and the plain call icon.
                if(isVip) {
                    val options = ImageRequestOptions.newOptions().placeholder(R.drawable.img_head)
                    // The options are put into the shared ImageLoader.options and read back with
                    // !! a few lines down, so the assignment and the load must stay together.
                    ImageLoader.options = options
                    if (mContext != null && ivAvatar != null) {
                        try {
                            if (options == null) {
                                Glide.with(mContext).load(bean.getAvatar()).into(ivAvatar)
                            } else {
                                val builder: RequestBuilder<Drawable> = Glide.with(mContext).load(bean.getAvatar())
                                builder.apply(ImageLoader.options!!).into(ivAvatar)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    iv_video_call.setImageResource(R.drawable.icon_chat_other_videocall)
                } else {
                    ImageRequestOptions.newOptions()
                    // blurred avatar for non-VIP users
                    val options = ImageRequestOptions.placeholderOf(R.drawable.img_head)
                        .transform(BlurTransformation(50, 1))
                    ImageLoader.options = options
                    if (mContext != null && ivAvatar != null) {
                        try {
                            if (options == null) {
                                Glide.with(mContext).load(bean.getAvatar()).into(ivAvatar)
                            } else {
                                val builder: RequestBuilder<Drawable> = Glide.with(mContext).load(bean.getAvatar())
                                builder.apply(ImageLoader.options!!).into(ivAvatar)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    iv_video_call.setImageResource(R.drawable.btn_like_videocall_alpha)
                }

                // The flag shows the same placeholder while loading and when the load fails.
                val countryOptions = ImageRequestOptions.placeholderOf(R.drawable.shape_placeholder)
                    .error(R.drawable.shape_placeholder)
                ImageLoader.options = countryOptions
                if (mContext != null && iv_country != null) {
                    try {
                        if (countryOptions == null) {
                            Glide.with(mContext).load(bean.getCountry_icon()).into(iv_country)
                        } else {
                            val builder: RequestBuilder<Drawable> = Glide.with(mContext).load(bean.getCountry_icon())
                            builder.apply(ImageLoader.options!!).into(iv_country)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ivLevel.setImageResource(getLevelImageRes(bean.getLevels()))
                tvName.text = bean.getNickname()
                // Same code mapping as the like list, but with the ic_online_* drawables.
                when (bean.getOnline()) {
                    1 -> ivOnlineStatus.setImageResource(R.drawable.ic_online_offline)
                    2 -> ivOnlineStatus.setImageResource(R.drawable.ic_online_busy)
                    3 -> ivOnlineStatus.setImageResource(R.drawable.ic_online_online)
                    else -> ivOnlineStatus.setImageResource(R.drawable.ic_online_offline)
                }
                // VIP taps start a call tagged "Like_list_call". Other taps record "click_like_me"
                // and pass the tapped view and bean to the listener.
                iv_video_call.clickWithDebounce(1000) {
                    if (isVip) {
                        setPaySource("Like_list_call", bean)
                        CallingServiceProvider.call("i_like_page", "" + bean.getId())
                    } else {
                        setPaySource("click_like_me", bean)
                        listener?.onPayRequest(it, bean)
                    }
                }

                // Replaces the row's click listener on every bind so it captures this row's bean.
                // Non-VIP row taps ask for payment without setting a pay source.
                holder.itemView.setOnClickListener {
                    if(isVip) {
                        val anchorId = bean.getId()
                        ARouterHelper.getInstance().build("/home/anchor/activity")
                            .withInt("anchorId", anchorId)
                            .withString("source", "like")
                            .withBoolean("isFromChatting", false)
                            .navigation()
                    } else {
                        listener?.onPayRequest(it, bean)
                    }
                }

            }
        }
    }

    /**
     * One extra row for the header, so an empty list still shows one row.
     */
    override fun getItemCount(): Int = mList.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_HEADER
        } else {
            TYPE_CONTENT
        }
    }

    fun setIsVip(isVip: Boolean) {
        this.isVip = isVip
    }

    fun setListener(listener: LikeMeListener?) {
        this.listener = listener
    }

    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

    /**
     * Same pay-source update as the like list, but the order source comes from the caller.
     */
    private fun setPaySource(source: String, bean: AnchorBean) {
        val  payEvent = payEventValue
        payEvent.order_source = source
        payEvent.anchor_id = "" + bean.getId()
        payEvent.anchor_type = "" + bean.getSub_item()
        payEventValue = payEvent
    }

    companion object {
        /**
         * View types returned by getItemViewType and checked in getLayoutId and onBindItemView.
         */
        const val TYPE_HEADER = 0
        const val TYPE_CONTENT = 1
    }
}
