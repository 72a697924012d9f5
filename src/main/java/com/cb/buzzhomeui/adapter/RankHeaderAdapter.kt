/*
 * Renders the top three of a ranking as one header item. onBindItemView takes the whole list
 * stored at the position and passes entries 0–2 to setTop1, setTop2 and setTop3. Each of these
 * fills its slot's name, amount, level badge, avatar and click listeners, or hands the slot to
 * clearTop when its entry is missing. Each avatar load assigns the ImageLoader.requestOptions
 * property and then reads it back, so the three slots write that property one after another during
 * a bind. Clicks go to per-slot handlers that act only when rankType is 1: they open the anchor
 * page through ARouter and send an analytics event.
 */
package com.cb.buzzhomeui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.adapter.BaseVLayoutAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzhomeui.R
import com.cb.report.AnalyticsReporter
import com.library.common.ext.hide
import com.library.common.ext.show
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.RankData
import jp.wasabeef.glide.transformations.BlurTransformation
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.bumptech.glide.request.RequestOptions
import image.ImageLoader
import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper

/**
 * Binds the podium header of a ranking: one item holds the whole list and the first three entries
 * fill slots 1–3. When rankType is 1, the slots show anchor income and the add-friend icon, hide
 * the level badge, and clicks open the anchor page. Any other value shows total_price and the
 * level.
 */
