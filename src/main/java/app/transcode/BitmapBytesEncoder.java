/*
 * Turns a bitmap resource into JPEG bytes at full quality and returns them as a byte-array
 * resource.
 */
package app.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

public final class BitmapBytesEncoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Nullable
    @Override
    public final Resource<byte[]> transcode(@NonNull final Resource<Bitmap> toTranscode, @NonNull final Options options) {
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        final Bitmap bitmap = toTranscode.get();
        // JPEG has no alpha channel, so transparent areas of the bitmap keep no transparency in
        // the bytes.
        bitmap.compress(this.compressFormat, this.quality, os);
        // The input is recycled once it is compressed, because the byte array no longer depends on
        // the bitmap; toTranscode must not be used after this call.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }
}
