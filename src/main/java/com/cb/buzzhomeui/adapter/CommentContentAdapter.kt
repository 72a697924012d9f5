/*
 * Renders each MarkCount as one text line by filling the str_comment_content format with its
 * content and mask_total; a null item passes nulls to String.format.
 */
package com.cb.buzzhomeui.adapter

import com.cb.base.adapter.BaseQuickAdapter
import com.cb.base.adapter.BaseViewHolder
import com.cb.buzzhomeui.R
import com.net.httpworker.entity.MarkCount

class CommentContentAdapter : BaseQuickAdapter<MarkCount?, BaseViewHolder>(R.layout.item_layout_comment_content){
    override fun convert(helper: BaseViewHolder?, item: MarkCount?) {
        val commentFormatsStr: String = mContext.getString(R.string.str_comment_content)
        val comment =
            String.format(commentFormatsStr, item?.content, item?.mask_total)
        helper?.setText(R.id.tvCommentContent, comment)
    }
}
