// Stand-in for the Agora RTM SDK (io.agora.rtm, not served): a call invitation this user sends.
package io.agora.rtm;

import java.util.UUID;

public class LocalInvitation {
    final String invitationId = UUID.randomUUID().toString();
    private final String calleeId;
    private String channelId;
    private String content;
    private String response;

    LocalInvitation(String calleeId) {
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** What the callee answered with when accepting or refusing. */
    public String getResponse() {
        return response;
    }

    void setResponse(String response) {
        this.response = response;
    }
}
