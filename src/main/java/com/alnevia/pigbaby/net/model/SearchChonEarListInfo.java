/*
 * Holds one candidate entry with material, unit, column, batch and ear number fields, all as text.
 * Jackson fills them from JSON keys that match the lowercase field names exactly. Keys outside
 * these eleven are ignored and missing ones stay null, and every getter and setter only reads or
 * writes its field with no checks.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 查询待选耳号列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchChonEarListInfo {

    private String matid;//品种ID
    private String matdes;//品种描述
    /**
     * Kept as a String, so a caller needing arithmetic must parse it, and Integer.parseInt throws
     * NumberFormatException on null, empty or non-digit text.
     */
    private String num;//数量
    private String columnid;//窝号id
    private String unitid;//单元id
    private String unitdes;//单元名称
    private String columndes;//窝号  columndes
    private String batchname;//批次号 batchname
    /**
     * Also text, like num; compared as Strings "10" sorts before "9", so parse before ordering
     * entries by it.
     */
    private String taicinum;//胎次数
    private String earnum;// 耳号
    /**
     * Filled from its own JSON key, separately from batchname, so one of the two can be present
     * while the other is null.
     */
    private String batchid;// 批次号id

    public String getBatchid() {
        return batchid;
    }

    public void setBatchid(String batchid) {
        this.batchid = batchid;
    }

    public String getEarnum() {
        return earnum;
    }

    public void setEarnum(String earnum) {
        this.earnum = earnum;
    }

    public String getTaicinum() {
        return taicinum;
    }

    public void setTaicinum(String taicinum) {
        this.taicinum = taicinum;
    }

    public String getMatid() {
        return matid;
    }

    public void setMatid(String matid) {
        this.matid = matid;
    }

    public String getMatdes() {
        return matdes;
    }

    public void setMatdes(String matdes) {
        this.matdes = matdes;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getColumnid() {
        return columnid;
    }

    public void setColumnid(String columnid) {
        this.columnid = columnid;
    }

    public String getUnitid() {
        return unitid;
    }

    public void setUnitid(String unitid) {
        this.unitid = unitid;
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

    public String getBatchname() {
        return batchname;
    }

    public void setBatchname(String batchname) {
        this.batchname = batchname;
    }

    @Override
    public String toString() {
        // Builds one line listing all eleven fields in declaration order, each value in single
        // quotes. A null field shows as 'null' inside the quotes, which looks the same as the
        // literal text null.
        final StringBuilder sb = new StringBuilder("SearchChonEarListInfo{");
        sb.append("matid='").append(matid).append('\'');
        sb.append(", matdes='").append(matdes).append('\'');
        sb.append(", num='").append(num).append('\'');
        sb.append(", columnid='").append(columnid).append('\'');
        sb.append(", unitid='").append(unitid).append('\'');
        sb.append(", unitdes='").append(unitdes).append('\'');
        sb.append(", columndes='").append(columndes).append('\'');
        sb.append(", batchname='").append(batchname).append('\'');
        sb.append(", taicinum='").append(taicinum).append('\'');
        sb.append(", earnum='").append(earnum).append('\'');
        sb.append(", batchid='").append(batchid).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
