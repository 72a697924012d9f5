package observer

import androidx.lifecycle.DefaultLifecycleObserver
import callback.MessageReceiver

/** A presenter that follows its screen's lifecycle and receives IM messages while attached. */
interface PresenterLifecycle : DefaultLifecycleObserver, MessageReceiver
