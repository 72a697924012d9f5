package options

import com.bumptech.glide.request.RequestOptions

/**
 * Glide [RequestOptions] made by the factories below, for [image.ImageLoader]. The options' own
 * builder methods return this same object, so a chain started here can be cast back to this type.
 */
class ImageRequestOptions : RequestOptions() {

    companion object {
        /** Options with nothing set. */
        fun create() = ImageRequestOptions()

        fun newOptions() = ImageRequestOptions()

        fun defaultOptions() = ImageRequestOptions()

        /** Options showing [resId] while loading. */
        fun placeholderOf(resId: Int) = ImageRequestOptions().apply { placeholder(resId) }

        fun placeholder(resId: Int) = placeholderOf(resId)

        fun createOptions(resId: Int) = placeholderOf(resId)

        fun of(resId: Int) = placeholderOf(resId)
    }
}
