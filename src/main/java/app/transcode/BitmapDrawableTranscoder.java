/*
 * Wraps a bitmap resource as a BitmapDrawable resource that is built with the given Resources, so
 * the drawable is made with their display density.
 */
package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

public final class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapDrawableTranscoder(@NonNull final Resources resources) {
        this.resources = resources;
    }

    @Nullable
    @Override
    public final Resource<BitmapDrawable> transcode(@NonNull final Resource<Bitmap> toTranscode, @NonNull final Options options) {
        // Glide's lazy resource creates the drawable only when get is called and passes size and
        // recycle through to the wrapped bitmap resource, so no bitmap is copied here.
        return LazyBitmapDrawableResource.obtain(this.resources, toTranscode);
    }
}
