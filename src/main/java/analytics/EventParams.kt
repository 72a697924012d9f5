package analytics

/**
 * Properties of one event for [EventReporter]. The "event" key names the event; the other keys are
 * its properties.
 */
class EventParams : HashMap<String, Any?>()
