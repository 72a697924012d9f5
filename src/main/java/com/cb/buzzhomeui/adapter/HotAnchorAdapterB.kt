/*
 * Binds anchor rows for a second list layout with like, message, video-call and profile actions. A
 * like tap only forwards the row's current state to the registered OnLikeClickListener and changes
 * nothing itself. The caller then passes the result to updateLikeStatus, which edits the matching
 * beans and calls notifyItemChanged with the bean as payload. onBindViewHolder sees that payload
 * and refreshes just the like icon and count instead of rebinding the whole row. Video-call taps
 * fill payEventValue before starting a call, and row taps open the anchor profile.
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
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.AnchorBean
import com.net.httpworker.entity.payEventValue
import image.ImageLoader

/**
 * Description: B类广场多通主播适配器
 */
class HotAnchorAdapterB(context: Context) : BaseRVAdapter<AnchorBean>(context) {

    /**
     * Nullable; like taps do nothing while no listener is set.
     */
    private var listener: OnLikeClickListener? = null

    /**
     * 点赞接口
     */
    interface OnLikeClickListener {
        /**
         * The values are those before the tap, so the receiver decides whether to like or unlike
         * and with what count.
         */
        fun onLikeClick(
            userId: String,
            isLike: Boolean,
            likeNum: Int,
        )
    }

    /**
     * Passing null detaches the current listener.
     */
    fun setOnItemViewBtnClick(listener: OnLikeClickListener?) {
        this.listener = listener
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_anchor_b
    }

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {

        val userImg: ImageView? = holder?.getView(R.id.user_avatar_img) as ImageView?
        val nameTv: TextView? = holder?.getView(R.id.name_tv) as TextView?
        val countryImg: RoundedImageView? = holder?.getView(R.id.country_img) as RoundedImageView?
        val countryNameTv: TextView? = holder?.getView(R.id.county_name_tv) as TextView?
        val onlineStatus: ImageView? = holder?.getView(R.id.online_img) as ImageView?
        val likeBtn: ImageView? = holder?.getView(R.id.like_btn) as ImageView?
        val like_num_tv: TextView? = holder?.getView(R.id.like_num_tv) as TextView?
        val messageBtn: ImageView? = holder?.getView(R.id.message_btn) as ImageView?
        val videoCall: ImageView? = holder?.getView(R.id.video_call_btn) as ImageView?
        val userInfo = mList[position]

        ImageLoader.loadImageWithPlaceholder(mContext, userInfo.avatar, userImg,R.drawable.img_head)
        nameTv?.text = userInfo.nickname
        ImageLoader.loadImage(mContext, userInfo.country_icon, countryImg)
        // Falls back to the fixed text "India" when location or its country_name is null.
        countryNameTv?.text = userInfo.location?.country_name ?: "India"

        // Concatenating with "" passes a String, so setText never treats the number as a string
        // resource id.
        like_num_tv?.text = "" + userInfo.like_num

        if (userInfo.isLike_state) {
            likeBtn?.setImageResource(R.drawable.ic_like_red)
        } else {
            likeBtn?.setImageResource(R.drawable.ic_like_def)
        }

        //显示在线状态
        when (userInfo.online) {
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
            else -> {
                //off line
                onlineStatus?.setImageResource(R.drawable.ic_offline)
            }
        }


        //显示视频通话按钮
        if (userInfo.is_free == 1) {
            //免费通话
            videoCall?.setImageResource(R.drawable.icon_video_call_free)
        } else {
            //付费通话
            videoCall?.setImageResource(R.drawable.btn_like_videocall)
        }


        //点赞逻辑
        likeBtn?.setOnClickListener {
            // userInfo is the bean object itself, so the tap sends whatever updateLikeStatus last
            // wrote into it.
            listener?.onLikeClick(userInfo.id.toString(), userInfo.isLike_state, userInfo.like_num)
        }


        //开聊
        messageBtn?.setOnClickListener {
            // The chat route takes the id as a String named peerId, while the profile route takes
            // an Int anchorId.
            val userId = userInfo.id.toString()
            ARouter.getInstance()
                .build("/im/chat/activity")
                .withString("peerId",userId)
                .navigation()
            AnalyticsReporter.trackEvent("click_msg", mapOf("source_page" to "single_list_page","anchor_id" to userInfo.id.toString()))
        }

        // Same 1000 ms debounced call flow as the single list, tagged "single_list_page".
        videoCall?.clickWithDebounce(1000) {

            // Fills payEventValue before the call so it holds this row's anchor.
            setPaySource(userInfo)
            CallingServiceProvider.call("single_list_page", userInfo.id.toString())
        }


        //打开主播主页
        holder?.itemView?.setOnClickListener {
            val userId = userInfo.id
            ARouter.getInstance()
                .build("/home/anchor/activity")
                .withInt("anchorId", userId)
                .withString("source", "profile_index")
                .withBoolean("isFromChatting", false)
                .navigation()
        }
    }

    /**
     * 设置视频通话支付来源
     */
    private fun setPaySource(bean: AnchorBean) {
        // Same overwrite of the shared payEventValue, with the order_source "anchor_list_call_b".
        val event = payEventValue
        event.order_source = "anchor_list_call_b"
        event.anchor_id = "${bean.id}"
        event.anchor_type = "${bean.sub_item}"
        payEventValue = event
    }

    /**
     * Updates every row whose id string equals userId, so duplicate anchors all change. A null
     * userId matches no row, because each bean id string is non-null.
     */
    fun updateLikeStatus(userId: String?, like: Boolean, likeNum: Int ){
        mList.forEachIndexed{ index,bean->
          if(userId.equals(bean.id.toString())){
              bean.isLike_state = like
              bean.like_num = likeNum
              // Passing the bean as payload makes onBindViewHolder take its partial path instead
              // of a full rebind.
              notifyItemChanged(index,bean)
          }
        }
    }

    override fun onBindViewHolder(holder: SuperViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind, such as a new row or a plain notify.
        if(payloads.isEmpty()){
            onBindItemView(holder, position)
        }else{
            // Only the first payload is read, and it must be an AnchorBean as updateLikeStatus
            // sends.
            val userInfo:AnchorBean = payloads[0] as AnchorBean
            val likeBtn: ImageView? = holder.getView(R.id.like_btn) as ImageView?
            val like_num_tv: TextView? = holder.getView(R.id.like_num_tv) as TextView?

            like_num_tv?.text = "" + userInfo.like_num

            if (userInfo.isLike_state) {
                likeBtn?.setImageResource(R.drawable.ic_like_red)
            } else {
                likeBtn?.setImageResource(R.drawable.ic_like_def)
            }
        }
    }

    companion object {
        /** A row's click, as onBindItemView sets it: opens the anchor's home page. */
        fun openAnchorProfile(bean: AnchorBean, view: android.view.View) {
            ARouter.getInstance()
                .build("/home/anchor/activity")
                .withInt("anchorId", bean.id)
                .withString("source", "profile_index")
                .withBoolean("isFromChatting", false)
                .navigation()
        }
    }
}
