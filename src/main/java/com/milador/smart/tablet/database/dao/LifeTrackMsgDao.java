/*
 * Declares the Room queries for life-track messages: a batch insert that overwrites on a key
 * clash, a lookup by thing uid, a lookup by sub-system id, and a full clear. Both lookups return
 * rows with the highest id first.
 */
package com.milador.smart.tablet.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.milador.smart.tablet.database.bean.LifeTrackMsgBean;

import java.util.List;

@Dao
public interface LifeTrackMsgDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LifeTrackMsgBean... msgBean);

    @Query("select * from life_track_msg where thing_uid = :thingUid order by id desc")
    List<LifeTrackMsgBean> getLifeTrackMsgList(String thingUid);

    //获取活动轨迹消息
    @Query("select * from life_track_msg where sub_system_id = :smartId and life_track_tag = 1 order by id desc")
    List<LifeTrackMsgBean> getLifeTrackListMsgBySubSystemId(int smartId);

    @Query("delete from life_track_msg")
    void deleteAll();
}
