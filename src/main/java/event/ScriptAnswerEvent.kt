package event

/** EventBus event posted when the user picks an answer option of a scripted (story) chat message. */
class ScriptAnswerEvent
