/*
 * Holds the detail figures of one batch as Jackson reads them from JSON: location names, counts,
 * survival rate and dates, each under a key equal to its field name. Keys the class does not
 * declare are ignored instead of failing the read, and any declared key that is missing leaves its
 * field null. Apart from inventorynum, every figure is kept as text, so a caller doing arithmetic
 * must parse it and handle null or non-numeric strings.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Details of one batch.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchDetailsInfo {

    private String eartagsn;
    private String buildname;
    private String unitname;
    private String columnname;
    private String batchname;
    private String batchtype;
    /**
     * Day age arrives as text, not a number, so parse it before comparing: as strings "100" sorts
     * before "99".
     */
    private String old;    // 日龄
    private String pignum;    // 存栏
    /**
     * Stored exactly as received; nothing here derives it from the counts below, so it is not
     * checked against them.
     */
    private String livepercent;    // 成活率
    private String outnum;    // 转出
    private String innum;    // 转入
    private String initnum;    // 创建
    private String salenum;    // 销售
    private String swnum;    // 死亡
    private String ttnum;    // 淘汰
    private String initdate;    // 创建日期
    private String endbatchdate;    // 结批日期
    /**
     * Boxed Integer rather than int, so an absent or null key stays null and can be told apart
     * from a count of zero. An int field would read 0 in both cases, making "not yet counted" look
     * like "counted with no difference". Unboxing a null from here into an int throws
     * NullPointerException.
     */
    private Integer inventorynum;    // 盘盈(正)或盘亏(负)，null 为未盘点

    public String getEartagsn() {
        return eartagsn;
    }

    public void setEartagsn(String eartagsn) {
        this.eartagsn = eartagsn;
    }

    public String getBuildname() {
        return buildname;
    }

    public void setBuildname(String buildname) {
        this.buildname = buildname;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getColumnname() {
        return columnname;
    }

    public void setColumnname(String columnname) {
        this.columnname = columnname;
    }

    public String getBatchname() {
        return batchname;
    }

    public void setBatchname(String batchname) {
        this.batchname = batchname;
    }

    public String getBatchtype() {
        return batchtype;
    }

    public void setBatchtype(String batchtype) {
        this.batchtype = batchtype;
    }

    public String getOld() {
        return old;
    }

    public void setOld(String old) {
        this.old = old;
    }

    public String getPignum() {
        return pignum;
    }

    public void setPignum(String pignum) {
        this.pignum = pignum;
    }

    public String getLivepercent() {
        return livepercent;
    }

    public void setLivepercent(String livepercent) {
        this.livepercent = livepercent;
    }

    public String getOutnum() {
        return outnum;
    }

    public void setOutnum(String outnum) {
        this.outnum = outnum;
    }

    public String getInnum() {
        return innum;
    }

    public void setInnum(String innum) {
        this.innum = innum;
    }

    public String getInitnum() {
        return initnum;
    }

    public void setInitnum(String initnum) {
        this.initnum = initnum;
    }

    public String getSalenum() {
        return salenum;
    }

    public void setSalenum(String salenum) {
        this.salenum = salenum;
    }

    public String getSwnum() {
        return swnum;
    }

    public void setSwnum(String swnum) {
        this.swnum = swnum;
    }

    public String getTtnum() {
        return ttnum;
    }

    public void setTtnum(String ttnum) {
        this.ttnum = ttnum;
    }

    public String getInitdate() {
        return initdate;
    }

    public void setInitdate(String initdate) {
        this.initdate = initdate;
    }

    public String getEndbatchdate() {
        return endbatchdate;
    }

    public void setEndbatchdate(String endbatchdate) {
        this.endbatchdate = endbatchdate;
    }

    public Integer getInventorynum() {
        return inventorynum;
    }

    public void setInventorynum(Integer inventorynum) {
        this.inventorynum = inventorynum;
    }
}
