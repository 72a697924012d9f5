/*
 * Country list adapter capped at four rows, each showing a country code and icon. The one selected
 * row gets the selected background and white text. clickPosition holds that selection: a tap moves
 * it and notifies the listener set through setOnItemClickListener. updateSelectIndex sets it from
 * a country code, and selectUserCountry moves the user's saved country into slot 1 and selects it.
 * Each change rebinds all rows with notifyDataSetChanged.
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
import options.ImageRequestOptions
import java.util.Collections
import user.UserManager

class CountryAdapter(context: Context?) : BaseRVAdapter<CountryBean>(context) {
    /**
     * Callback receiving the tapped position and its CountryBean.
     */
    fun interface OnItemClickListener {
        fun onItemClick(position: Int, bean: CountryBean?)
    }
    private var mListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mListener = listener
    }
    override fun getItemCount(): Int {
        // At most four rows are shown, e.g. 7 countries give 4 rows; mList must be non-null.
        return Math.min(mList!!.size, 4)
    }

    /**
     * Starts at 0; updateSelectIndex may set it to any index in mList, including ones beyond the
     * four shown rows.
     */
    private var clickPosition = 0
    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val layout = holder.getView(R.id.country_layout) as LinearLayout
        val tvCountryName = holder.getView(R.id.tv_country_name) as TextView
        val ivCountryIcon = holder.getView(R.id.iv_country_icon) as ImageView?
        val countryBean = mList!![position]
        tvCountryName.text = countryBean.code
        val context = mContext
        // Reassigns the shared ImageLoader.options before loading the icon with Glide; a load
        // exception is printed and binding continues.
        ImageLoader.options = ImageRequestOptions.placeholderOf(R.drawable.shape_placeholder)
            .error(R.drawable.shape_placeholder)
        if (context != null && ivCountryIcon != null) {
            try {
                if (ImageLoader.options == null) {
                    Glide.with(context).load(countryBean.icon).into(ivCountryIcon)
                } else {
                    val builder: RequestBuilder<Drawable> = Glide.with(context).load(countryBean.icon)
                    builder.apply(ImageLoader.options!!).into(ivCountryIcon)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The selected row gets the selected background and white text; every other row gets
        // color_6 text.
        if (clickPosition == position) {
            layout.isSelected = true
            tvCountryName.setTextColor(
                ContextCompat.getColor(
                    mContext!!, R.color
                        .white
                )
            )
        } else {
            tvCountryName.setTextColor(ContextCompat.getColor(mContext!!, R.color.color_6))
            layout.isSelected = false
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_country_home
    }

    override fun onItemViewClick(position: Int, bean: CountryBean?) {
        // Tapping the already selected row does nothing, and the listener is not called.
        if (clickPosition == position) return
        clickPosition = position
        if (null != mListener) {
            mListener!!.onItemClick(position, bean)
        }
        notifyDataSetChanged()
    }

    /**
     * Matches by code; when no entry matches, the selection stays unchanged and nothing is
     * rebound.
     */
    fun updateSelectIndex(code: String?) {
        var index = 0
        for (countryBean in mList!!) {
            if (code == countryBean.code) {
                clickPosition = index
                notifyDataSetChanged()
                break
            }
            index++
        }
    }

    fun selectUserCountry() {
        // Reads the saved country from UserManager preferences; an empty value ends the method
        // early.
        val countryCode = UserManager.getInstance().preferences.getString("user_country_name", "")
        if (countryCode.isEmpty()) {
            return
        }
        try {
            var index = 0
            for (countryBean in mList!!) {
                // Matches by name, not code, ignoring case. The match is swapped into index 1 and
                // selected, which places it within the four visible rows: a match at index 5
                // trades places with entry 1, and a match at 0 swaps the first two entries. With
                // fewer than two entries the swap throws IndexOutOfBoundsException, which is
                // caught and printed.
                if (countryCode.equals(countryBean.name, ignoreCase = true)) {
                    clickPosition = 1
                    Collections.swap(mList, 1, index)
                    notifyDataSetChanged()
                    break
                }
                index++
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
