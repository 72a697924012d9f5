/*
 * Implements the routed program service at "/program/service", which opens program list and guide
 * dialogs for other modules. Both list entry points build a ProgramListDialog through
 * createProgramDialog. That method sets the project and an optional list, and connects the
 * dialog's order callbacks to the caller's ProgramBuyResultCallback. The guide entry point shows
 * ProgramGuideDialog at most once per scene, and CachePrefs records which scenes have shown it.
 */
package com.cb.buzzprogramkit

import account.CachePrefs
import user.UserManager
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.router.service.program.IProgramService
import com.cb.router.service.program.ProgramBuyResultCallback
import com.net.httpworker.entity.ProgramList

@Route(path = "/program/service")
class IProgramServiceImpl: IProgramService{

    /**
     * Passes order results straight to the caller's callback; when the callback is null, the
     * results are dropped.
     */
    class BuyResultListener(private val callback: ProgramBuyResultCallback?): ProgramListDialog.OnPlaceOrderListener{
        override fun onPlaceOrderSuccess(anchorId: String, program: ProgramList) {
            callback?.onBuySuccess(anchorId, program)
        }

        override fun onPlaceOrderFailure(error: String?) {
            callback?.onBuyFailure(error)
        }
    }

    /**
     * A null project or list leaves that dialog setting untouched, but a BuyResultListener is
     * always attached, even for a null callback.
     */
    fun createProgramDialog(project:String?, programList: List<ProgramList>?, callback: ProgramBuyResultCallback?): ProgramListDialog{
        return ProgramListDialog().apply {
            project?.let {
                setProject(it)
            }
            programList?.let {
                setProgramList(it)
            }
            setListener(BuyResultListener(callback))
        }
    }

    override fun showProgramDialog(
        context: Context?,
        anchorId: String?,
        project:String?,
        isChatting: Boolean,
        callback: ProgramBuyResultCallback?
    ) {
        // No list is passed here, and the dialog opens through showProgramListDialog.
        createProgramDialog(project, null, callback)
            .showProgramListDialog(context, anchorId, isChatting)
    }

    override fun showProgramGuideDialog(context: Context?, isChatting: Boolean) {
        // Chat and call use separate keys, so the guide can appear once in chat and once in a
        // call.
        val showed = if(isChatting) CachePrefs.hasShown("program_list_chat")
            else CachePrefs.hasShown("program_list_call")
        // Show the guide only once per scene, and never for user type 4
        if(UserManager.getInstance().getUserVipType() != 4 && !showed){
            ProgramGuideDialog().showDialog(context, Bundle().apply {
                putBoolean("isChatting", isChatting)
            })
            // The scene is marked right after the dialog is asked to show, so the guide is not
            // shown again even if the user never sees it long.
            if(isChatting) CachePrefs.markShown("program_list_chat")
            else CachePrefs.markShown("program_list_call")
        }
    }

    override fun showProgramDialogInCall(
        context: Context?,
        anchorId: String?,
        programList: List<ProgramList>,
        project: String?,
        isChatting: Boolean,
        callback: ProgramBuyResultCallback?
    ) {
        // Unlike showProgramDialog, this supplies the caller's list and opens through
        // showProgramListDialogInApp.
        createProgramDialog(project, programList, callback)
            .showProgramListDialogInApp(context, anchorId, isChatting)
    }

    override fun init(context: Context?) {
    }
}
