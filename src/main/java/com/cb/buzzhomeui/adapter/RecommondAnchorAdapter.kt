/*
 * Shows recommended anchors as avatar items and keeps one of them selected, drawing its background
 * image while every other item's background stays invisible. The selection starts at index 1 and
 * moves to whichever item is clicked. selectAnchor and selectIndex read that selection for callers
 * such as RecommondDialog. Binding clears the shared ImageLoader.requestOptions, which AdDialog
 * sets, so avatars load with Glide's default options.
 */
package com.cb.buzzhomeui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.buzzhomeui.R
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.AnchorBean
import image.ImageLoader

class RecommondAnchorAdapter(context: Context) : BaseRVAdapter<AnchorBean>(context) {


    /**
     * Index of the selected item in mList; 1 means the second item is selected until the user
     * clicks another.
     */
    private var def_sel = 1
    /**
     * Returns the item at def_sel, or the first item when the list is too short, for example a
     * one-item list yields mList[0]; null when the list is null or empty.
     */
    val selectAnchor: AnchorBean?
        get() {
            if(mList==null||mList.isEmpty()) return null
            return if(mList.size>def_sel) {
                mList[def_sel]
            } else mList[0]
        }

    /**
     * One-based position matching selectAnchor: def_sel 1 with three items gives 2, a one-item
     * list gives 1, and an empty list gives 0.
     */
    val selectIndex:Int
        get(){
            if(mList==null||mList.isEmpty()) return 0
            return if(mList.size>def_sel) def_sel+1
            else 1
        }


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_recommond_anchor
    }

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        val view = holder?.getView<RoundedImageView>(R.id.avatar_img)
        val surface_view = holder?.getView<ImageView>(R.id.background_img)
        val item = mList[position]
        if(def_sel==position) {
            surface_view?.visibility = View.VISIBLE
        }else {
            surface_view?.visibility = View.INVISIBLE
        }
        val context = mContext
        val avatar = item.avatar
        // avatars are loaded without the shared request options
        ImageLoader.requestOptions = null
        if (context != null && view != null) {
            try {
                if (ImageLoader.requestOptions == null) {
                    Glide.with(context).load(avatar).into(view)
                } else {
                    val builder: RequestBuilder<Drawable> = Glide.with(context).load(avatar)
                    builder.apply(ImageLoader.requestOptions!!).into(view)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onItemViewClick(position: Int, t: AnchorBean?) {
        super.onItemViewClick(position, t)
        def_sel = position
        // Rebinds every item so the old selection hides its background and the new one shows it.
        notifyItemRangeChanged(0,itemCount)
    }
}
