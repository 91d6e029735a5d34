/*
 * Defines the database schema at version 3 for the PersonDb and ContactDb tables, and creates or
 * drops both tables through their DAOs. It hands out DaoSession objects that share this master's
 * database and DAO configs. OpenHelper creates the tables when SQLite first builds the file, and
 * DevOpenHelper handles a version change by dropping and recreating everything.
 */
package me.zalrador.birthdays.data.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
  /**
   * This value is passed to SQLiteOpenHelper, so raising it makes an existing database run
   * onUpgrade on its next open. In DevOpenHelper, that wipes every row.
   */
  public static final int SCHEMA_VERSION = 3;

  /** Creates underlying database table using DAOs. */
  public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
    PersonDbDao.createTable(db, ifNotExists);
    ContactDbDao.createTable(db, ifNotExists);
  }

  /** Drops underlying database table using DAOs. */
  public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
    PersonDbDao.dropTable(db, ifExists);
    ContactDbDao.dropTable(db, ifExists);
  }


  public DaoMaster(SQLiteDatabase db) {
    super(db, SCHEMA_VERSION);
    // Each DAO class registered here becomes a key in daoConfigMap, and DaoSession reads that map
    // by class. A new DAO therefore has to be added both here and in createAllTables.
    registerDaoClass(PersonDbDao.class);
    registerDaoClass(ContactDbDao.class);
  }

  @Override
  public DaoSession newSession() {
    return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
  }

  @Override
  public DaoSession newSession(IdentityScopeType type) {
    return new DaoSession(db, type, daoConfigMap);
  }

  public static abstract class OpenHelper extends SQLiteOpenHelper {

    public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
      super(context, name, factory, SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
      createAllTables(db, false);
    }
  }

  /** WARNING: Drops all tables on upgrade! */
  public static class DevOpenHelper extends OpenHelper {
    public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
      super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
      // ifExists is true, so a table that is missing from the old schema does not make the drop
      // fail before onCreate recreates both tables.
      dropAllTables(db, true);
      onCreate(db);
    }
  }

}
