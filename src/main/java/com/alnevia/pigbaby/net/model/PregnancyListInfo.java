/*
 * Represents one row of the pregnancy management list. It holds identifiers, dates, counts and
 * descriptive text, all as strings, and Jackson binds them through the setters with unknown keys
 * ignored. Several field names match those in PregnancyDetails. The class also keeps isCheck, a
 * local boolean that starts false and is changed only through setCheck.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 管理怀孕
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PregnancyListInfo   {

    private String columndes;
    private String daydate;
    private String eartagsn;
    private String operateid;
    private String pigbrddes;
    private String pigearid;
    /**
     * pigphasestatid is all lower case here, so it binds the key pigphasestatid, unlike
     * pigphasestatId in PregnancyDetails.
     */
    private String pigphasestatid;
    private String planid;
    private String pzdate;
    private String taicicount;
    private String unitdes;
    private String ypday;
    private String lkfnum;
    //预警标志 1； 非预警0
    private String warnflag;
    //选中标志 true选中
    private boolean isCheck;
    //备注
    private String remark;
    //物资名称
    private String pigMatDes;

    /**
     * remark and pigMatDes are declared after the other server fields. pigMatDes binds the
     * camel-case key pigMatDes, not the all-lower-case pigmatdes used by other models.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPigMatDes() {
        return pigMatDes;
    }

    public void setPigMatDes(String pigMatDes) {
        this.pigMatDes = pigMatDes;
    }

    /**
     * warnflag is a String. Compare it as text, for example "1".equals(getWarnflag()), rather than
     * numerically; it is null when the key is missing.
     */
    public String getWarnflag() {
        return warnflag;
    }

    public void setWarnflag(String warnflag) {
        this.warnflag = warnflag;
    }

    /**
     * isCheck() and setCheck bind the JSON key check, so a server key named isCheck is ignored.
     */
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Only this object's flag changes; other rows in the same list are left untouched.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getColumndes() {
        return columndes;
    }

    public void setColumndes(String columndes) {
        this.columndes = columndes;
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

    public String getOperateid() {
        return operateid;
    }

    public void setOperateid(String operateid) {
        this.operateid = operateid;
    }

    public String getPigbrddes() {
        return pigbrddes;
    }

    public void setPigbrddes(String pigbrddes) {
        this.pigbrddes = pigbrddes;
    }

    public String getPigearid() {
        return pigearid;
    }

    public void setPigearid(String pigearid) {
        this.pigearid = pigearid;
    }

    public String getPigphasestatid() {
        return pigphasestatid;
    }

    public void setPigphasestatid(String pigphasestatid) {
        this.pigphasestatid = pigphasestatid;
    }

    public String getPlanid() {
        return planid;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }

    public String getPzdate() {
        return pzdate;
    }

    public void setPzdate(String pzdate) {
        this.pzdate = pzdate;
    }

    /**
     * taicicount is text, so a caller that sums counts must parse each row and handle null.
     */
    public String getTaicicount() {
        return taicicount;
    }

    public void setTaicicount(String taicicount) {
        this.taicicount = taicicount;
    }

    public String getUnitdes() {
        return unitdes;
    }

    public void setUnitdes(String unitdes) {
        this.unitdes = unitdes;
    }

    public String getYpday() {
        return ypday;
    }

    public void setYpday(String ypday) {
        this.ypday = ypday;
    }

    public String getLkfnum() {
        return lkfnum;
    }

    public void setLkfnum(String lkfnum) {
        this.lkfnum = lkfnum;
    }

    @Override
    public String toString() {
        // isCheck is the only value printed without quotes. A fresh row shows isCheck=false, and
        // its unset strings show as 'null'.
        return "PregnancyListInfo{" +
                "columndes='" + columndes + '\'' +
                ", daydate='" + daydate + '\'' +
                ", eartagsn='" + eartagsn + '\'' +
                ", operateid='" + operateid + '\'' +
                ", pigbrddes='" + pigbrddes + '\'' +
                ", pigearid='" + pigearid + '\'' +
                ", pigphasestatid='" + pigphasestatid + '\'' +
                ", planid='" + planid + '\'' +
                ", pzdate='" + pzdate + '\'' +
                ", taicicount='" + taicicount + '\'' +
                ", unitdes='" + unitdes + '\'' +
                ", ypday='" + ypday + '\'' +
                ", lkfnum='" + lkfnum + '\'' +
                ", warnflag='" + warnflag + '\'' +
                ", isCheck=" + isCheck +
                ", remark='" + remark + '\'' +
                ", pigMatDes='" + pigMatDes + '\'' +
                '}';
    }
}
