/*
 * Holds a target batch's id, name, day age and head count from JSON, along with a select flag;
 * unknown keys are ignored and the object is Serializable.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A batch that pigs can be moved or merged into.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CombineBatchListInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String batchid;
    private String batchname;
    /**
     * Day age and head count are both text; parse them before any numeric comparison.
     */
    private String old;    // 日龄
    private String pignum;
    /**
     * Defaults to false; Jackson reads and writes it under "select" through isSelect and
     * setSelect.
     */
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
