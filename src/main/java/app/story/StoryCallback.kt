/*
 * Reports a story request's outcome: failure, next step, or success.
 */
package app.story

interface StoryCallback {
    fun onFailed()

    fun onNextStep(value: String?)

    fun onSucceeded(requestKey: String, requestValue: String)
}
