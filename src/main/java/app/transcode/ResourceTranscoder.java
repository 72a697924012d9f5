package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import load.Options;
import engine.Resource;

/**
 * Converts a Z resource to an R resource. Null means no conversion.
 */
public interface ResourceTranscoder<Z, R> {
    @Nullable
    Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
