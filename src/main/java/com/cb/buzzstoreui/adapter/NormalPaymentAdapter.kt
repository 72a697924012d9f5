/*
 * Lists payment methods in item_normal_payment rows, with one selection tracked by position.
 * onItemViewClick stores the clicked position, rebinds the whole list and then notifies the
 * listener. onBindItemView compares each row with that position to choose the selected or default
 * check icon.
 */
package com.cb.buzzstoreui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzstoreui.R
import com.net.httpworker.entity.Payment
import image.ImageLoader
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions

/**
 * 支付列表
 */
open class NormalPaymentAdapter(context: Context) : BaseRVAdapter<Payment>(context) {

    override fun getLayoutId(i: Int): Int {
        return R.layout.item_normal_payment
    }

    /**
     * Starts at 0, so the first method shows as selected before any click. Nothing in this class
     * resets it when the list changes.
     */
    private var clickPosition = 0

    override fun onBindItemView(holder: SuperViewHolder, i: Int) {
        val iv_payment_icon = holder.getView<ImageView>(R.id.iv_payment_icon)
        val iv_checked = holder.getView<ImageView>(R.id.iv_checked)
        val payment_name_tv = holder.getView<TextView>(R.id.payment_name_tv)
        val item = mList[i]
        ImageLoader.requestOptions =
            ImageRequestOptions.placeholderOf(R.drawable.shape_placeholder)
                .error(R.drawable.shape_placeholder)
        if (mContext != null && iv_payment_icon != null) try {
            if (ImageLoader.requestOptions == null) {
                Glide.with(mContext).load(item.icon).into(iv_payment_icon)
            } else {
                Glide.with(mContext).load(item.icon).apply(ImageLoader.requestOptions!!)
                    .into(iv_payment_icon)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        payment_name_tv.text = item.name
        // Both icons are set explicitly so that a recycled row drops a stale check mark.
        if (clickPosition == i) {
            iv_checked.setBackgroundResource(R.drawable.ic_check_small_sel)
        } else {
            iv_checked.setBackgroundResource(R.drawable.ic_check_small_def)
        }
    }

    override fun onItemViewClick(i: Int, item: Payment) {
        clickPosition = i
        // A full rebind is needed because the previous selection could be any row.
        notifyDataSetChanged()
        if (mListener != null) mListener.onItemClick(i, item)
    }
}
