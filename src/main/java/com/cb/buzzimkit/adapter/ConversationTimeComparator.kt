/*
 * Sorts conversations by timestamp in descending order by passing the second argument first to
 * compareValues, so larger timestamps come earlier.
 */
package com.cb.buzzimkit.adapter

import chat.Conversation

// newest conversation first
class ConversationTimeComparator : Comparator<Conversation> {
    override fun compare(p0: Conversation, p1: Conversation): Int {
        return compareValues(p1.timestamp, p0.timestamp)
    }

}
