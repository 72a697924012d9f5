/*
 * Saves and looks up IM users through a DAO session, which must be assigned before any call. The
 * DAO is fixed on first use. Every save stamps the user with the current time, and lookups return
 * null for an empty id or no match.
 */
package com.cb.rtm.im.db

import com.database.im.DaoSession
import com.database.im.IMUserDao
import chat.IMUser

class IMUserDbManager {

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy {
            IMUserDbManager()
        }

        fun getInstance(): IMUserDbManager {
            return instance
        }
    }

    lateinit var session: DaoSession
    private val imUserDao by lazy {
        session.getIMUserDao()
    }

    fun getIMUserDao(): IMUserDao {
        return imUserDao
    }

    fun saveUser(user: IMUser?) {
        if (user == null) return
        // The caller's object is mutated, so its time_stamp changes even outside the database.
        user.time_stamp = System.currentTimeMillis()
        getIMUserDao().insertOrReplace(user)
    }

    fun queryUser(uid: String?): IMUser? {
        if (uid.isNullOrEmpty()) return null
        // Unlike the conversation queries, this read does not clear the session, so cached
        // entities may be returned.
        val list = getIMUserDao().queryBuilder().where(IMUserDao.Properties.Uid.eq(uid)).list()
        if (list.isNullOrEmpty()) return null
        return list[0]
    }
}
