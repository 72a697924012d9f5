// Stand-in for the Agora RTM SDK (io.agora.rtm, not served): call invitations, sent and received
// through the RtmClient's connection. Requests are answered by the backend's ack; what the other
// side does arrives later as events (see RtmClient).
package io.agora.rtm;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RtmCallManager {
    private final RtmClient client;
    private volatile RtmCallEventListener listener;
    private final Map<String, LocalInvitation> sent = new ConcurrentHashMap<>();
    private final Map<String, RemoteInvitation> received = new ConcurrentHashMap<>();

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    public void sendLocalInvitation(final LocalInvitation invitation, final ResultCallback<Void> callback) {
        if (invitation == null) {
            RtmClient.fail(callback, RtmClient.ERR_INVALID_ARGUMENT, "no invitation");
            return;
        }
        sent.put(invitation.invitationId, invitation);
        client.request(RtmClient.frame("invite_send", "invitation_id", invitation.invitationId,
                "callee", invitation.getCalleeId(), "channel", invitation.getChannelId(), "content", invitation.getContent()),
                new Result(callback) {
                    @Override
                    void done() {
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        sent.remove(invitation.invitationId);
                        super.onFailure(errorInfo);
                    }
                });
    }

    public void cancelLocalInvitation(final LocalInvitation invitation, ResultCallback<Void> callback) {
        if (invitation == null) {
            RtmClient.fail(callback, RtmClient.ERR_INVALID_ARGUMENT, "no invitation");
            return;
        }
        client.request(RtmClient.frame("invite_cancel", "invitation_id", invitation.invitationId), new Result(callback) {
            @Override
            void done() {
                sent.remove(invitation.invitationId);
                RtmCallEventListener l = listener;
                if (l != null) l.onLocalInvitationCanceled(invitation);
            }
        });
    }

    public void acceptRemoteInvitation(final RemoteInvitation invitation, ResultCallback<Void> callback) {
        if (invitation == null) {
            RtmClient.fail(callback, RtmClient.ERR_INVALID_ARGUMENT, "no invitation");
            return;
        }
        client.request(RtmClient.frame("invite_accept", "invitation_id", invitation.invitationId, "response", invitation.getResponse()), new Result(callback) {
            @Override
            void done() {
                received.remove(invitation.invitationId);
                RtmCallEventListener l = listener;
                if (l != null) l.onRemoteInvitationAccepted(invitation);
            }
        });
    }

    public void refuseRemoteInvitation(final RemoteInvitation invitation, ResultCallback<Void> callback) {
        if (invitation == null) {
            RtmClient.fail(callback, RtmClient.ERR_INVALID_ARGUMENT, "no invitation");
            return;
        }
        client.request(RtmClient.frame("invite_refuse", "invitation_id", invitation.invitationId, "response", invitation.getResponse()), new Result(callback) {
            @Override
            void done() {
                received.remove(invitation.invitationId);
                RtmCallEventListener l = listener;
                if (l != null) l.onRemoteInvitationRefused(invitation);
            }
        });
    }

    /** Invitation events from the backend. */
    void onEvent(String type, JSONObject frame) {
        RtmCallEventListener l = listener;
        String id = frame.optString("invitation_id");
        switch (type) {
            case "local_invite_received": {
                LocalInvitation invitation = sent.get(id);
                if (invitation != null && l != null) l.onLocalInvitationReceivedByPeer(invitation);
                break;
            }
            case "local_invite_accepted":
            case "local_invite_refused": {
                LocalInvitation invitation = sent.remove(id);
                if (invitation == null) return;
                invitation.setResponse(frame.optString("response"));
                if (l == null) return;
                if (type.equals("local_invite_accepted")) {
                    l.onLocalInvitationAccepted(invitation, invitation.getResponse());
                } else {
                    l.onLocalInvitationRefused(invitation, invitation.getResponse());
                }
                break;
            }
            case "local_invite_failure": {
                LocalInvitation invitation = sent.remove(id);
                if (invitation != null && l != null) l.onLocalInvitationFailure(invitation, frame.optInt("code"));
                break;
            }
            case "remote_invite": {
                RemoteInvitation invitation = new RemoteInvitation(id, frame.optString("caller"),
                        frame.optString("channel"), frame.optString("content"));
                received.put(id, invitation);
                if (l != null) l.onRemoteInvitationReceived(invitation);
                break;
            }
            case "remote_invite_canceled": {
                RemoteInvitation invitation = received.remove(id);
                if (invitation != null && l != null) l.onRemoteInvitationCanceled(invitation);
                break;
            }
            case "remote_invite_failure": {
                RemoteInvitation invitation = received.remove(id);
                if (invitation != null && l != null) l.onRemoteInvitationFailure(invitation, frame.optInt("code"));
                break;
            }
            default:
                break;
        }
    }

    /** An ack passed on to the caller's callback, after done() has run on success. */
    private abstract static class Result implements ResultCallback<JSONObject> {
        private final ResultCallback<Void> callback;

        Result(ResultCallback<Void> callback) {
            this.callback = callback;
        }

        abstract void done();

        @Override
        public void onSuccess(JSONObject ack) {
            RtmClient.ok(callback, null);
            done();
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            if (callback != null) callback.onFailure(errorInfo);
        }
    }
}
