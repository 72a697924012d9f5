/*
 * Receives the text message send result and ignores both outcomes.
 */
package com.cb.call.presenter

import callback.SendCallback

class TextMessageCallback:SendCallback{
    override fun onSuccess() {
    }

    override fun onFailure() {
    }
}
