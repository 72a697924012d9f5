package com.app.websocket

/**
 * Receives the socket's push events 2003 and 2005 (their "data" object as JSON text); kept in
 * WebscoketManager.pushListeners.
 */
interface PushListener {
    fun onEventType2003(data: String?)

    fun onEventType2005(data: String?)
}
