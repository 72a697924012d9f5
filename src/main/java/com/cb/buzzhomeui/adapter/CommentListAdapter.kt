/*
 * Comment list adapter that shows either the first three Mark entries or all of them. foldOrExpand
 * stores the list it gets in fullList and replaces the displayed rows with a folded or full copy.
 * getFullDataList returns that stored list so a caller can expand it again. convert fills each row
 * with a blurred avatar and the user's name, comment, creation time and formatted cost.
 */
package com.cb.buzzhomeui.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.adapter.BaseQuickAdapter
import com.cb.base.adapter.BaseViewHolder
import com.cb.buzzhomeui.R
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.Mark
import image.ImageLoader
import jp.wasabeef.glide.transformations.BlurTransformation
import options.ImageRequestOptions

class CommentListAdapter : BaseQuickAdapter<Mark, BaseViewHolder>(R.layout.item_layout_comment) {

    /**
     * Holds the same list object passed to foldOrExpand, not a copy; starts empty.
     */
    var fullList: MutableList<Mark> = ArrayList() // 用于存储完整的列表数据

    // 声明一个函数，用于折叠或展开列表Mark
    fun foldOrExpand(dataList: MutableList<Mark>?, isFolded: Boolean = true) {
        // A null or empty list returns early, leaving fullList and the displayed rows unchanged.
        if (dataList.isNullOrEmpty()) return
        fullList = dataList
        // 如果需要折叠，则显示前3个元素；如果需要展开，则显示所有元素
        setNewData(mutableListOf<Mark>().apply {
            if (isFolded) {
                // Example: 5 marks folded show the first 3, while 2 marks show both; the elements
                // are copied into a fresh list rather than displaying dataList itself.
                addAll(if (dataList.size >= 3) dataList.subList(0, 3) else dataList)
            } else {
                addAll(dataList)
            }
        })
    }

    override fun convert(helper: BaseViewHolder?, item: Mark?) {
        helper?.run {
            helper.getView<RoundedImageView>(R.id.rivUserAvatar).apply {
                if (item != null) {
                    val context = mContext
                    // BlurTransformation(50, 3) blurs with radius 50 after downsampling by 3; the
                    // default avatar shows while the image loads.
                    ImageLoader.options = ImageRequestOptions
                        .placeholderOf(R.drawable.icon_default_avatar)
                        .transform(BlurTransformation(50, 3)) as ImageRequestOptions
                    if (context != null && this != null) {
                        try {
                            if (ImageLoader.options == null) {
                                Glide.with(context).load(item.avatar).into(this)
                            } else {
                                val builder: RequestBuilder<Drawable> =
                                    Glide.with(context).load(item.avatar)
                                builder.apply(ImageLoader.options!!).into(this)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // The cost text is the str_cost format applied to item.cost; a null item leaves the
            // row's texts as they were.
            if (item != null) {
                val costText = mContext.getString(R.string.str_cost).format(item.cost)
                helper.setText(R.id.tvUserName, item.nickname)
                helper.setText(R.id.tvUserComment, item.content)
                helper.setText(R.id.tvCreateTime, item.created_time)
                helper.setText(
                    R.id.tvUserCost,
                    costText
                )
            }
        }
    }

    fun getFullDataList(): MutableList<Mark> {
        return fullList
    }
}
