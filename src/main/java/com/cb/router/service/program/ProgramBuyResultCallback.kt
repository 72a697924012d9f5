package com.cb.router.service.program

import com.net.httpworker.entity.ProgramList

/**
 * The result of ordering a program.
 */
interface ProgramBuyResultCallback {
    fun onBuySuccess(anchorId: String, program: ProgramList)

    fun onBuyFailure(msg: String?)
}
