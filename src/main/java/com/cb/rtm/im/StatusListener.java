package com.cb.rtm.im;

/** Gets the RTM connection state (io.agora.rtm.RtmClient.CONNECTION_STATE_*) on each change, on the UI thread. */
public interface StatusListener {
    void onStatusChanged(int status);
}
