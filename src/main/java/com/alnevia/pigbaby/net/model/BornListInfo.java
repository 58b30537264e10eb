/*
 * Holds one sow awaiting farrowing as read from JSON, with unknown keys ignored. Identity and text
 * fields are Strings that stay null when their key is absent, while pregdays and delaydays are
 * ints that fall back to 0.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A sow waiting to farrow.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BornListInfo {

    private String pigearid;
    private String eartagsn;
    private String pigbrddes;
    private String tainum;    // 胎次
    private String duedate;    // 预产期
    private String columndes;
    private String lkfcount;    // 流空返次数
    /**
     * A missing key gives 0 days, which cannot be told apart from a real zero.
     */
    private int pregdays;    // 妊娠天数
    /**
     * Test with "Y".equals(delayflag); any other value, including the null left by a missing key,
     * then reads as not overdue.
     */
    private String delayflag;    // Y 超期
    /**
     * Kept separately from delayflag, and nothing here ties the two together, so a flag of "Y"
     * with 0 days, or the reverse, can both be stored.
     */
    private int delaydays;
    private String remark;

    public String getPigearid() {
        return pigearid;
    }

    public void setPigearid(String pigearid) {
        this.pigearid = pigearid;
    }

    public String getEartagsn() {
        return eartagsn;
    }

    public void setEartagsn(String eartagsn) {
        this.eartagsn = eartagsn;
    }

    public String getPigbrddes() {
        return pigbrddes;
    }

    public void setPigbrddes(String pigbrddes) {
        this.pigbrddes = pigbrddes;
    }

    public String getTainum() {
        return tainum;
    }

    public void setTainum(String tainum) {
        this.tainum = tainum;
    }

    public String getDuedate() {
        return duedate;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }

    public String getColumndes() {
        return columndes;
    }

    public void setColumndes(String columndes) {
        this.columndes = columndes;
    }

    public String getLkfcount() {
        return lkfcount;
    }

    public void setLkfcount(String lkfcount) {
        this.lkfcount = lkfcount;
    }

    public int getPregdays() {
        return pregdays;
    }

    public void setPregdays(int pregdays) {
        this.pregdays = pregdays;
    }

    public String getDelayflag() {
        return delayflag;
    }

    public void setDelayflag(String delayflag) {
        this.delayflag = delayflag;
    }

    public int getDelaydays() {
        return delaydays;
    }

    public void setDelaydays(int delaydays) {
        this.delaydays = delaydays;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
