package chat

import org.json.JSONObject

/**
 * The typed body of a [ChatMessage]. Its fields travel at the top level of the message JSON, next
 * to the header fields: toJson gives them, parseJson reads them back from the whole message text.
 * MessageUtils keeps one registered instance per type and builds a new one (no-argument
 * constructor) for each message whose message_type equals identity().
 */
abstract class MessageContent {
    /** The message_type code of this content. */
    abstract fun identity(): Int

    /** Whether a received message of this type is stored and shown in its conversation. */
    abstract fun intoDb(): Boolean

    /** The conversation-list preview of this content. */
    abstract fun short_content(): String

    abstract fun appId(): Int

    abstract fun parseJson(json: String?)

    abstract fun toJson(): JSONObject?

    /** The analytics label of a blurred message's unlock icon (msg_flag); "" for other icons. */
    fun getMsgFlag(icon: Int?): String = when (icon) {
        1 -> "VIP"
        2 -> "coins"
        3 -> "card"
        4 -> "AD"
        else -> ""
    }
}
