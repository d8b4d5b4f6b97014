/*
 * Holds one contact row of the family and SOS lists. Gson fills it from address-book JSON through
 * the SerializedName keys, so the JSON keys, not the Java field names, must match.
 */
package com.milador.smart.tablet.widget.life;

import com.milador.mvvm.widget.base.BaseCustomerViewData;
import com.google.gson.annotations.SerializedName;

/**
 * function：亲情号码/SOS号码列表item数据 (fm.address_book)
 */
public class FamilyCallViewData extends BaseCustomerViewData {
    //联系人ID
    @SerializedName("id")
    private int id;
    //头像 (Base64)
    @SerializedName("image")
    private String image;
    //联系人
    @SerializedName("name")
    private String name;
    //联系方式
    @SerializedName("phone_number")
    private String contactNumber;
    //序号, 10 为SOS号码
    @SerializedName("index")
    private int index;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Read from the phone_number key, so the Java name differs from the JSON name.
     */
    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    /**
     * Comparing this with 10 tells the SOS entry apart from the family numbers.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
