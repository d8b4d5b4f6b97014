/*
 * Holds one contact row for the delete list. Gson fills it from the JSON keys named in the
 * SerializedName annotations, and a local check flag that the layout observes is added on top.
 * Only check is @Bindable and notifies the binding when it is set; the other setters change their
 * fields without refreshing a bound view.
 */
package com.milador.smart.tablet.widget.neighbour;

import androidx.databinding.Bindable;

import com.milador.mvvm.widget.base.BaseCustomerViewData;
import com.google.gson.annotations.SerializedName;

/**
 * function：紧急联系人删除界面
 */
public class NeighborDelItemViewData extends BaseCustomerViewData {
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

    //是否选中
    private boolean check=false;

    @Bindable
    public boolean isCheck() {
        return check;
    }

    /**
     * Fires a change for binding id 18, which the existing comment ties to the check property; if
     * the generated BR ids shift, this constant has to change with them, or the bound checkbox
     * stops updating.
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
