package util;

import java.util.concurrent.atomic.AtomicReference;

/**
 * ByteBuffer helpers for the transcoders (the parts of Glide's ByteBufferUtil that Glide keeps private).
 */
public final class ByteBufferUtil {
    /** A reusable temporary buffer. */
    public static final AtomicReference<byte[]> bufferRef = new AtomicReference<>();

    private ByteBufferUtil() {
    }

    /** The backing array of a heap buffer with its offset and limit. */
    public static final class ArrayView {
        public final byte[] data;
        public final int offset;
        public final int limit;

        public ArrayView(byte[] data, int offset, int limit) {
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
