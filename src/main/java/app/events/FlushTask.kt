/*
 * Calls b_2.a with applicationId only when the session's j flag is set and the a0_2 check returns
 * true; that check is skipped when a_2.b is true, and any throwable from it goes to a_2.a and
 * counts as false.
 */
package app.events

import com.facebook.internal.o_2
import fensatix.a_2
import n4.a0_2
import app.events.b_2
import app.events.j_2

class FlushTask(val session: o_2?, val applicationId: String) : j_2.a_2 {

    override fun a() {
        // A null session counts as not failed, so b_2.a is never called.
        val isFailed=session!=null && session!!.j
        // Crash-shielded read of the setting; falls back to false on failure
        val isShouldFlush = if (!a_2.b(a0_2::class.java)) {
            try {
                a0_2.j.e()
                a0_2.g.a()
            } catch (e: Throwable) {
                a_2.a(e, a0_2::class.java)
                false
            }
        } else {
            false
        }
        if (isFailed && isShouldFlush) {
            b_2.a(applicationId)
        }

    }
}
