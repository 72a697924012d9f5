package image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Loads images into views with Glide. [options] holds the request options of the latest load (also
 * set directly by callers that run Glide themselves); null loads plainly. A load that fails to start
 * is printed and ignored.
 */
object ImageLoader {

    @JvmStatic
    var options: RequestOptions? = null

    /** The same shared options as [options]. */
    @JvmStatic
    var requestOptions: RequestOptions?
        get() = options
        set(value) {
            options = value
        }

    @JvmStatic
    fun load(context: Context?, url: String?, imageView: ImageView?) = loadWithOptions(context, url, imageView, null)

    @JvmStatic
    fun load(context: Context?, url: String?, imageView: ImageView?, placeholder: Int) =
        loadWithPlaceholder(context, url, imageView, placeholder)

    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?) = load(context, url, imageView)

    /** [placeholder] shows while loading and when the load fails. */
    @JvmStatic
    fun loadWithPlaceholder(context: Context?, url: String?, imageView: ImageView?, placeholder: Int) =
        loadWithOptions(context, url, imageView, RequestOptions.placeholderOf(placeholder).error(placeholder))

    @JvmStatic
    fun loadImageWithPlaceholder(context: Context?, url: String?, imageView: ImageView?, placeholder: Int) =
        loadWithPlaceholder(context, url, imageView, placeholder)

    @JvmStatic
    fun loadWithOptions(context: Context?, url: String?, imageView: ImageView?, options: RequestOptions?) {
        this.options = options
        if (context == null || imageView == null) return
        try {
            val request = Glide.with(context).load(url)
            (if (options == null) request else request.apply(options)).into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun loadImageWithOptions(context: Context?, url: String?, imageView: ImageView?, options: RequestOptions?) =
        loadWithOptions(context, url, imageView, options)
}
