package app.call

import app.action.Logger
import app.model.CallRecord2
import com.cb.call.CallManager
import com.cb.call.R

class AnswerCallFilter : CallFilter {
    override fun isAllowed(record: CallRecord2?, manager: CallManager): Boolean {
        val fromId = record?.fromId
        val callee = record?.callee
        val callState = manager.callState
        val callFromId = manager.getFromId()
        val callCalleeId = manager.getCalleeId()
        // True blocks the answer (CallManager.interceptCall). It passes only when both record ids
        // are non-empty and equal the manager's ids while callState is 1; a null record is blocked.
        return !(!fromId.isNullOrEmpty() && !callee.isNullOrEmpty() && !callFromId.isNullOrEmpty() && !callCalleeId.isNullOrEmpty() && fromId == callFromId && callee == callCalleeId) || callState != 1
    }

    override fun onBlocked() {
        Logger.getInstance().showToast(R.string.not_answer)
    }
}
