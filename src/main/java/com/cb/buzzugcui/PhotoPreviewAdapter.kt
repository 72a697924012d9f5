/*
 * Banner adapter that shows AlbumBean photos in zoomable PhotoViews, blurring some of them while
 * the album is locked. onBindView picks the case: unlocked shows every photo plainly, while locked
 * shows positions 0 and 1 plainly and blurs the rest. Each case writes the shared
 * ImageLoader.requestOptions, then reads it back to decide whether Glide applies extra options.
 * The lock flag lives in mIsUnlock and changes only through setIsUnlock.
 */
package com.cb.buzzugcui

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.adapter.SuperViewHolder
import com.luck.picture.lib.photoview.PhotoView
import com.net.httpworker.entity.AlbumBean
import com.youth.banner.adapter.BannerAdapter
import image.ImageLoader
import jp.wasabeef.glide.transformations.BlurTransformation
import com.bumptech.glide.request.RequestOptions

open class PhotoPreviewAdapter(list: List<AlbumBean?>?) : BannerAdapter<AlbumBean?, SuperViewHolder>(list) {

    /**
     * Defaults to locked. Changing it affects only pages bound afterwards; pages already bound
     * keep their current image.
     */
    private var mIsUnlock: Boolean = false

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): SuperViewHolder {
        return SuperViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_photo_preview_list, parent, false))
    }

    override fun onBindView(holder: SuperViewHolder?, item: AlbumBean?, position: Int, size: Int) {
        // Both holder and item must be non-null here; the cast and the later item!! throw
        // otherwise.
        val photoView: PhotoView = holder?.getView(R.id.photoView) as PhotoView

        if (mIsUnlock) {
            val context = photoView.context
            val resource = item!!.getResource()
            // ImageLoader.requestOptions is shared state that this bind overwrites. Setting it to
            // null right before the check means the plain Glide load on the next lines is the path
            // taken.
            ImageLoader.requestOptions = null
            if (context != null) {
                try {
                    if (ImageLoader.requestOptions == null) {
                        Glide.with(context).load(resource).into(photoView)
                    } else {
                        val builder: RequestBuilder<Drawable> = Glide.with(context).load(resource)
                        val options = ImageLoader.requestOptions
                        builder.apply(options!!).into(photoView)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // With a locked album of five photos, positions 0 and 1 load clear and positions 2, 3
            // and 4 go to the blurred branch below.
            if (position < 2) {
                val context = photoView.context
                val resource = item!!.getResource()
                ImageLoader.requestOptions = null
                if (context != null) {
                    try {
                        if (ImageLoader.requestOptions == null) {
                            Glide.with(context).load(resource).into(photoView)
                        } else {
                            val builder: RequestBuilder<Drawable> = Glide.with(context).load(resource)
                            val options = ImageLoader.requestOptions
                            builder.apply(options!!).into(photoView)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // Locked photos past the first two are shown blurred
                val context = photoView.context
                val resource = item!!.getResource()
                // Blur radius 50 at sampling 3. The options stay in the shared slot after this
                // bind, until a later bind overwrites them.
                ImageLoader.requestOptions = RequestOptions.bitmapTransform(BlurTransformation(50, 3))
                if (context != null) {
                    try {
                        if (ImageLoader.requestOptions == null) {
                            Glide.with(context).load(resource).into(photoView)
                        } else {
                            val builder: RequestBuilder<Drawable> = Glide.with(context).load(resource)
                            val options = ImageLoader.requestOptions
                            builder.apply(options!!).into(photoView)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Only stores the flag. Already-bound pages are redrawn only when the banner binds them again.
     */
    fun setIsUnlock(mIsUnlock: Boolean) {
        this.mIsUnlock = mIsUnlock
    }
}
