/*
 * Turns a drawable into bytes according to its runtime type. A BitmapDrawable goes through the
 * bitmap encoder and a GifDrawable through the GIF encoder; any other drawable yields null. Both
 * encoders are passed in, so this class only picks one of them and adapts the resource type for
 * it.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public final class DrawableBytesEncoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapEncoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifEncoder;

    public DrawableBytesEncoder(@NonNull final BitmapPool bitmapPool, @NonNull final ResourceTranscoder<Bitmap, byte[]> bitmapEncoder, @NonNull final ResourceTranscoder<GifDrawable, byte[]> gifEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    @Nullable
    @Override
    public final Resource<byte[]> transcode(@NonNull final Resource<Drawable> toTranscode, @NonNull final Options options) {
        final Drawable drawable = toTranscode.get();

        if (drawable instanceof BitmapDrawable) {
            final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;

            final Bitmap bitmap = bitmapDrawable.getBitmap();
            // The drawable's bitmap is wrapped in a new resource tied to bitmapPool; that new
            // resource, not toTranscode, is what the bitmap encoder receives and may recycle.
            final Resource<Bitmap> bitmapResource = BitmapResource.obtain(bitmap, bitmapPool);
            return bitmapEncoder.transcode(bitmapResource, options);
        } else if (drawable instanceof GifDrawable) {
            @SuppressWarnings("unchecked")
            final Resource<GifDrawable> gifDrawableResource = (Resource<GifDrawable>) (Resource<?>) toTranscode;
            return gifEncoder.transcode(gifDrawableResource, options);
        } else {
            // Other kinds of drawable, such as colour or vector drawables, have no encoder here,
            // so the caller gets no bytes.
            return null;
        }
    }
}
