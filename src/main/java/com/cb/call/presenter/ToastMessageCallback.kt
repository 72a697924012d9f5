/*
 * Receives the toast message send result and ignores both outcomes.
 */
package com.cb.call.presenter

import callback.SendCallback

class ToastMessageCallback:SendCallback{
    override fun onSuccess() {
    }

    override fun onFailure() {
    }
}
