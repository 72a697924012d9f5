// Stand-in for the Agora RTM SDK (io.agora.rtm, not served): a call invitation this user received.
package io.agora.rtm;

public class RemoteInvitation {
    final String invitationId;
    private final String callerId;
    private final String channelId;
    private final String content;
    private String response;

    RemoteInvitation(String invitationId, String callerId, String channelId, String content) {
        this.invitationId = invitationId;
        this.callerId = callerId;
        this.channelId = channelId;
        this.content = content;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }

    public String getResponse() {
        return response;
    }

    /** Sent back to the caller with the accept or refuse. */
    public void setResponse(String response) {
        this.response = response;
    }
}
