// Stand-in for InMobi's internal error listener (R8 name com.inmobi.media.x2_2), missing from the served 7.2.7 jar.
package com.inmobi.media;

public interface ErrorListener {
    void onError(SdkError error);
}
