package com.cb.rtm.im.entity

/** Send state of a ChatMessage; a received message is SUCCESS. */
enum class Status {
    SENDING,
    SUCCESS,
    FAIL
}
