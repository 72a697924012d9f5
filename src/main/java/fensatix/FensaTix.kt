/*
 * Keeps a process-wide record of objects reported as crashing, so isCrashing can later test them.
 * Reports are dropped entirely while enabled is false. When EventState is active, each report also
 * goes to ExceptionAnalyzer and is wrapped in an InstrumentData.
 */
package fensatix

import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.LoggingBehavior
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap
import sdk.ConfigStore
import sdk.EventState

object FensaTix {
    /**
     * Weak keys let a recorded object leave the set once nothing else references it strongly, so
     * recording never keeps it alive.
     */
    private val crashingObjects: MutableSet<Any> = Collections
            .newSetFromMap(WeakHashMap())
    var enabled = false
    @JvmStatic
    fun recordCrash(t: Throwable?, o: Any) {
        if (!enabled) {
            return
        }
        crashingObjects.add(o)
        val behaviors: HashSet<LoggingBehavior> = ConfigStore.loggingBehaviors
        if (EventState.isActive()) {
            ExceptionAnalyzer.execute(t)
            val data = InstrumentData(t, InstrumentData.Type.FensaTix)
            data.d()
        }
    }

    @JvmStatic
    fun isCrashing(o: Any): Boolean {
        return crashingObjects.contains(o)
    }
}
