/*
 * Chooses an Observable transformer for an activity: lifecycle-bound scheduling for an
 * AppCompatActivity, and scheduling alone otherwise.
 */
package app.transform

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.ObservableTransformer

open class ActivityTransformers {

  @Suppress("UNCHECKED_CAST")
  fun <T> forActivity(activity: Activity?): ObservableTransformer<T, T> {
    return if (activity != null && activity is AppCompatActivity) {
      BindLifecycleTransformer<T>(activity.lifecycle)
    } else {
      // This is one shared untyped object, so the cast to T is unchecked.
      NoLifecycleTransformer
    } as ObservableTransformer<T, T>
  }
}
