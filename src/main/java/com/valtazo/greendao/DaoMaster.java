/*
 * A database entry point for schema version 13 with a single entity DAO, ProfileAlbumDao. The
 * static methods create or drop that DAO's table. OpenHelper creates the table when the database
 * is first opened, and DevOpenHelper handles any version change by dropping and recreating the
 * table, which loses all stored rows. Each DaoMaster registers the DAO class, and newSession hands
 * the resulting configuration map to every DaoSession it creates.
 */
package com.valtazo.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
	/**
	 * Raising this number runs onUpgrade on existing databases. With DevOpenHelper, that wipes
	 * their data.
	 */
	public static final int SCHEMA_VERSION = 13;

	/** Creates underlying database table using DAOs. */
	public static void createAllTables(Database db, boolean ifNotExists) {
		// When ifNotExists is false, creation fails if the table already exists. onCreate passes
		// false because the database is new at that point.
		ProfileAlbumDao.createTable(db, ifNotExists);
	}

	/** Drops underlying database table using DAOs. */
	public static void dropAllTables(Database db, boolean ifExists) {
		ProfileAlbumDao.dropTable(db, ifExists);
	}

	/**
	 * Abstract because subclasses must provide onUpgrade. The schema version is fixed to
	 * SCHEMA_VERSION for every helper.
	 */
	public static abstract class OpenHelper extends DatabaseOpenHelper {
		public OpenHelper(Context context, String name) {
			super(context, name, SCHEMA_VERSION);
		}

		public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory, SCHEMA_VERSION);
		}

		@Override
		public void onCreate(Database db) {
			Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
			createAllTables(db, false);
		}
	}

	/**
	 * WARNING: Drops all table on Upgrade! Use only during development.
	 * Convenience method using a {@link DevOpenHelper}.
	 */
	public static DaoSession newDevSession(Context context, String name) {
		// Opening the database runs onCreate or onUpgrade first when the stored version differs.
		Database db = new DevOpenHelper(context, name).getWritableDb();
		DaoMaster daoMaster = new DaoMaster(db);
		return daoMaster.newSession();
	}

	public DaoMaster(SQLiteDatabase db) {
		this(new StandardDatabase(db));
	}

	public DaoMaster(Database db) {
		super(db, SCHEMA_VERSION);
		// Registering the DAO fills daoConfigMap, which every session relies on to build its DAOs.
		registerDaoClass(ProfileAlbumDao.class);
	}

	@Override
	public DaoSession newSession() {
		// The Session scope caches loaded entities by key for the lifetime of the session.
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	@Override
	public DaoSession newSession(IdentityScopeType type) {
		return new DaoSession(db, type, daoConfigMap);
	}

	/**
	 * Calls {@link #dropAllTables(Database, boolean)} and {@link #createAllTables(Database, boolean)} in {@link
	 * #onUpgrade(Database, int, int)}.
	 */
	public static class DevOpenHelper extends OpenHelper {
		public DevOpenHelper(Context context, String name) {
			super(context, name);
		}

		public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory);
		}

		@Override
		public void onUpgrade(Database db, int oldVersion, int newVersion) {
			Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
			// Passing true lets the drop succeed even if the table is missing; onCreate then
			// recreates it.
			dropAllTables(db, true);
			onCreate(db);
		}
	}

}
