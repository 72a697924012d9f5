/*
 * Returns the given resource unchanged, for cases where no conversion is needed.
 */
package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public final class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * Because the class holds no state, one instance serves every type, and callers cast it to the
     * types they need.
     */
    public static final IdentityTranscoder<?> IDENTITY = new IdentityTranscoder<>();

    @Nullable
    @Override
    public final Resource<Z> transcode(@NonNull final Resource<Z> toTranscode, @NonNull final Options options) {
        return toTranscode;
    }
}
