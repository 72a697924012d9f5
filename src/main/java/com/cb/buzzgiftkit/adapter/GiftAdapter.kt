/*
 * Binds a list of GiftsBean entries into gift tiles that show a name, a price and an image, and
 * keeps one tile marked as selected. Each bind sets the tile width from a width worked out once at
 * construction. Each bind also marks the tile whose position matches clickPosition as selected. A
 * click saves the position, rebinds every row so the old and new tiles both redraw, and then
 * notifies the single registered listener. The listener gets no position or bean.
 */
package com.cb.buzzgiftkit.adapter

import android.content.Context
import android.util.Log
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzgiftkit.R
import com.facebook.appevents.l_2
import com.net.httpworker.entity.GiftsBean
import image.ImageLoader
import options.ImageRequestOptions

class GiftAdapter(context: Context?) : BaseRVAdapter<GiftsBean>(context) {

    private var listener:GiftClickListener? = null

    /**
     * Starts at 0, so the first gift shows as selected before any click.
     */
    private var clickPosition = 0
    private val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * Worked out once from the display width when the adapter is built; later size changes don't
     * update it.
     */
    private val mWidth = windowManager.defaultDisplay.width - l_2.k(context, 16f)

    override fun getLayoutId(type: Int): Int = R.layout.item_gift_list


    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_gift)
        val name = holder.getView<TextView>(R.id.tv_gift_name)
        val price = holder.getView<TextView>(R.id.tv_gift_price)
        val bean = mList[position]
        name.text = bean.name
        price.text = bean.price.toString()
        Log.i("GiftAdapter","url="+bean.mid_pic)
        val context = mContext
        val midPic = bean.mid_pic
        // The options are written to the shared ImageLoader field on every bind, so this load uses
        // the default gift drawable as both placeholder and error image.
        ImageLoader.options = ImageRequestOptions.placeholder(R.drawable.icon_gift_default)
            .error(R.drawable.icon_gift_default)
        if (context != null && ivIcon != null) {
            try {
                if (ImageLoader.options == null) {
                    Glide.with(context).load(midPic).into(ivIcon)
                } else {
                    Glide.with(context)
                        .load(midPic).apply(ImageLoader.options!!)
                        .into(ivIcon)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val layoutParams = holder.itemView.layoutParams
        // Integer division, e.g. mWidth 1000 gives 1000 / 4 - 16 = 234 pixels per tile.
        layoutParams.width = mWidth / 4 - 16
        holder.itemView.layoutParams = layoutParams
        holder.itemView.isSelected = position == clickPosition
    }



    override fun onItemViewClick(position: Int, bean: GiftsBean) {
        clickPosition = position
        // All rows are rebound, not just the clicked one, so the previously selected tile loses
        // its selected state.
        notifyDataSetChanged()
        listener?.onGiftClick()
    }

    interface GiftClickListener{
        fun onGiftClick()
    }

    fun setOnItemClickListener(listener: GiftClickListener){
        this.listener = listener
    }
}
