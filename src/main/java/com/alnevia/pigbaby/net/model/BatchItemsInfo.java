/*
 * Carries one batch's id, name and head count from JSON, ignoring unknown keys; it is
 * Serializable, so an instance can be stored or passed in serialized form.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A batch in a column (weaning and grouping lists).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchItemsInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String batchid;
    private String batchname;
    /**
     * Primitive int, so a missing key reads as 0 heads, the same as an empty batch.
     */
    private int batchnum;    // 头数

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
}
