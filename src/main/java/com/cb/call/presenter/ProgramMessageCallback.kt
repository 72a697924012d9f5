/*
 * Receives the program message send result and ignores both outcomes.
 */
package com.cb.call.presenter

import callback.SendCallback

class ProgramMessageCallback:SendCallback{
    override fun onSuccess() {
    }

    override fun onFailure() {
    }
}
