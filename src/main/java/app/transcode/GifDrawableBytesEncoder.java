/*
 * Extracts the raw GIF bytes held in a GifDrawable's buffer and returns them as a byte-array
 * resource. It shares the buffer's backing array when that array holds exactly the content and
 * copies the bytes otherwise.
 */
package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import util.ByteBufferUtil;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

public final class GifDrawableBytesEncoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Nullable
    @Override
    public final Resource<byte[]> transcode(@NonNull final Resource<GifDrawable> toTranscode, @NonNull final Options options) {
        final GifDrawable gifData = toTranscode.get();
        final ByteBuffer byteBuffer = gifData.getBuffer();
        AtomicReference bufferRef = ByteBufferUtil.bufferRef;
        ByteBufferUtil.ArrayView arrayView;
        // Only a writable heap buffer exposes its array; read-only and direct buffers leave
        // arrayView null and always take the copy path.
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            byte[] array = byteBuffer.array();
            int arrayOffset = byteBuffer.arrayOffset();
            int limit = byteBuffer.limit();
            arrayView = new ByteBufferUtil.ArrayView(array, arrayOffset, limit);
        } else {
            arrayView = null;
        }
        byte[] bytes;
        // The backing array is only reused when it holds exactly the buffer's content
        if (arrayView != null && arrayView.offset == 0 && arrayView.limit == arrayView.data.length) {
            // In this case the resource shares the array with the drawable's buffer, so a change
            // to one shows in the other.
            bytes = byteBuffer.array();
        } else {
            // Copying through a read-only duplicate leaves the original buffer's position
            // unchanged; for example, a limit of 80 on a 100-byte array copies 80 bytes.
            ByteBuffer readOnlyBuffer = byteBuffer.asReadOnlyBuffer();
            bytes = new byte[readOnlyBuffer.limit()];
            ((Buffer) readOnlyBuffer).position(0);
            readOnlyBuffer.get(bytes);
        }
        return new BytesResource(bytes);
    }
}
