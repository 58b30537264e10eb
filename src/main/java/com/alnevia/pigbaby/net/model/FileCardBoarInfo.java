/*
 * Response bean of twelve strings and one display flag that Jackson fills by matching JSON keys to
 * setter names, dropping keys with no setter. Nothing is parsed or validated, so every value,
 * including status and old, is the raw text received, or null when the key is missing. It is not
 * Serializable, unlike FileCardDetailsInfo and FileCardSowInfo.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FileCardBoarInfo {

    private String builddes;
    private String columndes;
    private String companytitle;
    private String earbreed;
    private String eartagsn;
    private String isdel;
    private String pigearid;
    private String pigflag;
    private String status;
    private String unitdes;
    private String remark;
    /**
     * old is text like the rest; a caller needing a number from it must parse it and handle null.
     */
    private String old;

    /**
     * Bound through isShow and setShow, so its JSON key is show; it stays false when the response
     * omits it.
     */
    private boolean isShow;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOld() {
        return old;
    }

    public void setOld(String old) {
        this.old = old;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getBuilddes() {
        return builddes;
    }

    public void setBuilddes(String builddes) {
        this.builddes = builddes;
    }

    public String getColumndes() {
        return columndes;
    }

    public void setColumndes(String columndes) {
        this.columndes = columndes;
    }

    public String getCompanytitle() {
        return companytitle;
    }

    public void setCompanytitle(String companytitle) {
        this.companytitle = companytitle;
    }

    public String getEarbreed() {
        return earbreed;
    }

    public void setEarbreed(String earbreed) {
        this.earbreed = earbreed;
    }

    public String getEartagsn() {
        return eartagsn;
    }

    public void setEartagsn(String eartagsn) {
        this.eartagsn = eartagsn;
    }

    public String getIsdel() {
        return isdel;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public String getPigearid() {
        return pigearid;
    }

    public void setPigearid(String pigearid) {
        this.pigearid = pigearid;
    }

    public String getPigflag() {
        return pigflag;
    }

    public void setPigflag(String pigflag) {
        this.pigflag = pigflag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUnitdes() {
        return unitdes;
    }

    public void setUnitdes(String unitdes) {
        this.unitdes = unitdes;
    }


    /**
     * Prints all thirteen fields, but not in declaration order: isShow comes after unitdes and
     * before remark and old, and is printed without quotes, so builddes "B2" with the flag unset
     * gives builddes='B2', ..., isShow=false, remark='null', old='null'.
     */
    @Override
    public String toString() {
        return "FileCardBoarInfo{" +
                "builddes='" + builddes + '\'' +
                ", columndes='" + columndes + '\'' +
                ", companytitle='" + companytitle + '\'' +
                ", earbreed='" + earbreed + '\'' +
                ", eartagsn='" + eartagsn + '\'' +
                ", isdel='" + isdel + '\'' +
                ", pigearid='" + pigearid + '\'' +
                ", pigflag='" + pigflag + '\'' +
                ", status='" + status + '\'' +
                ", unitdes='" + unitdes + '\'' +
                ", isShow=" + isShow +
                ", remark='" + remark + '\'' +
                ", old='" + old + '\'' +
                '}';
    }
}
