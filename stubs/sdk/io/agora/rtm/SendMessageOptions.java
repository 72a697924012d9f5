// Stand-in for the Agora RTM SDK (io.agora.rtm, not served): options of a peer message. With
// enableOfflineMessaging the backend keeps a message for an offline peer and delivers it at its
// next login.
package io.agora.rtm;

public class SendMessageOptions {
    public boolean enableOfflineMessaging;
}
