// Stand-in for the Agora RTM SDK (io.agora.rtm, not served): the outcome of one request, called on
// the connection's thread.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
