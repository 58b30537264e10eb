/*
 * Serializable response bean that Jackson fills with seventeen strings, skipping unknown JSON
 * keys, and that prints every one of them in toString. It holds no flags or derived values: each
 * getter returns exactly what its setter stored, or null until set, so any date arithmetic or
 * count comparison happens in the calling code after parsing.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FileCardSowInfo implements Serializable {
    /**
     * Fixed at 1 and public; while it stays unchanged, Java serialization accepts instances
     * written before fields were added and leaves the new fields null.
     */
    public static final long serialVersionUID = 1L;

    private String columndes;
    private String day;
    private String daydate;
    private String eartagsn;
    private String pigearid;
    private String pigmatdes;
    private String pigphasestatdes;
    private String refdate;
    private String tcnum;
    /**
     * lkfcount holds text like every other field; code that counts with it must parse it and
     * handle null.
     */
    private String lkfcount;
    private String builddes;
    private String unitdes;
    private String remark;
    /**
     * This is the only camel-case name here, and Jackson matches keys case-sensitively by default,
     * so the response must use expectDnDate exactly; since unknown keys are ignored, a key spelled
     * expectdndate would be dropped silently and leave null.
     */
    private String expectDnDate;
    private String duedate;
    /**
     * pigphasestatid is stored beside pigphasestatdes, but the class does not keep the two in
     * step; each one is set independently.
     */
    private String pigphasestatid;
    /**
     * contract is declared last while its accessors come first; binding is by name, so this order
     * has no effect on JSON.
     */
    private String contract;

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getPigphasestatid() {
        return pigphasestatid;
    }

    public void setPigphasestatid(String pigphasestatid) {
        this.pigphasestatid = pigphasestatid;
    }

    public String getExpectDnDate() {
        return expectDnDate;
    }

    public void setExpectDnDate(String expectDnDate) {
        this.expectDnDate = expectDnDate;
    }

    public String getDuedate() {
        return duedate;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBuilddes() {
        return builddes;
    }

    public void setBuilddes(String builddes) {
        this.builddes = builddes;
    }

    public String getUnitdes() {
        return unitdes;
    }

    public void setUnitdes(String unitdes) {
        this.unitdes = unitdes;
    }

    public String getColumndes() {
        return columndes;
    }

    public void setColumndes(String columndes) {
        this.columndes = columndes;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDaydate() {
        return daydate;
    }

    public void setDaydate(String daydate) {
        this.daydate = daydate;
    }

    public String getEartagsn() {
        return eartagsn;
    }

    public void setEartagsn(String eartagsn) {
        this.eartagsn = eartagsn;
    }

    public String getPigearid() {
        return pigearid;
    }

    public void setPigearid(String pigearid) {
        this.pigearid = pigearid;
    }

    public String getPigmatdes() {
        return pigmatdes;
    }

    public void setPigmatdes(String pigmatdes) {
        this.pigmatdes = pigmatdes;
    }

    public String getPigphasestatdes() {
        return pigphasestatdes;
    }

    public void setPigphasestatdes(String pigphasestatdes) {
        this.pigphasestatdes = pigphasestatdes;
    }

    public String getRefdate() {
        return refdate;
    }

    public void setRefdate(String refdate) {
        this.refdate = refdate;
    }

    public String getTcnum() {
        return tcnum;
    }

    public void setTcnum(String tcnum) {
        this.tcnum = tcnum;
    }

    public String getLkfcount() {
        return lkfcount;
    }

    public void setLkfcount(String lkfcount) {
        this.lkfcount = lkfcount;
    }

    /**
     * Fields print in declaration order with each value quoted, so with only tcnum set to "3" the
     * output starts FileCardSowInfo{columndes='null', day='null' and contains tcnum='3'; a field
     * holding the string null prints the same as an unset one.
     */
    @Override
    public String toString() {
        return "FileCardSowInfo{" +
                "columndes='" + columndes + '\'' +
                ", day='" + day + '\'' +
                ", daydate='" + daydate + '\'' +
                ", eartagsn='" + eartagsn + '\'' +
                ", pigearid='" + pigearid + '\'' +
                ", pigmatdes='" + pigmatdes + '\'' +
                ", pigphasestatdes='" + pigphasestatdes + '\'' +
                ", refdate='" + refdate + '\'' +
                ", tcnum='" + tcnum + '\'' +
                ", lkfcount='" + lkfcount + '\'' +
                ", builddes='" + builddes + '\'' +
                ", unitdes='" + unitdes + '\'' +
                ", remark='" + remark + '\'' +
                ", expectDnDate='" + expectDnDate + '\'' +
                ", duedate='" + duedate + '\'' +
                ", pigphasestatid='" + pigphasestatid + '\'' +
                ", contract='" + contract + '\'' +
                '}';
    }
}
