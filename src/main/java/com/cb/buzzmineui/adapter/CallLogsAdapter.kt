/*
 * Fills one item_call_logs row per CallRecord, using mList and mContext from BaseRVAdapter. Each
 * bind loads the caller avatar through Glide with a shared placeholder option, then sets the name,
 * a formatted duration, the creation time and the diamonds earned.
 */
package com.cb.buzzmineui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzmineui.R
import com.net.httpworker.entity.CallRecord
import image.ImageLoader
import options.ImageRequestOptions
import time.TimeFormatter

open class CallLogsAdapter(context: Context?) : BaseRVAdapter<CallRecord>(context) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_call_logs
    }

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val ivAvatar = holder.getView(R.id.iv_avatar) as ImageView
        val tvName = holder.getView(R.id.tv_name) as TextView
        val tvDuration = holder.getView(R.id.tv_duration) as TextView
        val tvTime = holder.getView(R.id.tv_time) as TextView
        val tvEarned = holder.getView(R.id.tv_earned) as TextView
        val callLog = mList[position]
        val context = mContext
        val avatar = callLog.src_avatar
        // Load the avatar with a placeholder while it is fetched
        ImageLoader.requestOptions = ImageRequestOptions.create().placeholder(R.drawable.shape_placeholder)
        // The avatar load is skipped when there is no context, and any exception from Glide is
        // only printed, so the text fields below are still bound.
        if (context != null && ivAvatar != null) {
            try {
                if (ImageLoader.requestOptions == null) {
                    Glide.with(context).load(avatar).into(ivAvatar)
                } else {
                    val builder: RequestBuilder<Drawable> = Glide.with(context).load(avatar)
                    // The options assigned just above on ImageLoader are shared state, so any
                    // other code that changes them also affects later binds here.
                    builder.apply(ImageLoader.requestOptions!!).into(ivAvatar)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        tvName.setText(callLog.src_name)
        // deduction is scaled by 1000 before formatting, so a deduction of 65 is passed as 65000.
        tvDuration.setText("Duration " + time.TimeFormatter.format(callLog.deduction * 1000))
        val time: String? = callLog.created_at
        // When created_at is null or empty, tvTime is cleared.
        if (!TextUtils.isEmpty(time)) {
            tvTime.setText(time)
        } else {
            tvTime.setText("")
        }
        // Diamonds are shown as their plain toString value, with no unit or grouping.
        tvEarned.setText(callLog.diamonds.toString())
    }
}