class RankHeaderAdapter(context: Context, val rankType: Int) :
    BaseVLayoutAdapter<List<RankData>>(context) {
    /**
     * 安全地获取等级图片资源ID，处理null或超出范围的值
     * @param lvl 等级值，可能为null
     * @return 等级图片资源ID
     */
    private fun getLevelImageRes(lvl: Int?): Int {
        // 确保等级在0-10范围内，null或<=0时使用0
        val safeLevel = lvl?.let {
            // Worked values: level 15 gives ic_level_10, 7 gives ic_level_7, and -2 or null gives
            // ic_level_0 (null through the elvis fallback).
            if (it >= 10) 10 else if (it > 0) it else 0
        } ?: 0

        // getIdentifier looks the drawable up by name at runtime and returns 0 when no resource
        // matches rather than throwing, so the catch branch handles thrown exceptions only.
        return try {
            mContext.resources.getIdentifier(
                "ic_level_$safeLevel",
                "drawable",
                mContext.packageName
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback is the compiled reference to the level-0 badge, so a failed lookup
            // still yields a drawable id.
            R.drawable.ic_level_0
        }
    }

    /*
    * holder darw avatar, rank, level.
    * */
    private fun setTop1(holder: SuperViewHolder?, item: RankData?) {
        // Both sides of the return are Unit, so a null entry clears slot 1 and ends the bind for
        // that slot in one step.
        item ?: return clearTop(holder, R.id.avatar_img_1, R.id.name_tv_1, R.id.coin_num_tv_1, R.id.level_img_1, R.id.iv_add_friend_1)
        // Every view lookup goes through the nullable holder, so a null holder leaves all these
        // locals null and the view writes below do nothing.
        val avatarImg: RoundedImageView? = holder?.getView(R.id.avatar_img_1)
        val nameTv: android.widget.TextView? = holder?.getView(R.id.name_tv_1)
        val coinNumTv: android.widget.TextView? = holder?.getView(R.id.coin_num_tv_1)
        val levelImg: android.widget.ImageView? = holder?.getView(R.id.level_img_1)
        val addTv: android.widget.ImageView? = holder?.getView(R.id.iv_add_friend_1)
        nameTv?.text = item.nickname //姓名
        coinNumTv?.text = if (rankType == 1) {
            item.anchor_income  //主播收益
        } else {
            item.total_price
        }
        // 使用抽取的方法获取等级图片资源ID
        val resId = getLevelImageRes(item.user_levels)
        levelImg?.setImageResource(resId)
        levelImg?.visibility = if (rankType == 1) View.GONE else View.VISIBLE

        if (rankType == 1) {
            if (addTv != null) show(addTv)
            val context = mContext
            val url = item.avatar
            // The property is assigned and then read back at once below. The load therefore uses
            // whatever ImageLoader.requestOptions returns at that moment: the default avatar as
            // placeholder and error image.
            ImageLoader.requestOptions =
                RequestOptions.placeholderOf(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar)
            // No load starts without both a context and the avatar view. Glide.with can throw for
            // an unusable context such as a destroyed Activity, and the catch logs that instead of
            // failing the bind.
            if (context != null && avatarImg != null) {
                try {
                    val requestOptions = ImageLoader.requestOptions
                    if (requestOptions == null) {
                        Glide.with(context).load(url).into(avatarImg)
                    } else {
                        // Glide's into(view) replaces any earlier request on the same view, so a
                        // reused holder does not keep loading the previous entry's avatar.
                        val builder: RequestBuilder<Drawable> = Glide.with(context).load(url)
                        builder.apply(requestOptions).into(avatarImg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            levelImg?.visibility = View.GONE
        } else {
            if (addTv != null) hide(addTv)
            // Outside rankType 1 the avatar is blurred with radius 50 and a sampling factor of 3.
            // These options set a placeholder but, unlike the rankType 1 options, no error
            // drawable.
            val options: RequestOptions = RequestOptions.bitmapTransform(BlurTransformation(50, 3))
            options.placeholder(R.drawable.icon_default_avatar)
            val context = mContext
            val url = item.avatar
            ImageLoader.requestOptions = options
            if (context != null && avatarImg != null) {
                try {
                    val requestOptions = ImageLoader.requestOptions
                    if (requestOptions == null) {
                        Glide.with(context).load(url).into(avatarImg)
                    } else {
                        val builder: RequestBuilder<Drawable> = Glide.with(context).load(url)
                        builder.apply(requestOptions).into(avatarImg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            levelImg?.visibility = View.VISIBLE
        }

        // Listeners are rebound on every bind and capture this bind's item, so a click always
        // reports the entry currently shown. They are set for every rankType, but the handlers
        // return early unless rankType is 1.
        avatarImg?.setOnClickListener { openTop1Profile(item, it) }

        // The add icon is hidden for other rank types, yet it still gets a listener; addFriendTop1
        // does its own rankType check.
        addTv?.setOnClickListener { addFriendTop1(item, it) }
    }

    /**
     * Acts only for rankType 1 and a non-empty user_id made of digits; null, empty or non-numeric
     * ids do nothing. The view argument is not read.
     */
    private fun openTop1Profile(item: RankData, v: View) {
        if (rankType == 1) {
            item.user_id?.let { userId ->
                if (userId.isNotEmpty() && android.text.TextUtils.isDigitsOnly(userId)) {
                    // isDigitsOnly does not limit length, so a digit string beyond Int range, such
                    // as eleven digits, makes toInt throw NumberFormatException.
                    val anchorUserId = userId.toInt()
                    // The anchor page receives the numeric id under anchorId, "rank" as source and
                    // isFromChatting false. All six click handlers build this same route.
                    ARouterHelper.getInstance()
                        .build("/home/anchor/activity")
                        .withInt("anchorId", anchorUserId)
                        .withString("source", "rank")
                        .withBoolean("isFromChatting", false)
                        .navigation()
                    // The event carries the original string id and the podium position, which is 1
                    // here and 2 or 3 in the other slots' handlers.
                    AnalyticsReporter.trackEvent(
                        "view_rang_anchor_profile",
                        mutableMapOf<String, Any>("anchor_id" to userId, "rank" to 1)
                    )
                }
            }
        }
    }

    /**
     * Opens the same anchor page as the avatar click but records rank_page_add_friends instead of
     * a profile view. Like that handler, it acts only for rankType 1, where the icon is shown, and a
     * digits-only user_id.
     */
    private fun addFriendTop1(item: RankData, view: View) {
        if (rankType == 1) {
            item.user_id?.let { userId ->
                if (userId.isNotEmpty() && android.text.TextUtils.isDigitsOnly(userId)) {
                    val anchorId = userId.toInt()
                    ARouterHelper.getInstance()
                        .build("/home/anchor/activity")
                        .withInt("anchorId", anchorId)
                        .withString("source", "rank")
                        .withBoolean("isFromChatting", false)
                        .navigation()
                    // Unlike the profile event, the add-friend event carries only the id, so it
                    // does not tell which podium slot was tapped.
                    trackAddFriendsEvent(userId)
                }
            }
        }
    }

    /**
     * Same flow as setTop1, applied to the slot-2 view ids, with its own click handlers.
     */
    private fun setTop2(holder: SuperViewHolder?, item: RankData?) {
        item ?: return clearTop(holder, R.id.avatar_img_2, R.id.name_tv_2, R.id.coin_num_tv_2, R.id.level_img_2, R.id.iv_add_friend_2)
        val avatarImg: RoundedImageView? = holder?.getView(R.id.avatar_img_2)
        // rankImg holds the name_tv_2 TextView and receives the nickname, not an image.
        val rankImg: android.widget.TextView? = holder?.getView(R.id.name_tv_2)
        val coinNumTv: android.widget.TextView? = holder?.getView(R.id.coin_num_tv_2)
        val levelImg: android.widget.ImageView? = holder?.getView(R.id.level_img_2)
        val addTv: android.widget.ImageView? = holder?.getView(R.id.iv_add_friend_2)

        rankImg?.text = item.nickname //姓名
        coinNumTv?.text = if (rankType == 1) {
            item.anchor_income  //主播收益
        } else {
            item.total_price
        }
        // 使用抽取的方法获取等级图片资源ID
        val resId = getLevelImageRes(item.user_levels)
        levelImg?.setImageResource(resId)
        levelImg?.visibility = if (rankType == 1) View.GONE else View.VISIBLE

        if (rankType == 1) {
            if (addTv != null) show(addTv)
            val context = mContext
            val url = item.avatar
            ImageLoader.requestOptions =
                RequestOptions.placeholderOf(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar)
            if (context != null && avatarImg != null) {
                try {
                    val requestOptions = ImageLoader.requestOptions
                    if (requestOptions == null) {
                        Glide.with(context).load(url).into(avatarImg)
                    } else {
                        val builder: RequestBuilder<Drawable> = Glide.with(context).load(url)
                        builder.apply(requestOptions).into(avatarImg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            levelImg?.visibility = View.GONE
        } else {
            if (addTv != null) hide(addTv)
            val options: RequestOptions = RequestOptions.bitmapTransform(BlurTransformation(50, 3))
            options.placeholder(R.drawable.icon_default_avatar)
            val context = mContext
            val url = item.avatar
            ImageLoader.requestOptions = options
            if (context != null && avatarImg != null) {
                try {
                    val requestOptions = ImageLoader.requestOptions
                    if (requestOptions == null) {
                        Glide.with(context).load(url).into(avatarImg)
                    } else {
                        val builder: RequestBuilder<Drawable> = Glide.with(context).load(url)
                        builder.apply(requestOptions).into(avatarImg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            levelImg?.visibility = View.VISIBLE
        }

        avatarImg?.setOnClickListener { openTop2Profile(item, it) }

        addTv?.setOnClickListener { addFriendTop2(item, it) }
    }

    /**
     * Same checks and route as openTop1Profile, differing only in the rank value sent with the
     * event.
     */
    private fun openTop2Profile(item: RankData, v: View) {
        if (rankType == 1) {
            item.user_id?.let { userId ->
                if (userId.isNotEmpty() && android.text.TextUtils.isDigitsOnly(userId)) {
                    val anchorUserId = userId.toInt()
                    ARouterHelper.getInstance()
                        .build("/home/anchor/activity")
                        .withInt("anchorId", anchorUserId)
                        .withString("source", "rank")
                        .withBoolean("isFromChatting", false)
                        .navigation()
                    // Records podium position 2 for slot 2.
                    AnalyticsReporter.trackEvent(
                        "view_rang_anchor_profile",
                        mutableMapOf<String, Any>("anchor_id" to userId, "rank" to 2)
                    )
                }
            }
        }
    }

    /**
     * Same checks, route and event as addFriendTop1, bound to the slot-2 add icon.
     */
    private fun addFriendTop2(item: RankData, view: View) {
        if (rankType == 1) {
            item.user_id?.let { userId ->
                if (userId.isNotEmpty() && android.text.TextUtils.isDigitsOnly(userId)) {
                    val anchorId = userId.toInt()
                    ARouterHelper.getInstance()
                        .build("/home/anchor/activity")
                        .withInt("anchorId", anchorId)
                        .withString("source", "rank")
                        .withBoolean("isFromChatting", false)
                        .navigation()
                    trackAddFriendsEvent(userId)
                }
            }
        }
    }

    /**
     * Same flow as setTop1, applied to the slot-3 view ids.
     */
    private fun setTop3(holder: SuperViewHolder?, item: RankData?) {
        item ?: return clearTop(holder, R.id.avatar_img_3, R.id.name_tv_3, R.id.coin_num_tv_3, R.id.level_img_3, R.id.iv_add_friend_3)
        val avatarImg: RoundedImageView? = holder?.getView(R.id.avatar_img_3)
        // As in slot 2, rankImg is the name TextView for slot 3.
        val rankImg: android.widget.TextView? = holder?.getView(R.id.name_tv_3)
        val coinNumTv: android.widget.TextView? = holder?.getView(R.id.coin_num_tv_3)
        val levelImg: android.widget.ImageView? = holder?.getView(R.id.level_img_3)
        val addTv: android.widget.ImageView? = holder?.getView(R.id.iv_add_friend_3)


        rankImg?.text = item.nickname //姓名
        coinNumTv?.text = if (rankType == 1) {
            item.anchor_income  //主播收益
        } else {
            item.total_price
        }
        // 使用抽取的方法获取等级图片资源ID
        val resId = getLevelImageRes(item.user_levels)
        levelImg?.setImageResource(resId)
        levelImg?.visibility = if (rankType == 1) View.GONE else View.VISIBLE

        if (rankType == 1) {
            if (addTv != null) show(addTv)
            val context = mContext
            val url = item.avatar
            ImageLoader.requestOptions =
                RequestOptions.placeholderOf(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar)
            if (context != null && avatarImg != null) {
                try {
                    val requestOptions = ImageLoader.requestOptions
                    if (requestOptions == null) {
                        Glide.with(context).load(url).into(avatarImg)
                    } else {
                        val builder: RequestBuilder<Drawable> = Glide.with(context).load(url)
                        builder.apply(requestOptions).into(avatarImg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            levelImg?.visibility = View.GONE
        } else {
            if (addTv != null) hide(addTv)
            val options: RequestOptions = RequestOptions.bitmapTransform(BlurTransformation(50, 3))
            options.placeholder(R.drawable.icon_default_avatar)
            val context = mContext
            val url = item.avatar
            ImageLoader.requestOptions = options
            if (context != null && avatarImg != null) {
                try {
                    val requestOptions = ImageLoader.requestOptions
                    if (requestOptions == null) {
                        Glide.with(context).load(url).into(avatarImg)
                    } else {
                        val builder: RequestBuilder<Drawable> = Glide.with(context).load(url)
                        builder.apply(requestOptions).into(avatarImg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            levelImg?.visibility = View.VISIBLE
        }

        avatarImg?.setOnClickListener { openTop3Profile(item, it) }

        addTv?.setOnClickListener { addFriendTop3(item, it) }
    }

    /**
     * Slot-3 counterpart of openTop1Profile; only the reported rank differs.
     */
    private fun openTop3Profile(item: RankData, v: View) {
        if (rankType == 1) {
            item.user_id?.let { userId ->
                if (userId.isNotEmpty() && android.text.TextUtils.isDigitsOnly(userId)) {
                    val anchorId = userId.toInt()
                    ARouterHelper.getInstance()
                        .build("/home/anchor/activity")
                        .withInt("anchorId", anchorId)
                        .withString("source", "rank")
                        .withBoolean("isFromChatting", false)
                        .navigation()
                    // Records podium position 3 for slot 3.
                    AnalyticsReporter.trackEvent(
                        "view_rang_anchor_profile",
                        mutableMapOf<String, Any>("anchor_id" to userId, "rank" to 3)
                    )
                }
            }
        }
    }

    /**
     * Slot-3 counterpart of addFriendTop1, sharing the same add-friend event.
     */
    private fun addFriendTop3(item: RankData, view: View) {
        if (rankType == 1) {
            item.user_id?.let { userId ->
                if (userId.isNotEmpty() && android.text.TextUtils.isDigitsOnly(userId)) {
                    val anchorId = userId.toInt()
                    ARouterHelper.getInstance()
                        .build("/home/anchor/activity")
                        .withInt("anchorId", anchorId)
                        .withString("source", "rank")
                        .withBoolean("isFromChatting", false)
                        .navigation()
                    trackAddFriendsEvent(userId)
                }
            }
        }
    }

    /**
     * 埋点：添加好友事件
     * @param userId 用户ID
     */
    private fun trackAddFriendsEvent(userId: String) {
        // All three add-friend handlers share this event, and only the anchor id string is
        // attached.
        AnalyticsReporter.trackEvent(
            "rank_page_add_friends",
            mutableMapOf<String, Any>("anchor_id" to userId)
        )
    }

    /**
     * Resets one podium slot so that a recycled holder does not keep the previous list's entry.
     * The callers pass that slot's five view ids in the order avatar, name, amount, level, add
     * icon.
     */
    private fun clearTop(holder: SuperViewHolder?, avatarId: Int, nameId: Int, coinId: Int, levelId: Int, addId: Int) {
        val avatarImg: RoundedImageView? = holder?.getView(avatarId)
        val nameTv: android.widget.TextView? = holder?.getView(nameId)
        val coinNumTv: android.widget.TextView? = holder?.getView(coinId)
        val levelImg: android.widget.ImageView? = holder?.getView(levelId)
        val addTv: android.widget.ImageView? = holder?.getView(addId)
        val context = mContext
        // Clearing the Glide request first stops a pending load from drawing an old avatar into
        // the emptied slot once its result arrives.
        if (context != null && avatarImg != null) Glide.with(context).clear(avatarImg)
        avatarImg?.setImageDrawable(null)
        // Dropping both listeners keeps an emptied slot from navigating or reporting for a stale
        // entry.
        avatarImg?.setOnClickListener(null)
        nameTv?.text = ""
        coinNumTv?.text = ""
        // The level badge is hidden whatever the rankType; the next bind with an entry sets its
        // visibility again.
        levelImg?.visibility = View.GONE
        addTv?.setOnClickListener(null)
        if (addTv != null) hide(addTv)
    }

    /**
     * Every view type inflates the same podium layout, since the adapter shows only this header.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_rank_header
    }


    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        // Each item in mList is a whole ranking list, not a single entry. getOrNull below
        // tolerates short lists: with two entries, top3 is null and slot 3 is cleared, and an
        // empty list clears all three slots.
        val data = mList[position]

        val top1: RankData? = data.getOrNull(0)
        val top2: RankData? = data.getOrNull(1)
        val top3: RankData? = data.getOrNull(2)

        // A null entry makes its setTopN clear that slot's views before returning, so a reused
        // holder shows nothing there.
        setTop1(holder, top1)
        setTop2(holder, top2)
        setTop3(holder, top3)
    }

    /**
     * SingleLayoutHelper lays out a single item, which matches binding the entire podium into one
     * header view.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        val layoutHelper = SingleLayoutHelper()
        return layoutHelper
    }
}
