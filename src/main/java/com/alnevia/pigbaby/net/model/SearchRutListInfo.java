/*
 * Holds one entry of a list, read by Jackson from JSON keys that match the lowercase field names,
 * with any other key skipped. Every field is a String, including the counts, days and time, so
 * nothing is parsed or validated on the way in and a missing key yields null. The class has no
 * logic beyond its accessors and a toString that prints all fifteen fields, which is the text that
 * appears when SearchRutListAndNumInfo prints its list.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 发情猪耳号列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchRutListInfo {

    /**
     * Distinct from earnumber; the two come from separate JSON keys and are not checked against
     * each other.
     */
    private String earid;
    private String earnumber;//耳号
    private String pigmaterial;//品种
    /**
     * laststatusid, nowstatusid and the descriptive pigphasestatus and updatestatus are stored
     * exactly as given. The class does not compare the old and current status or derive one from
     * another.
     */
    private String laststatusid;//上次状态ID
    private String pigphasestatus;//猪状态
    private String lastupdatetime;//最后更新时间
    private String nowstatusid;// 当前用户更新状态id
    private String updatestatus;//猪更新状态
    /**
     * Stored as received, with no fixed set of values enforced here, so a caller comparing it must
     * handle null.
     */
    private String delayflag;
    private String unitdes;//单元名称
    private String columndes;//窝号
    /**
     * Text, not a number: a caller doing arithmetic parses it. As Strings "3" compares greater
     * than "10", so sort by the parsed value.
     */
    private String day;//几天
    private String taicinum;//胎次数
    private String remark;//备注
    /**
     * Also text, so Integer.parseInt(lkfcount) throws NumberFormatException when the key was
     * absent or the value is non-numeric.
     */
    private String lkfcount;//可授次数

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLkfcount() {
        return lkfcount;
    }

    public void setLkfcount(String lkfcount) {
        this.lkfcount = lkfcount;
    }

    public String getEarid() {
        return earid;
    }

    public String getEarnumber() {
        return earnumber;
    }

    public String getPigmaterial() {
        return pigmaterial;
    }

    public String getLaststatusid() {
        return laststatusid;
    }

    public String getPigphasestatus() {
        return pigphasestatus;
    }

    public String getLastupdatetime() {
        return lastupdatetime;
    }

    public String getNowstatusid() {
        return nowstatusid;
    }

    public String getUpdatestatus() {
        return updatestatus;
    }

    public String getDelayflag() {
        return delayflag;
    }

    public String getUnitdes() {
        return unitdes;
    }

    public String getColumndes() {
        return columndes;
    }

    public String getDay() {
        return day;
    }

    public String getTaicinum() {
        return taicinum;
    }

    public void setEarid(String earid) {
        this.earid = earid;
    }

    public void setEarnumber(String earnumber) {
        this.earnumber = earnumber;
    }

    public void setPigmaterial(String pigmaterial) {
        this.pigmaterial = pigmaterial;
    }

    public void setLaststatusid(String laststatusid) {
        this.laststatusid = laststatusid;
    }

    public void setPigphasestatus(String pigphasestatus) {
        this.pigphasestatus = pigphasestatus;
    }

    public void setLastupdatetime(String lastupdatetime) {
        this.lastupdatetime = lastupdatetime;
    }

    public void setNowstatusid(String nowstatusid) {
        this.nowstatusid = nowstatusid;
    }

    public void setUpdatestatus(String updatestatus) {
        this.updatestatus = updatestatus;
    }

    public void setDelayflag(String delayflag) {
        this.delayflag = delayflag;
    }

    public void setUnitdes(String unitdes) {
        this.unitdes = unitdes;
    }

    public void setColumndes(String columndes) {
        this.columndes = columndes;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setTaicinum(String taicinum) {
        this.taicinum = taicinum;
    }

    @Override
    public String toString() {
        return "SearchRutListInfo{" +
                "earid='" + earid + '\'' +
                ", earnumber='" + earnumber + '\'' +
                ", pigmaterial='" + pigmaterial + '\'' +
                ", laststatusid='" + laststatusid + '\'' +
                ", pigphasestatus='" + pigphasestatus + '\'' +
                ", lastupdatetime='" + lastupdatetime + '\'' +
                ", nowstatusid='" + nowstatusid + '\'' +
                ", updatestatus='" + updatestatus + '\'' +
                ", delayflag='" + delayflag + '\'' +
                ", unitdes='" + unitdes + '\'' +
                ", columndes='" + columndes + '\'' +
                ", day='" + day + '\'' +
                ", taicinum='" + taicinum + '\'' +
                ", remark='" + remark + '\'' +
                ", lkfcount='" + lkfcount + '\'' +
                '}';
    }
}
