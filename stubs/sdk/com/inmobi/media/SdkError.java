// Stand-in for InMobi's internal error holder (R8 name com.inmobi.media.x1_2), missing from the served 7.2.7 jar.
package com.inmobi.media;

public final class SdkError {
    public final Exception cause;

    public SdkError(Exception cause) {
        this.cause = cause;
    }
}
