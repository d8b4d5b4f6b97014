/*
 * Implements the life-track message DAO on a RoomDatabase by turning each interface call into SQL
 * and mapping rows back to LifeTrackMsgBean. Each write runs inside a transaction that is opened
 * and closed around that call. The insert and delete-all statements are built once in the
 * constructor and shared by all later calls. Both reads acquire a pooled query, read the cursor
 * row by row into a new list, and then close the cursor and release the query in a finally block.
 */
package com.milador.smart.tablet.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.milador.smart.tablet.database.bean.LifeTrackMsgBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LifeTrackMsgDao_Impl implements LifeTrackMsgDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LifeTrackMsgBean> __insertionAdapterOfLifeTrackMsgBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LifeTrackMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLifeTrackMsgBean = new EntityInsertionAdapter<LifeTrackMsgBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks a new key. For example, a bean
        // with id 0 becomes a new row, while a bean with id 7 replaces the row with id 7 through
        // OR REPLACE. The last two columns use the field names createDateTime and msgText because
        // the bean gives them no column names.
        return "INSERT OR REPLACE INTO `life_track_msg`(`id`,`area_name`,`thing_uid`,`type_uid`,`sub_system_id`,`life_track_tag`,`createDateTime`,`msgText`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LifeTrackMsgBean value) {
        // Placeholders are bound by position 1 to 8, in the same order as the column list in the
        // insert query. Nullable strings go through bindNull, so a null field is stored as SQL
        // NULL.
        stmt.bindLong(1, value.getId());
        if (value.getAreaName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAreaName());
        }
        if (value.getThingUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThingUid());
        }
        if (value.getTypeUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTypeUid());
        }
        stmt.bindLong(5, value.getSubSystemId());
        stmt.bindLong(6, value.getLifeTrackTag());
        if (value.getCreateDateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateDateTime());
        }
        if (value.getMsgText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMsgText());
        }
      }
    };
    // This is kept as a shared statement so repeated deleteAll calls can reuse one compiled
    // statement instead of compiling it each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from life_track_msg";
        return _query;
      }
    };
  }

  @Override
  public void insert(LifeTrackMsgBean... msgBean) {
    // All beans passed in go through one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLifeTrackMsgBean.insert(msgBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The acquired statement must go back through release. The finally block does this after the
    // transaction ends, even when the delete fails.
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
  public List<LifeTrackMsgBean> getLifeTrackMsgList(String thingUid) {
    final String _sql = "select * from life_track_msg where thing_uid = ? order by id desc";
    // Acquires a pooled query sized for one argument. It must be released after the cursor is
    // closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid is bound as NULL. Since thing_uid = NULL is never true in SQL, that call returns
    // an empty list.
    if (thingUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, thingUid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // instead of reading the wrong value.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAreaName = _cursor.getColumnIndexOrThrow("area_name");
      final int _cursorIndexOfThingUid = _cursor.getColumnIndexOrThrow("thing_uid");
      final int _cursorIndexOfTypeUid = _cursor.getColumnIndexOrThrow("type_uid");
      final int _cursorIndexOfSubSystemId = _cursor.getColumnIndexOrThrow("sub_system_id");
      final int _cursorIndexOfLifeTrackTag = _cursor.getColumnIndexOrThrow("life_track_tag");
      final int _cursorIndexOfCreateDateTime = _cursor.getColumnIndexOrThrow("createDateTime");
      final int _cursorIndexOfMsgText = _cursor.getColumnIndexOrThrow("msgText");
      // The list is presized to the row count, and rows are added in cursor order, so the highest
      // id comes first.
      final List<LifeTrackMsgBean> _result = new ArrayList<LifeTrackMsgBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LifeTrackMsgBean _item;
        _item = new LifeTrackMsgBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAreaName;
        _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
        _item.setAreaName(_tmpAreaName);
        final String _tmpThingUid;
        _tmpThingUid = _cursor.getString(_cursorIndexOfThingUid);
        _item.setThingUid(_tmpThingUid);
        final String _tmpTypeUid;
        _tmpTypeUid = _cursor.getString(_cursorIndexOfTypeUid);
        _item.setTypeUid(_tmpTypeUid);
        final int _tmpSubSystemId;
        _tmpSubSystemId = _cursor.getInt(_cursorIndexOfSubSystemId);
        _item.setSubSystemId(_tmpSubSystemId);
        final int _tmpLifeTrackTag;
        _tmpLifeTrackTag = _cursor.getInt(_cursorIndexOfLifeTrackTag);
        _item.setLifeTrackTag(_tmpLifeTrackTag);
        final String _tmpCreateDateTime;
        _tmpCreateDateTime = _cursor.getString(_cursorIndexOfCreateDateTime);
        _item.setCreateDateTime(_tmpCreateDateTime);
        final String _tmpMsgText;
        _tmpMsgText = _cursor.getString(_cursorIndexOfMsgText);
        _item.setMsgText(_tmpMsgText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LifeTrackMsgBean> getLifeTrackListMsgBySubSystemId(int smartId) {
    final String _sql = "select * from life_track_msg where sub_system_id = ? and life_track_tag = 1 order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a long. The tag filter of 1 is fixed in the SQL, so rows with
    // any other tag are never returned here.
    _statement.bindLong(_argIndex, smartId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAreaName = _cursor.getColumnIndexOrThrow("area_name");
      final int _cursorIndexOfThingUid = _cursor.getColumnIndexOrThrow("thing_uid");
      final int _cursorIndexOfTypeUid = _cursor.getColumnIndexOrThrow("type_uid");
      final int _cursorIndexOfSubSystemId = _cursor.getColumnIndexOrThrow("sub_system_id");
      final int _cursorIndexOfLifeTrackTag = _cursor.getColumnIndexOrThrow("life_track_tag");
      // These two columns are read by their field names, which match the names used on insert.
      final int _cursorIndexOfCreateDateTime = _cursor.getColumnIndexOrThrow("createDateTime");
      final int _cursorIndexOfMsgText = _cursor.getColumnIndexOrThrow("msgText");
      // Each row is mapped the same way as in getLifeTrackMsgList. A query with no matches gives
      // an empty list, not null.
      final List<LifeTrackMsgBean> _result = new ArrayList<LifeTrackMsgBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LifeTrackMsgBean _item;
        _item = new LifeTrackMsgBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAreaName;
        _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
        _item.setAreaName(_tmpAreaName);
        final String _tmpThingUid;
        _tmpThingUid = _cursor.getString(_cursorIndexOfThingUid);
        _item.setThingUid(_tmpThingUid);
        final String _tmpTypeUid;
        _tmpTypeUid = _cursor.getString(_cursorIndexOfTypeUid);
        _item.setTypeUid(_tmpTypeUid);
        final int _tmpSubSystemId;
        _tmpSubSystemId = _cursor.getInt(_cursorIndexOfSubSystemId);
        _item.setSubSystemId(_tmpSubSystemId);
        final int _tmpLifeTrackTag;
        _tmpLifeTrackTag = _cursor.getInt(_cursorIndexOfLifeTrackTag);
        _item.setLifeTrackTag(_tmpLifeTrackTag);
        final String _tmpCreateDateTime;
        _tmpCreateDateTime = _cursor.getString(_cursorIndexOfCreateDateTime);
        _item.setCreateDateTime(_tmpCreateDateTime);
        final String _tmpMsgText;
        _tmpMsgText = _cursor.getString(_cursorIndexOfMsgText);
        _item.setMsgText(_tmpMsgText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
