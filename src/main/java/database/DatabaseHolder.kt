package database

import app.action.AppContext
import com.valtazo.greendao.DaoMaster
import com.valtazo.greendao.DaoSession

/** The session of the profile-album database (profile.db), opened on first use. */
object DatabaseHolder {
    val instance: DaoSession by lazy {
        DaoMaster(DaoMaster.DevOpenHelper(AppContext.context, "profile.db").writableDb).newSession()
    }

    val daoSession: DaoSession
        get() = instance
}
