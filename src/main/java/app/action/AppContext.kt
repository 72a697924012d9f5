package app.action

import android.app.Application
import android.content.Context

/**
 * Holds the Application. The Application sets [context] first thing in onCreate; the other
 * names read the same value.
 */
object AppContext {

    @get:JvmName("application")
    lateinit var context: Application

    val instance: Application get() = context

    val application: Application get() = context

    val appContext: Context get() = context

    fun getContext(): Context = context
}
