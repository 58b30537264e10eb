/*
 * Describes one in-stock batch as read from JSON: its ids for batch, breed, phase, material and
 * column, the matching display texts, day age, head count, contract flag and remark. Unknown keys
 * are skipped and missing ones leave fields null. Every value, numeric ones included, is held as a
 * String, and because the class is Serializable its whole field set travels in the serialized
 * form.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A batch of pigs in stock.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchListInfo implements Serializable {

    /**
     * Fixed at 1 so serialized copies stay readable after compatible changes; altering it makes
     * earlier serialized instances fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String batchid;
    private String batchname;
    private String breedid;
    private String phaseid;
    private String materialid;
    private String pigmatdes;
    private String columnid;
    private String columnname;
    private String columndes;
    /**
     * Text form of a number; parse it before sorting or comparing, because as strings "9" sorts
     * after "10".
     */
    private String old;    // 日龄
    private String pignum;    // 存栏头数
    /**
     * Test with "1".equals(contract), which also copes with the null left by a missing key.
     */
    private String contract;    // 1 合同猪
    private String remark;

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

    public String getBreedid() {
        return breedid;
    }

    public void setBreedid(String breedid) {
        this.breedid = breedid;
    }

    public String getPhaseid() {
        return phaseid;
    }

    public void setPhaseid(String phaseid) {
        this.phaseid = phaseid;
    }

    public String getMaterialid() {
        return materialid;
    }

    public void setMaterialid(String materialid) {
        this.materialid = materialid;
    }

    public String getPigmatdes() {
        return pigmatdes;
    }

    public void setPigmatdes(String pigmatdes) {
        this.pigmatdes = pigmatdes;
    }

    public String getColumnid() {
        return columnid;
    }

    public void setColumnid(String columnid) {
        this.columnid = columnid;
    }

    public String getColumnname() {
        return columnname;
    }

    public void setColumnname(String columnname) {
        this.columnname = columnname;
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

    public String getPignum() {
        return pignum;
    }

    public void setPignum(String pignum) {
        this.pignum = pignum;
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
}
