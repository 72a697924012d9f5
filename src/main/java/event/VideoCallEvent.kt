package event

import chat.ChatMessage

/** EventBus event posted when a call card or call record in the chat list is tapped; carries that message. */
class VideoCallEvent(val message: ChatMessage)
