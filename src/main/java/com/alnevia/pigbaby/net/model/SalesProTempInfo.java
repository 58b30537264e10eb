/*
 * Carries one record bound by Jackson from server JSON: batch id and name, building, column and
 * unit descriptions, ear tag fields, a pig material description, and the integers id, num,
 * stocknum and userChooseNum. Unknown JSON keys are skipped. A key that is absent leaves its field
 * at the Java default, null for text and 0 for numbers, except userChooseNum. No equals or
 * toString is defined, so instances compare by identity and print as class name plus hash.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SalesProTempInfo {
    private String batchid;
    private String buildDes;
    private String columnDes;
    private String eartagsn;
    private int id;
    private int num;
    private String pigMatdes;
    private String unitDes;
    private String pigearid;

    private int stocknum;

    public int getStocknum() {
        return stocknum;
    }

    public void setStocknum(int stocknum) {
        this.stocknum = stocknum;
    }

    public String getBatchid() {
        return batchid;
    }

    public void setBatchid(String batchid) {
        this.batchid = batchid;
    }

    public String getPigearid() {
        return pigearid;
    }

    public void setPigearid(String pigearid) {
        this.pigearid = pigearid;
    }

    /**
     * Starts at -1 instead of 0. A freshly built or deserialized object whose JSON has no
     * userChooseNum key reports -1 until setUserChooseNum stores a value, so a caller that tests
     * only for 0 will not see this default.
     */
    private int userChooseNum = -1;

    public int getUserChooseNum() {
        return userChooseNum;
    }

    public void setUserChooseNum(int userChooseNum) {
        this.userChooseNum = userChooseNum;
    }

    private String batchName;

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getBuildDes() {
        return buildDes;
    }

    public void setBuildDes(String buildDes) {
        this.buildDes = buildDes;
    }

    public String getColumnDes() {
        return columnDes;
    }

    public void setColumnDes(String columnDes) {
        this.columnDes = columnDes;
    }

    public String getEartagsn() {
        return eartagsn;
    }

    public void setEartagsn(String eartagsn) {
        this.eartagsn = eartagsn;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPigMatdes() {
        return pigMatdes;
    }

    public void setPigMatdes(String pigMatdes) {
        this.pigMatdes = pigMatdes;
    }

    public String getUnitDes() {
        return unitDes;
    }

    public void setUnitDes(String unitDes) {
        this.unitDes = unitDes;
    }
}
