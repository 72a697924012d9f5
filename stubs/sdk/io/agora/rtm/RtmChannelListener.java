// Stand-in for the Agora RTM SDK (io.agora.rtm, not served): messages of a joined channel, called
// on the connection's thread.
package io.agora.rtm;

public interface RtmChannelListener {
    void onMessageReceived(RtmMessage message, RtmChannelMember fromMember);
}
