package app.action

/**
 * Settings the server's app config hands out for this run, kept in memory.
 */
class AppSettings private constructor() {

    /** Id of the official account, as text. */
    var official: String = ""

    companion object {
        private val settings = AppSettings()

        @JvmStatic
        fun get(): AppSettings = settings
    }
}
