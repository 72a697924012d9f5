/*
 * Runs at app startup through androidx.startup and opens the IM database using DaoProvider's DAO
 * list. It creates a single writable greenDAO session and gives it to the conversation, message
 * and user database managers, so all three work through the same session.
 */
package com.cb.rtm.im

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import com.cb.rtm.im.db.ConversationDbManager
import com.cb.rtm.im.db.IMMessageDbManager
import com.cb.rtm.im.db.IMUserDbManager
import com.database.im.DaoMaster
import dbhelper.DbOpenHelper

class IMDatabaseInitializer : Initializer<Boolean> {
    override fun create(context: Context): Boolean {
        Log.i("IMInitializer", "create")
        val masterOpenHelper = DbOpenHelper(
            context = context,
            config = DaoProvider()
        )
        // The writable database is opened here, on the thread that runs the initializer.
        val daoSession = DaoMaster(masterOpenHelper.writableDb).newSession()
        ConversationDbManager.getInstance().session = daoSession
        IMMessageDbManager.getInstance().session = daoSession
        IMUserDbManager.getInstance().session = daoSession
        return true
    }

    /**
     * With no dependencies, other startup initializers do not need to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
