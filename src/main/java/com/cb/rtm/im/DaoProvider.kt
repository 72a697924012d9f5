/*
 * Supplies the conversation, message and user DAO classes as the FlushLogger configuration that
 * IMDatabaseInitializer passes to DbOpenHelper.
 */
package com.cb.rtm.im

import com.database.im.ConversationDao
import com.database.im.IMMessageDao
import com.database.im.IMUserDao
import dbhelper.FlushLogger
import org.greenrobot.greendao.AbstractDao

class DaoProvider : FlushLogger {

    override fun daoClasses(): MutableList<Class<out AbstractDao<*, *>>> = mutableListOf(
        ConversationDao::class.java,
        IMMessageDao::class.java,
        IMUserDao::class.java
    )

}
