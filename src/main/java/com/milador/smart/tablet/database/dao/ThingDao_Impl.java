/*
 * Implements the thing DAO on a RoomDatabase, with insert, delete-by-id and delete-all statements
 * created once in the constructor. Each write wraps its statement in a transaction that is marked
 * successful only if execution returns normally. Reads acquire a pooled query and build ThingBean
 * objects through its three-argument constructor plus setId. They release the cursor and the query
 * in a finally block.
 */
package com.milador.smart.tablet.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.milador.smart.tablet.database.bean.ThingBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ThingDao_Impl implements ThingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ThingBean> __insertionAdapterOfThingBean;

  private final EntityDeletionOrUpdateAdapter<ThingBean> __deletionAdapterOfThingBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ThingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThingBean = new EntityInsertionAdapter<ThingBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) makes an id of 0 insert a new row with a key chosen by SQLite. A non-zero
        // id replaces the existing row with that id because of OR REPLACE.
        return "INSERT OR REPLACE INTO `thing`(`id`,`thing_uid`,`label`,`status`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThingBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getThingUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThingUid());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
      }
    };
    this.__deletionAdapterOfThingBean = new EntityDeletionOrUpdateAdapter<ThingBean>(__db) {
      @Override
      public String createQuery() {
        // Entity deletion matches on id alone. The thing_uid, label and status of the passed bean
        // are never read.
        return "DELETE FROM `thing` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThingBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from thing";
        return _query;
      }
    };
  }

  @Override
  public void insert(ThingBean... thingBean) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfThingBean.insert(thingBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ThingBean... thingBean) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per bean inside the surrounding transaction, so either
      // all deletes commit or none do.
      __deletionAdapterOfThingBean.handleMultiple(thingBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String... thingUid) {
    // The SQL is built on each call because the number of placeholders follows the number of uids;
    // for example, three uids give in (?,?,?). For that reason the statement is compiled here
    // rather than shared.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from thing where thing_uid in (");
    final int _inputSize = thingUid.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : thingUid) {
      // A null element is bound as NULL, which never matches in an IN list, so it removes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Release happens in finally after the transaction ends, so the shared statement is returned
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ThingBean> getThings() {
    final String _sql = "select * from thing";
    // The query takes no arguments, so the pooled query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfThingUid = _cursor.getColumnIndexOrThrow("thing_uid");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      // Rows come back in whatever order SQLite returns them, since the query has no order by.
      final List<ThingBean> _result = new ArrayList<ThingBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ThingBean _item;
        final String _tmpThingUid;
        _tmpThingUid = _cursor.getString(_cursorIndexOfThingUid);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        // The bean is built from uid, label and status first, and the id is set afterwards through
        // setId.
        _item = new ThingBean(_tmpThingUid,_tmpLabel,_tmpStatus);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ThingBean getByUid(String thingUid) {
    final String _sql = "select * from thing where thing_uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL. Since thing_uid = NULL is never true, that call returns null.
    if (thingUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, thingUid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfThingUid = _cursor.getColumnIndexOrThrow("thing_uid");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final ThingBean _result;
      // Only the first matching row is read. If several rows share the uid the rest are ignored,
      // and if no row matches the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpThingUid;
        _tmpThingUid = _cursor.getString(_cursorIndexOfThingUid);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result = new ThingBean(_tmpThingUid,_tmpLabel,_tmpStatus);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
