// Stands in for the app's own realtime socket (stubs/server): AppConfig.WEBSOCKET_URL's /ws, speaking basic.proto's frames.
package stubserver;

import com.google.gson.JsonObject;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import toheart.pb.Basic;

/**
 * The server end of com/app/websocket: binary frames, each a Basic.Message whose pn names what its
 * Any holds. Login takes the token of the app's login and answers LoginResponse, or ErrorResponse
 * TokenInvalid (the app then logs in again) for an unknown token, and sends the user's earlier socket
 * ErrorResponse DeviceConflict when the account logs in on another with another login's token; heartbeats and app states of a
 * logged-in user are kept on the user and answered, before login they get TokenInvalid too. Tests
 * push events to a connected user with {@link #push}. Every frame is logged under path "/ws/" + pn.
 */
public final class PushSocket {

    private final Backend backend;
    private final List<StubServer.Call> log;
    private final Map<Integer, WebSocket> online = new HashMap<>();
    /** The login token each online user's socket logged in with. */
    private final Map<Integer, String> onlineTokens = new HashMap<>();

    PushSocket(Backend backend, List<StubServer.Call> log) {
        this.backend = backend;
        this.log = log;
    }

    WebSocketListener connection() {
        return new WebSocketListener() {
            Backend.User user;
            String token = "";

            @Override
            public void onMessage(WebSocket socket, ByteString bytes) {
                Basic.Message in;
                try {
                    in = Basic.Message.parseFrom(bytes.toByteArray());
                } catch (InvalidProtocolBufferException e) {
                    return;
                }
                JsonObject logged = new JsonObject();
                try {
                    switch (in.getPn()) {
                        case Login: {
                            Basic.LoginRequest login = in.getMsg().unpack(Basic.LoginRequest.class);
                            token = login.getToken();
                            synchronized (backend) {
                                user = backend.userByToken(token);
                            }
                            logged.addProperty("login", user != null);
                            if (user == null) {
                                error(socket);
                            } else {
                                WebSocket before;
                                String beforeToken;
                                synchronized (online) {
                                    before = online.put(user.id, socket);
                                    beforeToken = onlineTokens.put(user.id, token);
                                }
                                if (before != null && before != socket && !token.equals(beforeToken)) {
                                    // The account logged in again elsewhere (another login's token): the earlier socket goes offline.
                                    reply(before, Basic.PbNum.Error, Basic.ErrorResponse.newBuilder().setErrorCode(Basic.ErrorCode.DeviceConflict).build());
                                }
                                reply(socket, Basic.PbNum.Login, Basic.LoginResponse.getDefaultInstance());
                            }
                            break;
                        }
                        case HeartBeat: {
                            Basic.HeartBeatRequest beat = in.getMsg().unpack(Basic.HeartBeatRequest.class);
                            logged.addProperty("calling_status", beat.getCallingStatus().name());
                            if (user == null) {
                                error(socket);
                            } else {
                                synchronized (backend) {
                                    user.callingStatus = beat.getCallingStatus().name();
                                }
                                reply(socket, Basic.PbNum.HeartBeat, Basic.HeartBeatResponse.getDefaultInstance());
                            }
                            break;
                        }
                        case AppState: {
                            Basic.AppShowStateRequest state = in.getMsg().unpack(Basic.AppShowStateRequest.class);
                            logged.addProperty("app_show_state", state.getAppShowState().name());
                            if (user == null) {
                                error(socket);
                            } else {
                                synchronized (backend) {
                                    user.appShowState = state.getAppShowState().name();
                                }
                                reply(socket, Basic.PbNum.AppState, Basic.AppShowStateResponse.getDefaultInstance());
                            }
                            break;
                        }
                        default:
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    logged.addProperty("error", e.getMessage());
                }
                log.add(new StubServer.Call("WS", "/ws/" + in.getPn().name(), logged, token));
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(1000, null);
                drop(socket);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                drop(socket);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, okhttp3.Response response) {
                drop(socket);
            }

            private void drop(WebSocket socket) {
                if (user != null) {
                    synchronized (online) {
                        online.remove(user.id, socket);
                    }
                }
            }
        };
    }

    /** Pushes {"event_type": eventType, "data": data} to the user's socket; false when the user is not connected. */
    public boolean push(int userId, int eventType, JsonObject data) {
        WebSocket socket;
        synchronized (online) {
            socket = online.get(userId);
        }
        if (socket == null) {
            return false;
        }
        JsonObject json = new JsonObject();
        json.addProperty("event_type", eventType);
        json.add("data", data);
        return reply(socket, Basic.PbNum.Push, Basic.PushMessage.newBuilder().setMsg(json.toString()).build());
    }

    /** Whether the user is logged in on the socket now. */
    public boolean isOnline(int userId) {
        synchronized (online) {
            return online.containsKey(userId);
        }
    }

    private static void error(WebSocket socket) {
        reply(socket, Basic.PbNum.Error, Basic.ErrorResponse.newBuilder().setErrorCode(Basic.ErrorCode.TokenInvalid).build());
    }

    private static boolean reply(WebSocket socket, Basic.PbNum pn, com.google.protobuf.Message payload) {
        Basic.Message out = Basic.Message.newBuilder().setPn(pn).setMsg(Any.pack(payload)).build();
        return socket.send(ByteString.of(out.toByteArray()));
    }
}
