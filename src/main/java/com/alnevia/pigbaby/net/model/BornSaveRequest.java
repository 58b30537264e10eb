/*
 * Holds the values for one save request: a pig's ear-tag and material ids, its column, unit and
 * batch, a date, a weight, five separate head counts with a total, and two flags. Every field is a
 * String, and the class only stores and returns them. It does no checks, parsing or formatting and
 * has no toString, so any format rules for dates or numbers belong to the code that fills it. A
 * field that is never set stays null.
 */
package com.alnevia.pigbaby.net.model;

/**
 * 待产管理保存（选中评估的 数据 保存按钮数据）
 */

public class BornSaveRequest {
    /**
     * pigearid : 5449463
     * pigmaterialid : 154
     * columnid : 811cbfee7aa8470a9ce85cb1a8364f62
     * bronDate : 2017-03-15
     * weight : 12
     * newoldbatchflg : 1
     * jzNum : 13
     * rzNum : 14
     * jxNum : 15
     * stNum : 16
     * mnyNum : 17
     * czTotalNum : 43
     * unitid : 12
     * batchid : 13
     * operateflag : 1
     */

    private String pigearid;
    private String pigmaterialid;
    /**
     * The date is kept as text; the sample above uses a year-month-day form, but nothing here
     * enforces that form.
     */
    private String bronDate;
    /**
     * This flag is text, and the class gives no meaning to its values, so the exact values
     * accepted are decided outside this class.
     */
    private String newoldbatchflg;
    private String unitid;
    private String columnid;
    private String batchid;
    private String jzNum;
    private String rzNum;
    private String jxNum;
    private String stNum;
    private String mnyNum;
    /**
     * The total is stored as given and is not computed from jzNum, rzNum, jxNum, stNum or mnyNum;
     * it changes only through its own setter.
     */
    private String czTotalNum;
    /**
     * Weight is a String like the counts, so a decimal value or a unit suffix passes through
     * unchanged.
     */
    private String weight;
    private String operateflag;

    public String getOperateflag() {
        return operateflag;
    }

    public void setOperateflag(String operateflag) {
        this.operateflag = operateflag;
    }

    public String getPigearid() {
        return pigearid;
    }

    public void setPigearid(String pigearid) {
        this.pigearid = pigearid;
    }

    public String getPigmaterialid() {
        return pigmaterialid;
    }

    public void setPigmaterialid(String pigmaterialid) {
        this.pigmaterialid = pigmaterialid;
    }

    public String getBronDate() {
        return bronDate;
    }

    public void setBronDate(String bronDate) {
        this.bronDate = bronDate;
    }

    public String getNewoldbatchflg() {
        return newoldbatchflg;
    }

    public void setNewoldbatchflg(String newoldbatchflg) {
        this.newoldbatchflg = newoldbatchflg;
    }

    public String getUnitid() {
        return unitid;
    }

    public void setUnitid(String unitid) {
        this.unitid = unitid;
    }

    public String getColumnid() {
        return columnid;
    }

    public void setColumnid(String columnid) {
        this.columnid = columnid;
    }

    public String getBatchid() {
        return batchid;
    }

    public void setBatchid(String batchid) {
        this.batchid = batchid;
    }

    public String getJzNum() {
        return jzNum;
    }

    public void setJzNum(String jzNum) {
        this.jzNum = jzNum;
    }

    public String getRzNum() {
        return rzNum;
    }

    public void setRzNum(String rzNum) {
        this.rzNum = rzNum;
    }

    public String getJxNum() {
        return jxNum;
    }

    public void setJxNum(String jxNum) {
        this.jxNum = jxNum;
    }

    public String getStNum() {
        return stNum;
    }

    public void setStNum(String stNum) {
        this.stNum = stNum;
    }

    public String getMnyNum() {
        return mnyNum;
    }

    public void setMnyNum(String mnyNum) {
        this.mnyNum = mnyNum;
    }

    public String getCzTotalNum() {
        return czTotalNum;
    }

    public void setCzTotalNum(String czTotalNum) {
        this.czTotalNum = czTotalNum;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
