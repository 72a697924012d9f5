package com.cb.buzzfavlanui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzfavlanui.R
import com.net.httpworker.entity.LanguageBean

/**
 * The app languages of the language page: each row shows the language's own name, and the row at
 * [checkedPosition] is marked. A tap moves the mark there and tells the listener.
 */
class LanguageAdapter(context: Context?) : BaseRVAdapter<LanguageBean>(context) {
    var checkedPosition = -1

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        holder.getView<TextView>(R.id.tv_language).text = mList[position].name
        holder.getView<ImageView>(R.id.iv_status)
            .setBackgroundResource(if (position == checkedPosition) R.drawable.ic_lan_sel else R.drawable.ic_lan_def)
    }

    override fun onItemViewClick(position: Int, item: LanguageBean) {
        checkedPosition = position
        notifyDataSetChanged()
        mListener?.onItemClick(position, item)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_language_list
}
