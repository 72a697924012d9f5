package session

import java.util.concurrent.CopyOnWriteArrayList
import rx.SessionListener

/** Who hears of an expired login (7001) or an invalid token in any response (see rx.ResponseObserver). */
object SessionManager {
    val listeners: MutableList<SessionListener> = CopyOnWriteArrayList()
}
