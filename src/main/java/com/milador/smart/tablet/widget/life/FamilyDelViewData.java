/*
 * Holds one contact on the delete screen: the Gson-filled contact fields plus a check flag that
 * starts false and marks whether the row is chosen for deletion.
 */
package com.milador.smart.tablet.widget.life;

import androidx.databinding.Bindable;

import com.milador.mvvm.widget.base.BaseCustomerViewData;
import com.google.gson.annotations.SerializedName;

/**
 * function：亲情号码删除界面item数据 (fm.address_book)
 */
public class FamilyDelViewData extends BaseCustomerViewData {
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

    //是否选中
    private boolean check=false;

    @Bindable
    public boolean isCheck() {
        return check;
    }

    /**
     * Only this setter notifies observers; the other setters change the data without telling a
     * bound view.
     */
    public void setCheck(boolean check) {
        this.check = check;
        //check 属性的绑定ID
        notifyPropertyChanged(18);
    }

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

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

}
