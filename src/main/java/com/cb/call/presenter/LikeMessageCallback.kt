/*
 * Receives the like message send result and ignores both outcomes.
 */
package com.cb.call.presenter

import callback.SendCallback

class LikeMessageCallback:SendCallback{
    override fun onSuccess() {

    }

    override fun onFailure() {

    }
}
