/*
 * Carries one pig death record as nine strings: the time, the building, unit and column ids, a
 * quantity, earflag, a batch id, a pig ear id and an inspect id. It has plain getters and setters
 * and performs no checks. It is Serializable with a fixed version id of 1, and skips unknown keys
 * when read from JSON.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeathPigReasonRequest implements Serializable{
    private static final long serialVersionUID = 1L;
    /**
     * The time is kept as a raw string; no format is enforced here, so the sender must supply
     * whatever format the receiver expects.
     */
    private String dieouttime;
    private String buildid;
    private String unitid;
    private String columnid;
    /**
     * The quantity is text, so callers must parse it. An empty or non-numeric value is stored
     * exactly as given.
     */
    private String pigquantity;
    private String earflag;
    private String batchid;
    private String pigearid;
    private String inspectid;

    public String getDieouttime() {
        return dieouttime;
    }

    public void setDieouttime(String dieouttime) {
        this.dieouttime = dieouttime;
    }

    public String getBuildid() {
        return buildid;
    }

    public void setBuildid(String buildid) {
        this.buildid = buildid;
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

    public String getPigquantity() {
        return pigquantity;
    }

    public void setPigquantity(String pigquantity) {
        this.pigquantity = pigquantity;
    }

    public String getEarflag() {
        return earflag;
    }

    public void setEarflag(String earflag) {
        this.earflag = earflag;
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

    public String getInspectid() {
        return inspectid;
    }

    public void setInspectid(String inspectid) {
        this.inspectid = inspectid;
    }
}
