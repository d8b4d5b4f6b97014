package com.milador.smart.tablet.database.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Room entity for one thing (device) with its label and last known status.
 */
@Entity(tableName = "thing", indices = {@Index(value = {"id"})})
public class ThingBean {
    // A new bean keeps id 0. The insert binds 0 as NULL, so SQLite assigns the next id.
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "thing_uid")
    private String thingUid;
    @ColumnInfo(name = "label")
    private String label;
    @ColumnInfo(name = "status")
    private String status;

    public ThingBean(String thingUid, String label, String status) {
        this.thingUid = thingUid;
        this.label = label;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public String getThingUid() {
        return thingUid;
    }

    public String getLabel() {
        return label;
    }

    public String getStatus() {
        return status;
    }

    public void setId(int id) {
        this.id = id;
    }
}
