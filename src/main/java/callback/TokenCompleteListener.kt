package callback

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Hands the token of a finished Firebase token task to [callback]; a failed task hands nothing.
 */
class TokenCompleteListener(private val callback: TextCallback) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            callback.accept(task.result)
        }
    }
}
