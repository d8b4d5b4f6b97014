/*
 * Holds one health summary read from JSON through Gson: values and state codes for bp, bs, hr and
 * spo, a message, a summary, a proposal and a nested MattressReportEntity. Unannotated fields such
 * as bp, bs, hr and spo are read by their own names, while annotated ones take the snake_case key
 * given. It only stores values; nothing is computed here.
 */
package com.milador.smart.tablet.entities.health;

import com.google.gson.annotations.SerializedName;

/**
 *     desc   : 健康管家实体类
 */
public class HealthMangeEntity {


    private String bp;

    @SerializedName("bp_state_code")
    private int bpStateCode;

    private double bs;

    @SerializedName("bs_state_code")
    private int bsStateCode;

    /**
     * Filled from the hr_state_msg key, not an ecg key, so renaming the field keeps the mapping
     * while changing the annotation breaks it.
     */
    @SerializedName("hr_state_msg")
    private String ecg;

    private int hr;

    @SerializedName("hr_state_code")
    private int hrStateCode;

    /**
     * Filled from the key mattess_report exactly as spelled; the JSON object there is read into a
     * MattressReportEntity, and the field stays null when the key is absent.
     */
    @SerializedName("mattess_report")
    private MattressReportEntity mattressReport;

    /**
     * The summary and proposal keys fill reportsContent and reportsSuggest, so a search by wire
     * name must use the annotation values.
     */
    @SerializedName("summary")
    private String reportsContent;

    @SerializedName("proposal")
    private String reportsSuggest;

    private double spo;

    @SerializedName("spo_state_code")
    private int spoStateCode;



    public String getBp() {
        return bp;
    }

    public int getBpStateCode() {
        return bpStateCode;
    }

    public double getBs() {
        return bs;
    }

    public int getBsStateCode() {
        return bsStateCode;
    }

    public String getEcg() {
        return ecg;
    }

    public int getHr() {
        return hr;
    }

    public int getHrStateCode() {
        return hrStateCode;
    }

    public MattressReportEntity getMattressReport() {
        return mattressReport;
    }

    public String getReportsContent() {
        return reportsContent;
    }

    public String getReportsSuggest() {
        return reportsSuggest;
    }

    public double getSpo() {
        return spo;
    }

    public int getSpoStateCode() {
        return spoStateCode;
    }

    public void setBp(String bp) {
        this.bp = bp;
    }

    public void setBpStateCode(int bpStateCode) {
        this.bpStateCode = bpStateCode;
    }

    public void setBs(double bs) {
        this.bs = bs;
    }

    public void setBsStateCode(int bsStateCode) {
        this.bsStateCode = bsStateCode;
    }

    public void setEcg(String ecg) {
        this.ecg = ecg;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public void setHrStateCode(int hrStateCode) {
        this.hrStateCode = hrStateCode;
    }

    public void setMattressReport(MattressReportEntity mattressReport) {
        this.mattressReport = mattressReport;
    }

    public void setReportsContent(String reportsContent) {
        this.reportsContent = reportsContent;
    }

    public void setReportsSuggest(String reportsSuggest) {
        this.reportsSuggest = reportsSuggest;
    }

    public void setSpo(double spo) {
        this.spo = spo;
    }

    public void setSpoStateCode(int spoStateCode) {
        this.spoStateCode = spoStateCode;
    }

}
