/*
 * Lists evaluation options as toggleable tags: each tap adds or removes the tapped Evaluate from
 * selectList and rebinds all rows to show activation and colour. setEvaluateList replaces the
 * options and clears the selection. The getters read the selection in tap order to give a type,
 * the contents or a comma-joined id string.
 */
package com.cb.buzzcallkit.adapter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzcallkit.R
import com.net.httpworker.entity.VideoChatEvaluate.Evaluate

class VideoChatScoreAdapter(context: Context) : BaseRVAdapter<Evaluate>(context) {
    var selectList: MutableList<Evaluate> = mutableListOf()
    private var selectIndex = -1

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_videochat_score
    }

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        val view = holder?.getView<TextView>(R.id.score_tv)
        when {
            // Selection is checked by membership in selectList, so an item's look depends only on
            // whether it is in that list.
            selectList.contains(mList[position]) -> {
                view?.isActivated = true
                view?.setTextColor(ContextCompat.getColor(mContext, R.color.color_FE4D4D))
            }
            else -> {
                view?.isActivated = false
                view?.setTextColor(ContextCompat.getColor(mContext, R.color.color_9))
            }
        }
        view?.text = mList[position].content
        view?.setOnClickListener {
            selectIndex = position
            if (selectList.contains(mList[position])) {
                selectList.remove(mList[position])
            } else {
                selectList.add(mList[position])
            }
            // All rows are rebound, not just the tapped one.
            notifyItemRangeChanged(0, itemCount)
        }
    }

    fun setEvaluateList(select: Int, data: List<Evaluate>?) {
        // Null or empty data leaves the current options and selection untouched.
        if (data.isNullOrEmpty()) return
        selectIndex = select
        mList.clear()
        mList.addAll(data)
        selectList.clear()
        notifyDataSetChanged()
    }

    fun getSelectType(): Int {
        return when {
            // Gives -1 when nothing is picked; otherwise the type of the first item tapped.
            selectList.isEmpty() -> -1
            else -> selectList[0].type
        }
    }

    fun getSelectContent(): MutableList<String> {
        return selectList.mapTo(ArrayList(selectList.size)) {
            it.content
        }
    }

    fun getSelectIdStr(): String {
        if (selectList.isEmpty()) return ""
        var result = ""
        selectList.forEach {
            result += "${it.id},"
        }
        // Drops the trailing comma; for example, ids 3 and 7 build "3,7," and return "3,7".
        return result.substring(0, result.length - 1)
    }
}
