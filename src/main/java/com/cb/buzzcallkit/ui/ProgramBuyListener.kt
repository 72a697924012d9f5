package com.cb.buzzcallkit.ui

import android.view.View
import android.widget.Toast
import com.cb.router.service.program.ProgramBuyResultCallback
import com.net.httpworker.entity.ProgramList

/**
 * A program ordered during a call: the order goes to the call's chat room as a program message,
 * and the call screen shows what was ordered.
 */
class ProgramBuyListener(private val activity: CallActivity, private val holder: CallActivity.CallingHolder) : ProgramBuyResultCallback {

    override fun onBuySuccess(anchorId: String, program: ProgramList) {
        activity.presenter?.sendProgramMessage(program)
        holder.binding.tvProgramName.text = program.programName
        holder.binding.tvProdramDiamonds.text = program.programPrice.toString()
        holder.binding.cslProgramLayout.visibility = View.VISIBLE
        holder.binding.ivVideoProgram.playAnimation()
    }

    override fun onBuyFailure(msg: String?) {
        if (!msg.isNullOrEmpty()) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
