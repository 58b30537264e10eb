/*
 * Describes one pig row in a list read from JSON, with its ear tag, breed, pen and litter pen,
 * batch details, day count, warning flag, material and status descriptions, remark, and planned or
 * delayed sale dates. It also holds nested lists for pen structure and batch items, plus a check
 * flag and two int positions that start at 0. Jackson fills it through the empty constructor and
 * the setters, and skips unknown keys. toString prints every field, including the nested lists, so
 * its output grows with the size of those lists.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PigListInfo {

    private String babycolumndes;
    private String babycolumnid;
    private String batchid;
    private String batchname;
    /**
     * Int fields default to 0 when the JSON omits them, so a 0 here may mean the key was absent.
     */
    private int batchnum;
    private int brday;
    private String columndes;
    private String eartagsn;
    /**
     * Boolean from JSON; a missing key leaves it false.
     */
    private boolean mergebatch;
    private String pigbrddes;

    /**
     * Mapped to the JSON key columninfos. columnInfoses below is a separate property with the same
     * element type, and the two lists are never linked, so each must be filled and read on its
     * own.
     */
    private List<ColumnInfos> columninfos;

    public List<ColumnInfos> getColumninfos() {
        return columninfos;
    }

    public void setColumninfos(List<ColumnInfos> columninfos) {
        this.columninfos = columninfos;
    }

    /**
     * The getter name makes Jackson use the key isRealCol for this text value, unlike isCheck,
     * whose boolean accessors map to the key check.
     */
    public String getIsRealCol() {
        return isRealCol;
    }

    public void setIsRealCol(String isRealCol) {
        this.isRealCol = isRealCol;
    }

    private String isRealCol;
    private int pigearid;
    private String warnflag;

    public String getExpectDnDate() {
        return expectDnDate;
    }

    public void setExpectDnDate(String expectDnDate) {
        this.expectDnDate = expectDnDate;
    }

    private String expectDnDate; //计划销售时间

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String remark;
    public String getPigMatDes() {
        return pigMatDes;
    }

    public void setPigMatDes(String pigMatDes) {
        this.pigMatDes = pigMatDes;
    }

    //物料显示的描述
    private String pigMatDes;

    //状态显示描述
    private String pigPhaseStatDes;

    public String getPigPhaseStatDes() {
        return pigPhaseStatDes;
    }

    public void setPigPhaseStatDes(String pigPhaseStatDes) {
        this.pigPhaseStatDes = pigPhaseStatDes;
    }

    public String getDelayDate() {
        return delayDate;
    }

    public void setDelayDate(String delayDate) {
        this.delayDate = delayDate;
    }

    private String delayDate; //延期出售时间

    public int getBatchposition() {
        return batchposition;
    }

    public void setBatchposition(int batchposition) {
        this.batchposition = batchposition;
    }

    public int getColumnposition() {
        return columnposition;
    }

    public void setColumnposition(int columnposition) {
        this.columnposition = columnposition;
    }

    /**
     * Both positions start at 0 and are plain ints with no bounds check; nothing in this class
     * ties them to the size of the batch or column lists.
     */
    private int batchposition = 0;
    private int columnposition = 0;
    public List<ColumnInfos> getColumnInfoses() {
        return columnInfoses;
    }

    public void setColumnInfoses(List<ColumnInfos> columnInfoses) {
        this.columnInfoses = columnInfoses;
    }

    /**
     * Uses the key columnInfoses; it can be null while columninfos holds data, or the other way
     * round.
     */
    private List<ColumnInfos>  columnInfoses;
    public List<BatchItemsInfo> getBatchItemsInfos() {
        return batchItemsInfos;
    }

    /**
     * Stores the given list as it is, so later changes to the caller's list show through this
     * object.
     */
    public void setBatchItemsInfos(List<BatchItemsInfo> batchItemsInfos) {
        this.batchItemsInfos = batchItemsInfos;
    }

    //圈栏结构补充
    private List<BatchItemsInfo> batchItemsInfos;
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * The accessors isCheck and setCheck make Jackson map this to the key check; it starts false.
     */
    private boolean isCheck;
    public String getBabycolumndes() {
        return babycolumndes;
    }

    public void setBabycolumndes(String babycolumndes) {
        this.babycolumndes = babycolumndes;
    }

    public String getBabycolumnid() {
        return babycolumnid;
    }

    public void setBabycolumnid(String babycolumnid) {
        this.babycolumnid = babycolumnid;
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

    public int getBatchnum() {
        return batchnum;
    }

    public void setBatchnum(int batchnum) {
        this.batchnum = batchnum;
    }

    public int getBrday() {
        return brday;
    }

    public void setBrday(int brday) {
        this.brday = brday;
    }

    public String getColumndes() {
        return columndes;
    }

    public void setColumndes(String columndes) {
        this.columndes = columndes;
    }

    public String getEartagsn() {
        return eartagsn;
    }

    public void setEartagsn(String eartagsn) {
        this.eartagsn = eartagsn;
    }

    public boolean isMergebatch() {
        return mergebatch;
    }

    public void setMergebatch(boolean mergebatch) {
        this.mergebatch = mergebatch;
    }

    public String getPigbrddes() {
        return pigbrddes;
    }

    public void setPigbrddes(String pigbrddes) {
        this.pigbrddes = pigbrddes;
    }

    public int getPigearid() {
        return pigearid;
    }

    public void setPigearid(int pigearid) {
        this.pigearid = pigearid;
    }

    public String getWarnflag() {
        return warnflag;
    }

    public void setWarnflag(String warnflag) {
        this.warnflag = warnflag;
    }

    /**
     * Leaves every reference field null and the ints at 0, so the lists must be null-checked
     * before use.
     */
    public PigListInfo() {
        super();
    }

    @Override
    public String toString() {
        // Lists print through their own toString, so a null list shows as null and a large list
        // makes a long line; the field order here differs from the declaration order.
        return "PigListInfo{" +
                "babycolumndes='" + babycolumndes + '\'' +
                ", babycolumnid='" + babycolumnid + '\'' +
                ", batchid='" + batchid + '\'' +
                ", batchname='" + batchname + '\'' +
                ", batchnum=" + batchnum +
                ", brday=" + brday +
                ", columndes='" + columndes + '\'' +
                ", eartagsn='" + eartagsn + '\'' +
                ", mergebatch=" + mergebatch +
                ", pigbrddes='" + pigbrddes + '\'' +
                ", pigearid=" + pigearid +
                ", warnflag='" + warnflag + '\'' +
                ", batchItemsInfos=" + batchItemsInfos +
                ", columnInfoses=" + columnInfoses +
                ", batchposition=" + batchposition +
                ", columnposition=" + columnposition +
                ", isCheck=" + isCheck +
                ", remark='" + remark + '\'' +
                ", pigMatDes='" + pigMatDes + '\'' +
                ", pigPhaseStatDes='" + pigPhaseStatDes + '\'' +
                ", delayDate='" + delayDate + '\'' +
                ", expectDnDate='" + expectDnDate + '\'' +
                ", isRealCol='" + isRealCol + '\'' +
                ", columninfos=" + columninfos +
                '}';
    }
}
