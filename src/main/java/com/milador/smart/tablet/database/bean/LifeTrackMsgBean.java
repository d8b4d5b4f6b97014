/*
 * Holds one life-track message row, which Room stores in table life_track_msg and Gson can also
 * read from JSON. Most fields map to snake_case columns through @ColumnInfo. createDateTime and
 * msgText carry only Gson names, so their database columns keep the field names while their JSON
 * keys are date_time and msg_text. Plain getters and setters let the DAO implementation fill a
 * fresh instance column by column.
 */
package com.milador.smart.tablet.database.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "life_track_msg", indices = {@Index(value = {"id"})})
public class LifeTrackMsgBean {
    // An id of 0 lets SQLite assign the next key on insert, because the insert statement turns 0
    // into NULL. Any other value replaces the row that has that id.
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "area_name")
    private String areaName;
    @ColumnInfo(name = "thing_uid")
    private String thingUid;
    @ColumnInfo(name = "type_uid")
    private String typeUid;
    @ColumnInfo(name = "sub_system_id")
    private int subSystemId;
    // The sub-system query in the DAO returns only rows whose value here is 1.
    @ColumnInfo(name = "life_track_tag")
    private int lifeTrackTag;
    @SerializedName("date_time")
    private String createDateTime;
    @SerializedName("msg_text")
    private String msgText;

    public int getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getThingUid() {
        return thingUid;
    }

    public String getTypeUid() {
        return typeUid;
    }

    public int getSubSystemId() {
        return subSystemId;
    }

    public int getLifeTrackTag() {
        return lifeTrackTag;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public String getMsgText() {
        return msgText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setThingUid(String thingUid) {
        this.thingUid = thingUid;
    }

    public void setTypeUid(String typeUid) {
        this.typeUid = typeUid;
    }

    public void setSubSystemId(int subSystemId) {
        this.subSystemId = subSystemId;
    }

    public void setLifeTrackTag(int lifeTrackTag) {
        this.lifeTrackTag = lifeTrackTag;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    @Override
    public String toString() {
        return "LifeTrackMsgBean{" +
                "id=" + id +
                ", areaName='" + areaName + '\'' +
                ", thingUid='" + thingUid + '\'' +
                ", typeUid='" + typeUid + '\'' +
                ", subSystemId=" + subSystemId +
                ", lifeTrackTag=" + lifeTrackTag +
                ", createDateTime='" + createDateTime + '\'' +
                ", msgText='" + msgText + '\'' +
                '}';
    }
}
