/*
 * Manages conversation rows through a DAO session: lookup by channel id, listing by user, upsert,
 * and resetting unread counts. session must be assigned before any method runs. Reads and the raw
 * update clear the session cache, so results come from the table rather than from cached entities.
 */
package com.cb.rtm.im.db

import com.database.im.ConversationDao
import com.database.im.DaoSession
import chat.Conversation

class ConversationDbManager {

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy {
            ConversationDbManager()
        }

        fun getInstance(): ConversationDbManager {
            return instance
        }
    }

    lateinit var session: DaoSession
    /**
     * Resolved on first use; assigning a new session afterwards does not change the DAO.
     */
    private val _dao by lazy {
        session.conversationDao
    }

    fun getConversationDao(): ConversationDao {
        return _dao
    }

    fun queryConversation(cid: String?): Conversation? {
        clearSession()
        val list = getConversationDao().queryBuilder().where(ConversationDao.Properties.Channel_id.eq(cid)).list()
        // When several rows share a channel id, the first one the query returns is used.
        return if(list.isNullOrEmpty()) null else list[0]
    }

    fun queryConversations(uid: String?): List<Conversation>? {
        if (uid.isNullOrEmpty()) return null
        clearSession()
        // Only rows stamped strictly before this moment are returned, newest first.
        val now: Long = System.currentTimeMillis()
        return getConversationDao().queryBuilder().where(ConversationDao.Properties.User_id.eq(uid), ConversationDao.Properties.Time_stamp.lt(now )).orderDesc(ConversationDao.Properties.Time_stamp).list()

    }

    fun saveConversation(conversation: Conversation?) {
        if (conversation == null) return
        getConversationDao().insertOrReplace(conversation)
    }

    fun clearUnreadCount(cid: String?) {
        // Raw SQL bypasses the DAO and leaves cached entities stale, hence the clearSession call
        // after it; a null cid compares as SQL NULL and matches no row.
        val updateSql = "update CONVERSATION set " + ConversationDao.Properties.Unread_count.columnName +" = 0 where " + ConversationDao.Properties.Channel_id.columnName +" = ?"
        session.database.execSQL(updateSql, arrayOf<Any?>(cid))
        clearSession()
    }

    // Drops cached entities so the next queries read current rows
    fun clearSession() {
        session.clear()
    }

}
