/*
 * Stores chat messages through the DAO session, whose session must be assigned before the first
 * save. The DAO is taken from it on first use.
 */
package com.cb.rtm.im.db

import com.database.im.DaoSession
import com.database.im.IMMessageDao
import chat.ChatMessage

class IMMessageDbManager {

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy {
            IMMessageDbManager()
        }

        fun getInstance(): IMMessageDbManager {
            return instance
        }
    }

    lateinit var session: DaoSession
    private val imMessageDao by lazy {
        session.getIMMessageDao()
    }

    fun getIMMessageDao(): IMMessageDao {
        return imMessageDao
    }

    /**
     * insertOrReplace overwrites any existing row with the same key.
     */
    fun saveMessage(message: ChatMessage?) {
        if (message == null) return
        getIMMessageDao().insertOrReplace(message)
    }
}
