/*
 * Holds one column-detail entry of descriptive, batch and ear-tag strings. Jackson binds it
 * through the setters, ignores unknown keys, and the class is Serializable, so whole objects can
 * go through Java serialization. Alongside the server values it keeps client-side state:
 * userChooseNum and the booleans check, isSelect and isAllSelect, each changed only through its
 * setter. ProBackColumnDetailHasNum holds these entries in stcoklist.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 栏位明细
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProBackColumnDetailInfo  implements Serializable {

    /**
     * A fixed serialVersionUID keeps the stream id stable when the class changes. Without it, Java
     * derives the id from the class shape, and any edit would make earlier serialized objects
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field is a String, int or boolean, all of which are serializable, so no custom
     * serialization code is needed.
     */
    private String builddes;
    private String unitdes;
    private String columndes;
    private String old;
    private String batchid;
    private String batchname;
    private String pigmatdes;
    private String pignum;
    private String tagnum;
    private String pigearid;
    private String eartagsn;
    private String columnid;
    private String epidemicdate;
    private String mergeBatch;//合群批次
    private String contract; //	是否合群
    private String remark;//备注

    //用户设置的头数
    //-1 代表没有选择
    private int userChooseNum = -1;

    public String getMergeBatch() {
        return mergeBatch;
    }

    public void setMergeBatch(String mergeBatch) {
        this.mergeBatch = mergeBatch;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEpidemicdate() {
        return epidemicdate;
    }

    public void setEpidemicdate(String epidemicdate) {
        this.epidemicdate = epidemicdate;
    }

    public String getColumnid() {
        return columnid;
    }

    public void setColumnid(String columnid) {
        this.columnid = columnid;
    }

    /**
     * userChooseNum stays at its -1 default until setUserChooseNum is called. Jackson also binds a
     * JSON key userChooseNum through that setter, which replaces the default.
     */
    public int getUserChooseNum() {
        return userChooseNum;
    }

    public void setUserChooseNum(int userChooseNum) {
        this.userChooseNum = userChooseNum;
    }

    //是否选中 false未选中 true 选中
    private boolean check;

    //是否选中
    private boolean isSelect = false;
    //是否全选
    private boolean isAllSelect = false;


    /**
     * check and isSelect are separate flags. isCheck() and setCheck bind the key check, isSelect()
     * and setSelect bind select, and isAllSelect() and setAllSelect bind allSelect.
     */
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

    public String getOld() {
        return old;
    }

    public void setOld(String old) {
        this.old = old;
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

    public String getPigmatdes() {
        return pigmatdes;
    }

    public void setPigmatdes(String pigmatdes) {
        this.pigmatdes = pigmatdes;
    }

    /**
     * pignum is kept as text. Parse it before any arithmetic, and expect null when the key is
     * absent.
     */
    public String getPignum() {
        return pignum;
    }

    public void setPignum(String pignum) {
        this.pignum = pignum;
    }

    public String getTagnum() {
        return tagnum;
    }

    public void setTagnum(String tagnum) {
        this.tagnum = tagnum;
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

    @Override
    public String toString() {
        // A fresh instance prints userChooseNum=-1, check=false, isSelect=false and
        // isAllSelect=false, with every string shown as 'null'.
        return "ProBackColumnDetailInfo{" +
                "builddes='" + builddes + '\'' +
                ", unitdes='" + unitdes + '\'' +
                ", columndes='" + columndes + '\'' +
                ", old='" + old + '\'' +
                ", batchid='" + batchid + '\'' +
                ", batchname='" + batchname + '\'' +
                ", pigmatdes='" + pigmatdes + '\'' +
                ", pignum='" + pignum + '\'' +
                ", userChooseNum=" + userChooseNum +
                ", tagnum='" + tagnum + '\'' +
                ", check=" + check +
                ", columnid='" + columnid + '\'' +
                ", epidemicdate='" + epidemicdate + '\'' +
                ", pigearid='" + pigearid + '\'' +
                ", eartagsn='" + eartagsn + '\'' +
                ", mergeBatch='" + mergeBatch + '\'' +
                ", contract='" + contract + '\'' +
                ", remark='" + remark + '\'' +
                ", isSelect=" + isSelect +
                ", isAllSelect=" + isAllSelect +
                '}';
    }
}
