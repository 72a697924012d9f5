/*
 * Lists card products with single selection kept in each Product's isChecked flag, not in the
 * adapter. setChecked clears every flag and sets one, getCheckedProduct reads it back, and convert
 * turns the flag into the selected state of the root layout.
 */
package com.cb.buzzstoreui.adapter

import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.cb.base.adapter.BaseQuickAdapter
import com.cb.base.adapter.BaseViewHolder
import com.cb.buzzstoreui.R
import com.net.httpworker.entity.Product

class CardProductAdapter : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_card_layout) {

    /**
     * Uses single, so it throws unless exactly one item is checked. Call setChecked first.
     */
    fun getCheckedProduct(): Product {
        return data.single { it.isChecked }
    }

    /**
     * 选中某个卡
     * @param position 选中的位置
     */
    fun setChecked(position: Int) {
        val product = data[position]
        data.forEach {
            it.isChecked = false
        }
        product.isChecked = true
        notifyItemChanged(position, 0)
        // Rebinds every row so that the previously checked card loses its selected look.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun convert(helper: BaseViewHolder?, item: Product?) {
        if (helper != null) {
            helper.setText(R.id.tvCardNum, item?.name)
            helper.setText(R.id.tvPrice, "${item?.display_unit}${item?.display_price}")
            if (!TextUtils.isEmpty(item?.discount)) {
                helper.setText(R.id.tvDiscount, item?.discount)
                helper.setVisible(R.id.tvDiscount, true)
            } else {
                helper.setVisible(R.id.tvDiscount, false)
            }
            helper.getView<ConstraintLayout>(R.id.cslRoot).isSelected = item?.isChecked == true
        }


    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
