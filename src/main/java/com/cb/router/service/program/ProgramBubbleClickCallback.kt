package com.cb.router.service.program

/**
 * A tap on the program bubble.
 */
interface ProgramBubbleClickCallback {
    fun onClick()
}
