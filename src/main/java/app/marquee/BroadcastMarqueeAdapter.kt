/*
 * Builds one inflated marquee item per broadcast entry, for a marquee that asks for views by
 * position and reads the total from getCount. The showAvatars flag picks the layout mode. With it
 * set, the user, gift and anchor images all load through ImageLoader. Without it, the anchor
 * avatar and "to" label are hidden, and only the user avatar loads through Glide. The shared text
 * colour resource applies to both text views.
 */
package app.marquee

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.library.common.ext.hide
import com.library.common.ext.show
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.BroadcastInfo
import com.ui.view.R
import image.ImageLoader
import marqueeview.ItemViewProvider

class BroadcastMarqueeAdapter(val showAvatars :Boolean, val dataList: MutableList<BroadcastInfo>) : ItemViewProvider {

    /**
     * Holds a colour resource id, not a colour value. It is resolved on each createView call, so a
     * change shows only in views created afterwards.
     */
    var textColor = R.color.white

    override fun createView(context: Context, position: Int, parent: ViewGroup): View {
        val inflater =  LayoutInflater.from(context)
        val convertView = inflater.inflate(R.layout.layout_broadcast_marquee, parent, false)
        // Throws if position is outside dataList, so callers must stay below getCount.
        val broadcastInfo = dataList[position]
        val marqueeDesc = convertView.findViewById<TextView>(R.id.marqueeDesc)!!
        val ivUserAvatar = convertView.findViewById<RoundedImageView>(R.id.rivUserAvatar)!!
        val ivGiftIcon = convertView.findViewById<ImageView>(R.id.ivGiftIcon)!!
        val tvTo = convertView.findViewById<TextView>(R.id.tvTo)!!
        val rivAnchorAvatar = convertView.findViewById<RoundedImageView>(R.id.rivAnchorAvatar)!!
        val linBroadcast = convertView.findViewById<LinearLayoutCompat>(R.id.rootView)!!
        marqueeDesc.setTextColor(ContextCompat.getColor(context,textColor))
        tvTo.setTextColor(ContextCompat.getColor(context,textColor))
        marqueeDesc.text = broadcastInfo.msg
        // Hiding the anchor avatar and label does not hide ivGiftIcon, which simply gets no image
        // in this branch.
        if (showAvatars){
            rivAnchorAvatar.show()
            tvTo.show()
            ImageLoader.loadImage(context, broadcastInfo.user_avatar, ivUserAvatar)
            ImageLoader.loadImage(context, broadcastInfo.gift_avatar, ivGiftIcon)
            ImageLoader.loadImageWithPlaceholder(context, broadcastInfo.anchor_avatar, rivAnchorAvatar, R.drawable.shape_placeholder)
        }else{
            rivAnchorAvatar.hide()
            tvTo.hide()
            val userAvatar = broadcastInfo.user_avatar
            // 不使用额外的请求参数加载用户头像
            ImageLoader.requestOptions = null
            if (context != null && ivUserAvatar != null) {
                try {
                    if (ImageLoader.requestOptions == null) {
                        Glide.with(context).load(userAvatar).into(ivUserAvatar)
                    } else {
                        val builder: RequestBuilder<Drawable> = Glide.with(context).load(userAvatar)
                        builder.apply(ImageLoader.requestOptions!!).into(ivUserAvatar)
                    }
                } catch (e: Exception) {
                    // Any exception from starting the Glide load is printed and swallowed, so the
                    // view is still returned without an avatar.
                    e.printStackTrace()
                }
            }
        }
        return convertView
    }

    override fun getCount(): Int {
        // The count always follows the current size of the same list that createView indexes.
        return dataList.size
    }
}
