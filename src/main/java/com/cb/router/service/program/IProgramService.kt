package com.cb.router.service.program

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.net.httpworker.entity.ProgramList

/**
 * The program module, found at "/program/service": the program list in chat or in a call, and its guide.
 */
interface IProgramService : IProvider {
    fun showProgramDialog(
        context: Context?,
        anchorId: String?,
        project: String?,
        isChatting: Boolean,
        callback: ProgramBuyResultCallback?
    )

    fun showProgramGuideDialog(context: Context?, isChatting: Boolean)

    fun showProgramDialogInCall(
        context: Context?,
        anchorId: String?,
        programList: List<ProgramList>,
        project: String?,
        isChatting: Boolean,
        callback: ProgramBuyResultCallback?
    )
}
