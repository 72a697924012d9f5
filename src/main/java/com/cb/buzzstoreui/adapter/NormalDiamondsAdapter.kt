/*
 * Binds diamond Products into item_diamonds_list rows, with BaseRVAdapter supplying mList,
 * mContext and mListener. Each bind loads the cover with Glide and fills the name, price and bonus
 * text. It hides empty discount and bonus labels and switches colors and selected states when the
 * product is flagged isWillingProduct. Clicks go straight to the listener, and the adapter keeps
 * no selection of its own.
 */
package com.cb.buzzstoreui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzstoreui.R
import com.net.httpworker.entity.Product
import image.ImageLoader
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions

/**
 * 钻石商品列表Adapter
 */
open class NormalDiamondsAdapter(context: Context) : BaseRVAdapter<Product>(context) {

    override fun getLayoutId(i: Int): Int {
        return R.layout.item_diamonds_list
    }

    override fun onBindItemView(holder: SuperViewHolder, i: Int) {
        val imageView = holder.getView<ImageView>(R.id.product_img)
        val productNameTv: TextView = holder.getView<TextView>(R.id.product_name_tv)
        val priceTv: TextView = holder.getView<TextView>(R.id.price_tv)
        val giveProductTv: TextView = holder.getView<TextView>(R.id.give_product_tv)

        //折扣
        val discountTv: TextView = holder.getView<TextView>(R.id.discount_tv)
        val topBg = holder.getView<ImageView>(R.id.iv_top_bg)

        val item = mList[i]
        // Reassigns ImageLoader's requestOptions on every bind, so the load below shows
        // shape_placeholder while loading and on error.
        ImageLoader.requestOptions =
            ImageRequestOptions.placeholderOf(R.drawable.shape_placeholder).error(R.drawable.shape_placeholder)
        // A failed load is printed, and the rest of the row still binds.
        if (mContext != null && imageView != null) try {
            if (ImageLoader.requestOptions == null) {
                Glide.with(mContext).load(item.cover).into(imageView!!)
            } else {
                Glide.with(mContext).load(item.cover).apply(ImageLoader.requestOptions!!)
                    .into(imageView!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        productNameTv.text = item.name
        // Gives the unit and then the amount with no separator: unit "$" and price "4.99" give
        // "$4.99".
        priceTv.text = String.format("%s%s", item.display_unit, item.display_price)
        giveProductTv.text = item.bonus_describe
        if (TextUtils.isEmpty(item.discount)) {
            // INVISIBLE rather than GONE keeps the label's space, so rows line up whether or not
            // they have a discount.
            discountTv.visibility = View.INVISIBLE
        } else {
            discountTv.visibility = View.VISIBLE
            discountTv.text = item.discount
        }
        if (TextUtils.isEmpty(item.bonus_describe)) {
            giveProductTv.visibility = View.INVISIBLE
        } else {
            giveProductTv.visibility = View.VISIBLE
            giveProductTv.text = item.bonus_describe
        }
        // Both branches set every selected state and color, because a recycled row may still carry
        // the other branch's look.
        if (item.isWillingProduct) {
            discountTv.isSelected = true
            discountTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFAE1))
            productNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FE4D4D))
            topBg.isSelected = true
        } else {
            discountTv.isSelected = false
            discountTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_6))
            productNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_3))
            topBg.isSelected = false
        }
    }

    override fun onItemViewClick(i: Int, item: Product) {
        if (mListener != null) mListener.onItemClick(i, item)
    }
}
