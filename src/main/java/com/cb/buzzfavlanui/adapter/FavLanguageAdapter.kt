/*
 * Shows favourite-language rows and keeps a single selection through the isChecked flag on each
 * bean. A click in onItemViewClick sets the flag only on beans whose code matches the clicked one,
 * redraws every row and then notifies the listener. selectCode and selectItem scan the list for
 * the first checked bean. For each row, onBindItemView shows the bean's texts, its icon or a
 * bundled fallback image, and the checked or unchecked state.
 */
package com.cb.buzzfavlanui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzfavlanui.R
import com.facebook.appevents.l_2
import com.net.httpworker.entity.FavLanguage
import image.ImageLoader
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions

class FavLanguageAdapter(context: Context?) : BaseRVAdapter<FavLanguage.FavLanguageBean>(context) {
    /**
     * This returns an empty string, not null, when nothing is checked, and the caller relies on
     * isEmpty for that case. A null bean or a null isChecked makes `!!` throw, and so does a null
     * list.
     */
    val selectCode: String? get() {
        val list = getList()!!
        for (bean in list) {
            if (bean?.isChecked!!) {
                return bean.code
            }
        }
        return ""
    }
    /**
     * This makes the same scan as selectCode, but returns the checked bean itself, or null when no
     * bean is checked.
     */
    val selectItem: FavLanguage.FavLanguageBean? get() {
        val list = getList()!!
        for (bean in list) {
            if (bean?.isChecked!!) {
                return bean
            }
        }
        return null
    }


    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val tvLanguage = holder.getView<TextView>(R.id.tv_language)
        val tvSubLanguage = holder.getView<TextView>(R.id.tv_sub_language)
        val ivStatus = holder.getView<ImageView>(R.id.iv_status)
        val clMian = holder.getView<ConstraintLayout>(R.id.cl_mian)
        val tvLanDes = holder.getView<TextView>(R.id.tv_lan_des)
        val ivCountry = holder.getView<ImageView>(R.id.iv_country)

        val item = mList[position]
        tvLanguage.text = item.name
        tvSubLanguage.text = item.en_name
        tvLanDes.text = item.describe

        // When l_2.t returns true for the icon, the row shows the bundled image instead of loading
        // the icon with Glide.
        if (l_2.t(item.icon)) {
            ivCountry.setImageResource(R.drawable.img_language_other);
        } else {
            val context = mContext
            val icon = item.icon
            val placeholder = R.drawable.shape_placeholder
            // The same placeholder is shown both while the icon loads and when the load fails.
            ImageLoader.requestOptions = ImageRequestOptions.placeholderOf(placeholder).error(placeholder)
            if (context != null && ivCountry != null) {
                try {
                    if (ImageLoader.requestOptions == null) {
                        Glide.with(context).load(icon).into(ivCountry)
                    } else {
                        val builder: RequestBuilder<Drawable> = Glide.with(context).load(icon)
                        builder.apply(ImageLoader.requestOptions!!).into(ivCountry)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // A null isChecked counts as unchecked, and the description line is shown only on the
        // checked row.
        if (item.isChecked == true) {
            ivStatus.setBackgroundResource(R.drawable.ic_lan_sel)
            tvLanDes.visibility = View.VISIBLE
        } else {
            ivStatus.setBackgroundResource(R.drawable.ic_lan_def)
            tvLanDes.visibility = View.GONE
        }
    }

    /**
     * Beans are matched by code, so every bean that shares the clicked code becomes checked. The
     * listener is called after the flags change, so selectCode already reflects this click.
     */
    override fun onItemViewClick(position: Int, item: FavLanguage.FavLanguageBean) {
        for (entity in list) {
            if (item.code == entity?.code) {
                entity.isChecked = true
            } else {
                entity?.isChecked = false
            }
        }
        notifyDataSetChanged()
        mListener?.onItemClick(position , item)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_language_fav_list
    }
}
