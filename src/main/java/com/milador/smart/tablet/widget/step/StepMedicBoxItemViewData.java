/*
 * Medicine box entry read by Gson from the keys Medic_Time and Medic_YesNo. Both values stay
 * strings exactly as received, with no parsing, and are null when their key is absent.
 */
package com.milador.smart.tablet.widget.step;

import com.milador.mvvm.widget.base.BaseCustomerViewData;
import com.google.gson.annotations.SerializedName;

/**
 * 药盒数据
 */
public class StepMedicBoxItemViewData extends BaseCustomerViewData {

    @SerializedName("Medic_Time")
    private String medicTime;

    @SerializedName("Medic_YesNo")
    private String yesNo;

    public String getMedicTime() {
        return medicTime;
    }

    public String getYesNo() {
        return yesNo;
    }

    public void setMedicTime(String medicTime) {
        this.medicTime = medicTime;
    }

    public void setYesNo(String yesNo) {
        this.yesNo = yesNo;
    }
}
