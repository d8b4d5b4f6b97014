/*
 * Neighbor contact record filled by Gson through the SerializedName keys, which rename image to
 * headPortrait, phone_number to contactNumber and is_emergency_contact to isEmergency. It
 * implements Serializable so it can be passed whole between screens.
 */
package com.milador.smart.tablet.entities.neighbour;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @用途:紧急联系人详情 Entity (fm.neighbour / res.partner 记录)
 */
public class NeighborDetailEntity implements Serializable {
    //邻居ID
    @SerializedName("id")
    private int id;
    //头像地址
    @SerializedName("image")
    private String headPortrait;
    //联系人
    @SerializedName("name")
    private String name;
    //联系方式
    @SerializedName("phone_number")
    private String contactNumber;
    //是否是紧急邻居
    @SerializedName("is_emergency_contact")
    private boolean isEmergency;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The bean-style accessor pair is isEmergency and setEmergency. Gson ignores these and reads
     * the field directly, so renaming them does not affect parsing.
     */
    public boolean isEmergency() {
        return isEmergency;
    }

    public void setEmergency(boolean emergency) {
        isEmergency = emergency;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

}
