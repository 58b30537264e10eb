/*
 * Holds one detailed pig record covering location, identity, breed, status, dates and flags,
 * filled by Jackson from JSON keys and also usable through Java serialization. Besides the server
 * fields it carries check, isSelect and isAllSelect, plain booleans that default to false and
 * change only through their setters or binding; nothing here keeps them in step with each other.
 * Jackson names the is-getter properties check, select and allSelect, so JSON keys with those
 * names would set them. Every getter and setter is a plain read or write.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SowAndBoarColumnDetailInfo implements Serializable {
    /**
     * Fixed at 1, so serialized streams are matched by this id rather than by one computed from
     * the class layout. Adding a field lets older streams read back with that field at its
     * default, while changing a field's type fails with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String builddes;   // 栋舍
    private String unitdes;   // 单元
    private String columndes;  // 窝号
    /**
     * Primitive int with no comment; a missing key leaves 0, which cannot be told apart from a 0
     * that was sent.
     */
    private int old;
    private String pigearid;  // 耳标编码
    private String eartagsn;  // 耳号
    private String pigmatdes;  // 品种
    /**
     * tcnum, day and lkfcount are text, so parse them before comparing, since as Strings "12"
     * sorts before "9".
     */
    private String tcnum;  // 胎次
    private String pigphasestatdes;  // 猪状态
    private String day;  // 发情天数
    private String lkfcount;  // 可授配次数
    private String yjflag;  // 移交标识
    private String batchid; // 批次
    private String batchname;// 批次
    /**
     * Defaults to false unless JSON or setCheck sets it. It is separate from isSelect and
     * isAllSelect, and changing one leaves the others as they were.
     */
    private boolean check; // 是否选中
    private String columnid; // 窝号id
    private String remark; // 备注

    /**
     * Dates arrive as strings and stay unparsed, so their format is whatever the server sends. No
     * ordering between duedate and expectDnDate is checked.
     */
    private String duedate; // 预产日期
    private String expectDnDate; // 预计断奶日期
    private String operateDes; // 操作描述

    /**
     * Sits beside pigphasestatdes with no link enforced between the id and the description.
     */
    private String pigphasestatid;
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

    public String getOperateDes() {
        return operateDes;
    }

    public void setOperateDes(String operateDes) {
        this.operateDes = operateDes;
    }

    public String getDuedate() {
        return duedate;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }

    public String getExpectDnDate() {
        return expectDnDate;
    }

    public void setExpectDnDate(String expectDnDate) {
        this.expectDnDate = expectDnDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getColumnid() {
        return columnid;
    }

    public void setColumnid(String columnid) {
        this.columnid = columnid;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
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

    public int getOld() {
        return old;
    }

    public void setOld(int old) {
        this.old = old;
    }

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

    public String getPigmatdes() {
        return pigmatdes;
    }

    public void setPigmatdes(String pigmatdes) {
        this.pigmatdes = pigmatdes;
    }

    public String getTcnum() {
        return tcnum;
    }

    public void setTcnum(String tcnum) {
        this.tcnum = tcnum;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getLkfcount() {
        return lkfcount;
    }

    public void setLkfcount(String lkfcount) {
        this.lkfcount = lkfcount;
    }

    public String getYjflag() {
        return yjflag;
    }

    public void setYjflag(String yjflag) {
        this.yjflag = yjflag;
    }

    public String getPigphasestatdes() {
        return pigphasestatdes;
    }

    public void setPigphasestatdes(String pigphasestatdes) {
        this.pigphasestatdes = pigphasestatdes;
    }

    /**
     * Declared after the getters, yet initialized like every field before the constructor body
     * runs; the explicit false matches the boolean default.
     */
    private boolean isSelect = false;

    private boolean isAllSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isAllSelect() {
        return isAllSelect;
    }

    public void setAllSelect(boolean allSelect) {
        isAllSelect = allSelect;
    }

    public String getBatchid() {
        return batchid;
    }

    public void setBatchid(String batchid) {
        this.batchid = batchid;
    }

    public String getBatchname() {
        return batchname;
    }

    public void setBatchname(String batchname) {
        this.batchname = batchname;
    }

    @Override
    public String toString() {
        // Prints every field except pigphasestatid and contract, so those two never show in the
        // printed text of this record or of a SowAndBoarColumnDetailHasNum list.
        return "SowAndBoarColumnDetailInfo{" +
                "builddes='" + builddes + '\'' +
                ", unitdes='" + unitdes + '\'' +
                ", columndes='" + columndes + '\'' +
                ", old=" + old +
                ", pigearid='" + pigearid + '\'' +
                ", eartagsn='" + eartagsn + '\'' +
                ", pigmatdes='" + pigmatdes + '\'' +
                ", tcnum='" + tcnum + '\'' +
                ", pigphasestatdes='" + pigphasestatdes + '\'' +
                ", day='" + day + '\'' +
                ", lkfcount='" + lkfcount + '\'' +
                ", yjflag='" + yjflag + '\'' +
                ", batchid='" + batchid + '\'' +
                ", batchname='" + batchname + '\'' +
                ", check=" + check +
                ", columnid='" + columnid + '\'' +
                ", remark='" + remark + '\'' +
                ", duedate='" + duedate + '\'' +
                ", expectDnDate='" + expectDnDate + '\'' +
                ", operateDes='" + operateDes + '\'' +
                ", isSelect=" + isSelect +
                ", isAllSelect=" + isAllSelect +
                '}';
    }
}
