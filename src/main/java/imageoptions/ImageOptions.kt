package imageoptions

import com.bumptech.glide.request.RequestOptions

object ImageOptions {

    /** Glide options showing [placeholder] while loading. */
    fun withPlaceholder(placeholder: Int): RequestOptions = RequestOptions.placeholderOf(placeholder)
}
