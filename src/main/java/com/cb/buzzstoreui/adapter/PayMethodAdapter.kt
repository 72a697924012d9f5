/*
 * Binds each Payment to a row that shows its icon, loaded with Glide using a placeholder shape
 * while loading and on error, and a check mark on the selected row. The selected index is held in
 * clickPosition. setCheck changes it and rebinds every row. getSelectedItem reads the payment at
 * that index.
 */
package com.cb.buzzstoreui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.adapter.BaseQuickAdapter
import com.cb.base.adapter.BaseViewHolder
import com.cb.buzzstoreui.R
import com.library.common.ext.hide
import com.library.common.ext.show
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.Payment
import image.ImageLoader
import options.ImageRequestOptions

//选择支付方式适配器
class PayMethodAdapter : BaseQuickAdapter<Payment, BaseViewHolder>(R.layout.item_pay_method){
    //选择的下标
    private var clickPosition = 0

    /**
     * A full refresh is needed because both the newly selected row and the previously selected row
     * must rebind to move the check mark.
     */
    fun setCheck(position: Int) {
        clickPosition = position
        notifyDataSetChanged()
    }

    //获取选择的item
    fun getSelectedItem(): Payment {
        // clickPosition starts at 0, so without a setCheck call this returns the first payment.
        // With an empty list this index lookup throws.
        return data[clickPosition]
    }

    override fun convert(helper: BaseViewHolder?, item: Payment?) {
        if (helper != null) {
            val ivPayMethod = helper.getView<RoundedImageView>(R.id.ivPayMethod)
            val ivSelected = helper.getView<ImageView>(R.id.ivSelected)

            val context: Context? = mContext
            val icon = item?.icon
            val placeholder = R.drawable.shape_placeholder
            // Sets the shared ImageLoader.requestOptions so the placeholder is used both while
            // loading and on error. The load below reads these options back.
            ImageLoader.requestOptions = ImageRequestOptions.createOptions(placeholder)
                .error(placeholder)
            if (context != null && ivPayMethod != null) {
                try {
                    if (ImageLoader.requestOptions == null) {
                        Glide.with(context).load(icon).into(ivPayMethod)
                    } else {
                        val builder: RequestBuilder<Drawable> = Glide.with(context).load(icon)
                        builder.apply(ImageLoader.requestOptions!!).into(ivPayMethod)
                    }
                } catch (e: Exception) {
                    // A failed load is only printed, so the check mark below is still set for this
                    // row.
                    e.printStackTrace()
                }
            }

            // Only the row whose position equals clickPosition shows the mark, and every other row
            // hides it, so a rebind never leaves a stale check.
            if (helper.bindingAdapterPosition == clickPosition){
                ivSelected.show()
            }else{
                ivSelected.hide()
            }

        }
    }

}
