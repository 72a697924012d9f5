package dbhelper

import android.content.Context
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.database.DatabaseOpenHelper

/**
 * Opens the database [name] holding the tables of the DAO classes that [config] names, creating
 * each missing table through the DAO's generated static createTable(Database, Boolean). An upgrade
 * only adds the tables that are new, so stored rows stay.
 */
class DbOpenHelper(
    context: Context,
    name: String = "im.db",
    version: Int = 1,
    private val config: FlushLogger
) : DatabaseOpenHelper(context, name, version) {

    override fun onCreate(db: Database) {
        createTables(db)
    }

    override fun onUpgrade(db: Database, oldVersion: Int, newVersion: Int) {
        createTables(db)
    }

    private fun createTables(db: Database) {
        config.daoClasses().forEach {
            it.getMethod("createTable", Database::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, db, true)
        }
    }
}
