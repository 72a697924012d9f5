package app.call

import app.model.CallRecord2
import com.cb.call.CallManager

/**
 * isAllowed judges one record against the manager's current call; onBlocked reacts to a refusal.
 */
interface CallFilter {
    fun isAllowed(record: CallRecord2?, manager: CallManager): Boolean
    fun onBlocked()
}
