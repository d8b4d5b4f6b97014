/*
 * Declares the Room operations on the thing table: an insert that replaces on a key clash, a full
 * read, deletes by entity id or by a set of uids, a full clear, and a lookup by uid that yields
 * null when nothing matches.
 */
package com.milador.smart.tablet.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.milador.smart.tablet.database.bean.ThingBean;

import java.util.List;

@Dao
public interface ThingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ThingBean... thingBean);

    @Query("select * from thing")
    List<ThingBean> getThings();

    @Delete
    void delete(ThingBean... thingBean);

    @Query("delete from thing where thing_uid in (:thingUid)")
    void delete(String... thingUid);

    @Query("delete from thing")
    void deleteAll();

    @Query("select * from thing where thing_uid = :thingUid")
    ThingBean getByUid(String thingUid);
}
