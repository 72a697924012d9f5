/*
 * Shows the program dialogs (the list in chat, the list during a call, and the guide). Each call
 * is forwarded unchanged to the service at "/program/service", which is looked up once when this
 * object is first used.
 */
package com.cb.router.provider

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.service.program.IProgramService
import com.cb.router.service.program.ProgramBuyResultCallback
import com.net.httpworker.entity.ProgramList

/**
 * Forwards every IProgramService call to the implementation registered at "/program/service".
 */
object ProgramProvider : IProgramService {

    private val programService: IProgramService = ARouter.getInstance().build(
        "/program/service").navigation() as IProgramService

    override fun showProgramDialog(
        context: Context?,
        anchorId: String?,
        project: String?,
        isChatting: Boolean,
        callback: ProgramBuyResultCallback?
    ) {
        programService.showProgramDialog(context, anchorId, project, isChatting, callback)
    }

    override fun showProgramGuideDialog(context: Context?, isChatting: Boolean) {
        programService.showProgramGuideDialog(context, isChatting)
    }

    /**
     * Takes the same arguments as showProgramDialog plus a non-null programList, which is passed
     * on as is. Purchase results come back through callback.
     */
    override fun showProgramDialogInCall(
        context: Context?,
        anchorId: String?,
        programList: List<ProgramList>,
        project: String?,
        isChatting: Boolean,
        callback: ProgramBuyResultCallback?
    ) {
        programService.showProgramDialogInCall(context, anchorId, programList, project, isChatting, callback)
    }

    override fun init(context: Context?) {
    }
}
