/*
 * Lists VIP recharge Products in item_vip_purchase rows, with one selected package at selectPos.
 * Binding fills the name, price and bonus, hides empty bonus and discount labels, and styles the
 * row as selected or not. A click on the product layout moves selectPos, rebinds every row and
 * reports an analytics event. selectProduct and setSelectPos let callers read and preset the
 * choice.
 */
package com.cb.buzzstoreui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import analytics.EventParams
import analytics.EventReporter
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzstoreui.R
import com.net.httpworker.entity.Product

/**
 * 充值列表adapter

 */
class NormalVipAdapter(context: Context) : BaseRVAdapter<Product>(context) {
    /**
     * Defaults to 0, so the first package is selected until a click or setSelectPos picks another.
     */
    private var selectPos = 0
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_vip_purchase
    }

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        val productLayout = holder?.getView<ConstraintLayout>(R.id.product_layout)
        val productNameTv = holder?.getView<TextView>(R.id.product_name_tv)
        val coinImg = holder?.getView<ImageView>(R.id.coin_img)
        val giveProductTv = holder?.getView<TextView>(R.id.give_product_tv)
        val priceTv = holder?.getView<TextView>(R.id.price_tv)
        val discountTv = holder?.getView<TextView>(R.id.discount_tv)
        val data = mList[position]

        // product name
        productNameTv?.text = data.name

        // product price
        priceTv?.text = data.display_unit + data.display_price

        // give coin num
        giveProductTv?.text = data.bonus_describe

        // 判断是否赠送金币
        if (data.bonus_describe.isNullOrEmpty()) {
            coinImg?.visibility = View.INVISIBLE
            giveProductTv?.visibility = View.INVISIBLE
        } else {
            coinImg?.visibility = View.VISIBLE
            giveProductTv?.visibility = View.VISIBLE
        }

        // 选中状态
        if (selectPos == position) {
            productLayout?.isSelected = true
            discountTv?.isSelected = true
            priceTv?.setBackgroundResource(R.drawable.bg_shop_price)
            priceTv?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            discountTv?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            productLayout?.isSelected = false
            discountTv?.isSelected = false
            priceTv?.background = null
            priceTv?.setTextColor(ContextCompat.getColor(mContext, R.color.color_9))
            discountTv?.setTextColor(ContextCompat.getColor(mContext, R.color.color_c))
        }

        // 点击切换
        productLayout?.setOnClickListener {
            selectPos = position
            // Rebinds every row because the old selection can sit anywhere in the list.
            notifyItemRangeChanged(0, itemCount)

            // 埋点
            val productName = data.name
            val eventParams = EventParams()
            eventParams.put("event", "vip_detail_package_click")
            eventParams.put("productPackage", productName)
            EventReporter.report(eventParams)
        }

        // 判断是否有折扣，没有不显示
        if (data.discount.isNullOrEmpty()) {
            discountTv?.visibility = View.INVISIBLE
        } else {
            discountTv?.visibility = View.VISIBLE
            discountTv?.text = data.discount
        }
    }

    /**
     * Null for a null or empty list or for a position outside 0 until size: selectPos 3 with two
     * items gives null.
     */
    val selectProduct: Product?
        get() = if (mList == null || mList.isEmpty()) null else if (selectPos >= 0 && selectPos < mList.size) mList[selectPos] else null

    fun setSelectPos(pos: Int) {
        // Out-of-range input falls back to the first item: with 4 items, pos 5 or -1 becomes 0. No
        // notify is sent, so rows already shown keep their old styling until they are rebound.
        selectPos = if (pos < 0 || pos >= mList.size) 0 else pos
    }
}
