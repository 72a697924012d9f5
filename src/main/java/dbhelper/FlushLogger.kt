package dbhelper

import org.greenrobot.greendao.AbstractDao

/**
 * Database config: names the DAO classes whose tables a database holds.
 */
interface FlushLogger {
    fun daoClasses(): MutableList<Class<out AbstractDao<*, *>>>
}
