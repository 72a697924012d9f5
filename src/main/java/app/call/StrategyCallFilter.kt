package app.call

import app.action.Logger
import app.model.CallRecord2
import com.cb.call.CallManager
import com.cb.call.R

class StrategyCallFilter : CallFilter {
    override fun isAllowed(record: CallRecord2?, manager: CallManager): Boolean {
        val callType = record?.callType
        val fromId = record?.fromId
        val callee = record?.callee
        val callState = manager.callState
        val callFromId = manager.getFromId()
        val callCalleeId = manager.getCalleeId()
        // True blocks the call (CallManager.interceptCall). A "strategy_call" record whose non-empty
        // ids equal the manager's ids while callState is 1 passes; any other call is blocked while
        // a call is active.
        return if (!fromId.isNullOrEmpty() && !callee.isNullOrEmpty() && !callFromId.isNullOrEmpty() && !callCalleeId.isNullOrEmpty() && fromId == callFromId && callee == callCalleeId && "strategy_call" == callType && callState == 1) {
            false
        } else {
            manager.hasActiveCall()
        }
    }

    override fun onBlocked() {
        Logger.getInstance().showToast(R.string.not_call)
    }
}
