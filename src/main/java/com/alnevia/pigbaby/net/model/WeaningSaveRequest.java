/*
 * Holds three String values, batchid, littlepignum and pigearid, that Jackson maps to and from
 * JSON keys of the same names through the accessors. Because all three are Strings, numbers are
 * carried as text and any numeric check falls to the caller. The class is Serializable with its
 * UID fixed at 1.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WeaningSaveRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    private String batchid;
    private String littlepignum;
    private String pigearid;

    public String getPigearid() {
        return pigearid;
    }

    public void setPigearid(String pigearid) {
        this.pigearid = pigearid;
    }

    public String getBatchid() {
        return batchid;
    }

    public void setBatchid(String batchid) {
        this.batchid = batchid;
    }

    public String getLittlepignum() {
        return littlepignum;
    }

    public void setLittlepignum(String littlepignum) {
        this.littlepignum = littlepignum;
    }
}
