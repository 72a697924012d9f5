// Stand-in for the Agora RTM SDK (io.agora.rtm, not served): connection events and peer messages,
// called on the connection's thread.
package io.agora.rtm;

public interface RtmClientListener {
    /** state is one of RtmClient.CONNECTION_STATE_*, reason one of RtmClient.CONNECTION_CHANGE_REASON_*. */
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onTokenExpired();
}
