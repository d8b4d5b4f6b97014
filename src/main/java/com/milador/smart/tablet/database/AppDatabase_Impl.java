/*
 * Implements AppDatabase for Room. createOpenHelper supplies a RoomOpenHelper delegate that
 * creates the thing and life_track_msg tables with their id indexes and records the schema
 * identity hash in room_master_table. After a migration, the delegate checks that each table's
 * columns and indexes match the expected layout. The invalidation tracker watches both tables, and
 * clearAllTables empties them in one transaction. Each DAO getter creates its implementation once
 * per database and caches it in a volatile field.
 */
package com.milador.smart.tablet.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.milador.smart.tablet.database.dao.LifeTrackMsgDao;
import com.milador.smart.tablet.database.dao.LifeTrackMsgDao_Impl;
import com.milador.smart.tablet.database.dao.ThingDao;
import com.milador.smart.tablet.database.dao.ThingDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends com.milador.smart.tablet.database.AppDatabase {
  /**
   * Created on first request and reused; volatile lets the unlocked read in the getter see a fully
   * built DAO.
   */
  private volatile LifeTrackMsgDao _lifeTrackMsgDao;

  private volatile ThingDao _thingDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries the schema version. The first hash passed at the end is this schema's
    // identity, written into room_master_table and compared by Room when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is an autoincrementing non-null primary key; thing_uid, label and status are nullable
        // text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `thing` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thing_uid` TEXT, `label` TEXT, `status` TEXT)");
        // Runs only on a new file or right after dropAllTables, which also removes the table's
        // indexes, so the missing IF NOT EXISTS cannot collide.
        _db.execSQL("CREATE  INDEX `index_thing_id` ON `thing` (`id`)");
        // Besides id, sub_system_id and life_track_tag are the only NOT NULL columns; an insert
        // with null there fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `life_track_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `area_name` TEXT, `thing_uid` TEXT, `type_uid` TEXT, `sub_system_id` INTEGER NOT NULL, `life_track_tag` INTEGER NOT NULL, `createDateTime` TEXT, `msgText` TEXT)");
        _db.execSQL("CREATE  INDEX `index_life_track_msg_id` ON `life_track_msg` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under that id, overwriting any earlier hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c33478535acf35610ca5fe9040918e88\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays, and createAllTables
        // rewrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `thing`");
        _db.execSQL("DROP TABLE IF EXISTS `life_track_msg`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds callbacks registered on the builder and is null when there are none.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps this connection as the database for later calls, then sets up change tracking on
        // it before any onOpen callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected layout of thing to compare with the table on disk. The Column
        // arguments are name, type, notNull and primary-key position, so id is not null and is the
        // first key column.
        final HashMap<String, TableInfo.Column> _columnsThing = new HashMap<String, TableInfo.Column>(4);
        _columnsThing.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsThing.put("thing_uid", new TableInfo.Column("thing_uid", "TEXT", false, 0));
        _columnsThing.put("label", new TableInfo.Column("label", "TEXT", false, 0));
        _columnsThing.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThing = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThing = new HashSet<TableInfo.Index>(1);
        _indicesThing.add(new TableInfo.Index("index_thing_id", false, Arrays.asList("id")));
        final TableInfo _infoThing = new TableInfo("thing", _columnsThing, _foreignKeysThing, _indicesThing);
        // TableInfo.read loads the actual table; equals compares its columns, foreign keys and
        // indexes.
        final TableInfo _existingThing = TableInfo.read(_db, "thing");
        // A mismatch throws and fails the open, with both layouts in the message, rather than
        // running on a wrong schema.
        if (! _infoThing.equals(_existingThing)) {
          throw new IllegalStateException("Migration didn't properly handle thing(com.milador.smart.tablet.database.bean.ThingBean).\n"
                  + " Expected:\n" + _infoThing + "\n"
                  + " Found:\n" + _existingThing);
        }
        final HashMap<String, TableInfo.Column> _columnsLifeTrackMsg = new HashMap<String, TableInfo.Column>(8);
        _columnsLifeTrackMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLifeTrackMsg.put("area_name", new TableInfo.Column("area_name", "TEXT", false, 0));
        _columnsLifeTrackMsg.put("thing_uid", new TableInfo.Column("thing_uid", "TEXT", false, 0));
        _columnsLifeTrackMsg.put("type_uid", new TableInfo.Column("type_uid", "TEXT", false, 0));
        // notNull true must match the NOT NULL in the CREATE statement above; both places change
        // together with the bean.
        _columnsLifeTrackMsg.put("sub_system_id", new TableInfo.Column("sub_system_id", "INTEGER", true, 0));
        _columnsLifeTrackMsg.put("life_track_tag", new TableInfo.Column("life_track_tag", "INTEGER", true, 0));
        _columnsLifeTrackMsg.put("createDateTime", new TableInfo.Column("createDateTime", "TEXT", false, 0));
        _columnsLifeTrackMsg.put("msgText", new TableInfo.Column("msgText", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLifeTrackMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLifeTrackMsg = new HashSet<TableInfo.Index>(1);
        _indicesLifeTrackMsg.add(new TableInfo.Index("index_life_track_msg_id", false, Arrays.asList("id")));
        final TableInfo _infoLifeTrackMsg = new TableInfo("life_track_msg", _columnsLifeTrackMsg, _foreignKeysLifeTrackMsg, _indicesLifeTrackMsg);
        final TableInfo _existingLifeTrackMsg = TableInfo.read(_db, "life_track_msg");
        if (! _infoLifeTrackMsg.equals(_existingLifeTrackMsg)) {
          throw new IllegalStateException("Migration didn't properly handle life_track_msg(com.milador.smart.tablet.database.bean.LifeTrackMsgBean).\n"
                  + " Expected:\n" + _infoLifeTrackMsg + "\n"
                  + " Found:\n" + _existingLifeTrackMsg);
        }
      }
    }, "c33478535acf35610ca5fe9040918e88", "b5e97e50579d48ba8e2386e958c214c6");
    // The file name comes from the builder, milador_elder.db in AppDatabase.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the tables whose writes notify observing queries such as LiveData.
    return new InvalidationTracker(this, "thing", "life_track_msg");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so a failure leaves both tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `thing`");
      _db.execSQL("DELETE FROM `life_track_msg`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even after a failed delete. A full checkpoint moves WAL content into the
      // main file so VACUUM can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the connection is still in
      // one, such as an outer transaction begun by the caller.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LifeTrackMsgDao getLifeTrackMsgDao() {
    // Unlocked fast path; the check inside synchronized stops two threads from each creating a
    // DAO.
    if (_lifeTrackMsgDao != null) {
      return _lifeTrackMsgDao;
    } else {
      synchronized(this) {
        if(_lifeTrackMsgDao == null) {
          _lifeTrackMsgDao = new LifeTrackMsgDao_Impl(this);
        }
        return _lifeTrackMsgDao;
      }
    }
  }

  @Override
  public ThingDao getThingDao() {
    // Same one-time creation as getLifeTrackMsgDao, locked on this database.
    if (_thingDao != null) {
      return _thingDao;
    } else {
      synchronized(this) {
        if(_thingDao == null) {
          _thingDao = new ThingDao_Impl(this);
        }
        return _thingDao;
      }
    }
  }
}
