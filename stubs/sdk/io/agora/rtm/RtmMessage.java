// Stand-in for the Agora RTM SDK (io.agora.rtm, not served): a text message (peer or channel).
package io.agora.rtm;

public class RtmMessage {
    private String text;

    RtmMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
