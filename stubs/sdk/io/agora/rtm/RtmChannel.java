// Stand-in for the Agora RTM SDK (io.agora.rtm, not served): a message channel (the in-call chat
// room). Its messages go to the other members of the channel, not back to the sender.
package io.agora.rtm;

import org.json.JSONObject;

public class RtmChannel {
    private final RtmClient client;
    private final String id;
    private final RtmChannelListener listener;

    RtmChannel(RtmClient client, String id, RtmChannelListener listener) {
        this.client = client;
        this.id = id;
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    public void join(ResultCallback<Void> callback) {
        client.request(RtmClient.frame("channel_join", "channel", id), new VoidResult(callback));
    }

    public void leave(ResultCallback<Void> callback) {
        client.request(RtmClient.frame("channel_leave", "channel", id), new VoidResult(callback));
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        client.request(RtmClient.frame("channel_message", "channel", id, "text", message.getText()), new VoidResult(callback));
    }

    public void release() {
        client.channels.remove(id);
    }

    void deliver(JSONObject frame) {
        if (listener == null) return;
        listener.onMessageReceived(new RtmMessage(frame.optString("text")), new RtmChannelMember(frame.optString("from"), id));
    }

    /** Passes an ack on as a plain success. */
    static class VoidResult implements ResultCallback<JSONObject> {
        private final ResultCallback<Void> callback;

        VoidResult(ResultCallback<Void> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject ack) {
            RtmClient.ok(callback, null);
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            if (callback != null) callback.onFailure(errorInfo);
        }
    }
}
