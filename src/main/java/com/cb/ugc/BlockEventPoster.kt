/*
 * Posts each non-null Block it receives to the default EventBus as an EventMessage with code 9015;
 * a null result is ignored.
 */
package com.cb.ugc

import com.net.httpworker.entity.Block
import com.net.httpworker.model.UserModel

import event.EventMessage

import org.greenrobot.eventbus.EventBus

class BlockEventPoster : UserModel.BlockCallback {
    override fun onResult(block: Block?) {
        block ?: return
        EventBus.getDefault().post(EventMessage(9015, block))
    }
}
