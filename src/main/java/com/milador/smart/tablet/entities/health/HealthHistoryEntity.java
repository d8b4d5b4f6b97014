/*
 * Holds one health history record read from JSON through Gson, with state codes and messages for
 * several readings plus a conclusion, a proposal and a creation date. Each field is filled from
 * the snake_case key in its annotation, and proposal from its own field name. It extends
 * BaseCustomerViewData, so instances can be passed wherever that type is expected.
 */
package com.milador.smart.tablet.entities.health;

import com.milador.mvvm.widget.base.BaseCustomerViewData;
import com.google.gson.annotations.SerializedName;

public class HealthHistoryEntity extends BaseCustomerViewData {

    /**
     * Only bp_state_msg carries a bp message; there is no bp_state_code key here, while the
     * hbp_state_code and lbp_state_code keys fill hbpCode and lbpCode.
     */
    @SerializedName("bp_state_msg")
    private String bpStateMsg;

    /**
     * Code fields are ints, so a missing JSON key leaves them at 0, and a caller cannot tell an
     * absent code from a real 0.
     */
    @SerializedName("bs_state_code")
    private int bsCode;

    @SerializedName("bs_state_msg")
    private String bsStateMsg;

    @SerializedName("conclusion")
    private String conclusion;

    /**
     * Kept as the raw string from create_date; no date parsing happens here.
     */
    @SerializedName("create_date")
    private String createDate;

    @SerializedName("hbp_state_code")
    private int hbpCode;

    @SerializedName("hr_state_code")
    private int hrCode;

    @SerializedName("hr_state_msg")
    private String hrStateMsg;

    @SerializedName("lbp_state_code")
    private int lbpCode;

    /**
     * Has no annotation, so Gson reads it from the key proposal, matching its field name.
     */
    private String proposal;

    @SerializedName("spo_state_code")
    private int spoCode;

    @SerializedName("spo_state_msg")
    private String spoStateMsg;

    public String getBpStateMsg() {
        return bpStateMsg;
    }

    public int getBsCode() {
        return bsCode;
    }

    public String getBsStateMsg() {
        return bsStateMsg;
    }

    public String getConclusion() {
        return conclusion;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getHbpCode() {
        return hbpCode;
    }

    public int getHrCode() {
        return hrCode;
    }

    public String getHrStateMsg() {
        return hrStateMsg;
    }

    public int getLbpCode() {
        return lbpCode;
    }

    public String getProposal() {
        return proposal;
    }

    public int getSpoCode() {
        return spoCode;
    }

    public String getSpoStateMsg() {
        return spoStateMsg;
    }

    public void setBpStateMsg(String bpStateMsg) {
        this.bpStateMsg = bpStateMsg;
    }

    public void setBsCode(int bsCode) {
        this.bsCode = bsCode;
    }

    public void setBsStateMsg(String bsStateMsg) {
        this.bsStateMsg = bsStateMsg;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setHbpCode(int hbpCode) {
        this.hbpCode = hbpCode;
    }

    public void setHrCode(int hrCode) {
        this.hrCode = hrCode;
    }

    public void setHrStateMsg(String hrStateMsg) {
        this.hrStateMsg = hrStateMsg;
    }

    public void setLbpCode(int lbpCode) {
        this.lbpCode = lbpCode;
    }

    public void setProposal(String proposal) {
        this.proposal = proposal;
    }

    public void setSpoCode(int spoCode) {
        this.spoCode = spoCode;
    }

    public void setSpoStateMsg(String spoStateMsg) {
        this.spoStateMsg = spoStateMsg;
    }

}
