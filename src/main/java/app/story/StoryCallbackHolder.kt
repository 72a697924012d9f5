/*
 * Holds the listener that StoryRequestCallback reads when each response arrives.
 */
package app.story

class StoryCallbackHolder {
    var listener: StoryCallback? = null
}
