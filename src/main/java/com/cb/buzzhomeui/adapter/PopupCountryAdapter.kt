/*
 * Shows a country picker list in which each row holds a code and an icon, with one highlighted row
 * whose index is kept in clickPosition. A click on a different row moves the highlight, tells this
 * adapter's own listener and redraws every row; updateSelectIndex moves the highlight by matching
 * a code instead. Icons load through Glide with a shape placeholder that is also used as the error
 * image.
 */
package com.cb.buzzhomeui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzhomeui.R
import com.net.httpworker.entity.CountryBean

import image.ImageLoader

import com.bumptech.glide.request.RequestOptions as ImageRequestOptions

class PopupCountryAdapter(context: Context) : BaseRVAdapter<CountryBean>(context) {
    /**
     * Starts at 0, so the first row is highlighted before any click or updateSelectIndex call.
     */
    private var clickPosition = 0
    private var mListener: OnItemClickListener? = null
    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val llCountry = holder.getView<LinearLayout>(R.id.country_layout)
        val tvCountryName = holder.getView<TextView>(R.id.tv_country_name)
        val ivCountryIcon = holder.getView<ImageView>(R.id.iv_country_icon)
        val data = mList[position]
        tvCountryName.text = data.code
        val context: Context? = mContext
        val icon = data.icon
        val shapePlaceholder = R.drawable.shape_placeholder
        // Reassigned on every bind because ImageLoader.options is shared static state.
        ImageLoader.options = ImageRequestOptions.placeholderOf(shapePlaceholder).error(shapePlaceholder)
        if (context != null && ivCountryIcon != null) {
            try {
                if (ImageLoader.options == null) {
                    Glide.with(context).load(icon).into(ivCountryIcon)
                } else {
                    val builder: RequestBuilder<Drawable> = Glide.with(context).load(icon)
                    builder.apply(ImageLoader.options!!).into(ivCountryIcon)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The selected row gets the selected state on its layout and white text; every other row
        // is deselected and uses color_6.
        if (clickPosition == position) {
            llCountry.setSelected(true)
            tvCountryName.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            tvCountryName.setTextColor(ContextCompat.getColor(mContext, R.color.color_6))
            llCountry.setSelected(false)
        }
    }

    /**
     * Selects the first row whose code equals the argument. Example: with codes A, B, C and "B",
     * clickPosition becomes 1 and every row is redrawn; when no code matches, nothing changes and
     * nothing is redrawn.
     */
    fun updateSelectIndex(code: String) {
        for ((position, bean) in mList.withIndex()) {
            if (code.equals(bean.code)) {
                clickPosition = position
                notifyDataSetChanged()
                break
            }
        }
    }
    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * A second click on the highlighted row returns early, so the listener fires only when the
     * selection changes, and it fires before the redraw.
     */
    override fun onItemViewClick(position: Int, bean: CountryBean?) {
        if (clickPosition == position) return
        clickPosition = position
        if (mListener != null) mListener?.onCountrySelected(position, bean)
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_country_popup
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    /**
     * As a fun interface, the listener can be passed as a lambda.
     */
    fun interface OnItemClickListener {
        fun onCountrySelected(position: Int, country: CountryBean?)
    }
}
