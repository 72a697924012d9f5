package callback

/**
 * Receives one piece of text, e.g. the push token once it is known.
 */
interface TextCallback {
    fun accept(token: String?)
}
