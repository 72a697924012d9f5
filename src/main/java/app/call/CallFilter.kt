package app.call

import app.model.CallRecord2
import com.cb.call.CallManager

/**
 * isAllowed judges one record against the manager's current call, and true blocks it
 * (CallManager.interceptCall); onBlocked reacts to that refusal.
 */
interface CallFilter {
    fun isAllowed(record: CallRecord2?, manager: CallManager): Boolean
    fun onBlocked()
}
