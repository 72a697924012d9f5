/*
 * Shows a non-cancellable centered ad dialog whose image comes from the AdsBean passed in the
 * bundle under "ads". parseBundle must store that bean before initView reads it, since initView
 * dereferences it with !!. initView sets the shared ImageLoader.requestOptions to a
 * placeholder-and-error option set and loads the ad's wide picture through it. Only the close view
 * dismisses the dialog, and taps on the ad image go to AdClickListener.
 */
package com.cb.buzzhomeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.dialog.BaseCenterDialog
import com.cb.buzzhomeui.R
import com.net.httpworker.entity.AdsBean
import image.ImageLoader
import options.ImageRequestOptions

open class AdDialog : BaseCenterDialog() {
    private var adsBean: AdsBean?=null

    private var adImg: ImageView?=null

    override fun getRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View =inflater.inflate(R.layout.dialog_ad_home, container, false)

    override fun initView(view: View?) {
        // With both cancel paths off, neither back nor an outside touch closes the dialog, so the
        // close view is the only way out.
        setDialogCancelable(false)
        setDialogCanceledOnTouchOutside(false)
        adImg = view!!.findViewById(R.id.iv_ad_home)
        val context = context
        val widePic = adsBean!!.wide_pic
        val image = adImg
        val placeholder = R.drawable.icon_refresh_placeholder
        // the placeholder doubles as the error image and is kept as the shared request options
        val options = ImageRequestOptions.placeholderOf(placeholder).error(placeholder)
        // Stored globally, so later ImageLoader users see these options until something else
        // replaces them, as RecommondAnchorAdapter does.
        ImageLoader.requestOptions = options
        if (context != null && image != null) {
            try {
                if (options == null) {
                    Glide.with(context).load(widePic).into(image)
                } else {
                    val builder: RequestBuilder<Drawable> = Glide.with(context).load(widePic)
                    builder.apply(ImageLoader.requestOptions!!).into(image)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        view.findViewById<View>(R.id.iv_close)!!.setOnClickListener { dismissDialog() }
        view.findViewById<View>(R.id.iv_ad_home)!!.setOnClickListener(AdClickListener())
    }

    override fun setDialogWidthRate(): Float {
        // Passes the MATCH_PARENT constant, converted to a float, as the width rate.
        return ViewGroup.LayoutParams.MATCH_PARENT.toFloat()
    }

    override fun initData() {
    }

    override fun parseBundle(bundle: Bundle?) {
        adsBean = bundle!!.getParcelable("ads")
    }
}
