/*
 * Holds one batch entry for a group-transfer save: phase, material, plan, batch, count, column and
 * description fields. All of them are Strings except hasplan. INetHandler takes lists of it in
 * postChangeColumnPigBatchSave and postShowPigBornDays, so the caller fills one instance per batch
 * through the setters before making the call.
 */
package com.alnevia.pigbaby.model;

import java.io.Serializable;

public class PigSaveBatchInfo implements Serializable {

    /**
     * Fixed version tag for Java serialization; changing it makes instances stored under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String pigphaseid;
    private String pigmaterialid;
    private String planid;
    private String batchid;
    /**
     * Held as a String rather than a number, so no parsing or range check happens in this class.
     */
    private String num;
    /**
     * The only primitive field, so it reads 0 on a new instance while every other field reads
     * null.
     */
    private int  hasplan;
    private String extype;
    private String farmcolumnid;
    private String pigmatdes;


    public String getPigphaseid() {
        return pigphaseid;
    }

    public void setPigphaseid(String pigphaseid) {
        this.pigphaseid = pigphaseid;
    }

    public String getPigmaterialid() {
        return pigmaterialid;
    }

    public void setPigmaterialid(String pigmaterialid) {
        this.pigmaterialid = pigmaterialid;
    }

    public String getPlanid() {
        return planid;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }

    public String getBatchid() {
        return batchid;
    }

    public void setBatchid(String batchid) {
        this.batchid = batchid;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getHasplan() {
        return hasplan;
    }

    public void setHasplan(int hasplan) {
        this.hasplan = hasplan;
    }

    public String getExtype() {
        return extype;
    }

    public void setExtype(String extype) {
        this.extype = extype;
    }

    public String getPigmatdes() {
        return pigmatdes;
    }

    public void setPigmatdes(String pigmatdes) {
        this.pigmatdes = pigmatdes;
    }

    public String getFarmcolumnid() {
        return farmcolumnid;
    }

    public void setFarmcolumnid(String farmcolumnid) {
        this.farmcolumnid = farmcolumnid;
    }

    @Override
    public String toString() {
        // Prints pigmatdes first, not in declaration order, and prints unset strings as null. For
        // example, a fresh instance with only batchid set to B1 gives
        // PigSaveBatchInfo{pigmatdes='null', ..., batchid='B1', num='null', hasplan=0, ...}.
        final StringBuffer sb = new StringBuffer("PigSaveBatchInfo{");
        sb.append("pigmatdes='").append(pigmatdes).append('\'');
        sb.append(", pigphaseid='").append(pigphaseid).append('\'');
        sb.append(", pigmaterialid='").append(pigmaterialid).append('\'');
        sb.append(", planid='").append(planid).append('\'');
        sb.append(", batchid='").append(batchid).append('\'');
        sb.append(", num='").append(num).append('\'');
        sb.append(", hasplan=").append(hasplan);
        sb.append(", extype='").append(extype).append('\'');
        sb.append(", farmcolumnid='").append(farmcolumnid).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
