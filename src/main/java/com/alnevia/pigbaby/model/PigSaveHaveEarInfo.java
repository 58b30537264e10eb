/*
 * Holds one ear-tagged pig for a group-transfer save, pairing its ear id with two column ids plus
 * phase, material and plan fields. INetHandler.postChangeColumnPigEarSave takes a list of these
 * alongside separate farm column and plan id strings, so each pig is set up through the setters
 * before the call.
 */
package com.alnevia.pigbaby.model;

/**
 * Unlike PigSaveBatchInfo, it does not implement Serializable, so it cannot go through Java object
 * serialization as it stands.
 */
public class PigSaveHaveEarInfo {

    private String pigphaseid;
    private String pigmaterialid;
    private String planid;
    /**
     * A primitive int, so it reads 0 until set, while the String fields read null.
     */
    private int hasplan;
    private String earid;
    /**
     * Kept apart from farmcolumnid, so one instance carries two separate column ids.
     */
    private String tofarmcolumnid;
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

    public int getHasplan() {
        return hasplan;
    }

    public void setHasplan(int hasplan) {
        this.hasplan = hasplan;
    }

    public String getEarid() {
        return earid;
    }

    public void setEarid(String earid) {
        this.earid = earid;
    }

    public String getTofarmcolumnid() {
        return tofarmcolumnid;
    }

    public void setTofarmcolumnid(String tofarmcolumnid) {
        this.tofarmcolumnid = tofarmcolumnid;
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
        // Prints pigmatdes first and quotes every field except hasplan. A null field shows as
        // 'null'; for example, leaving earid unset gives earid='null'.
        final StringBuffer sb = new StringBuffer("PigSaveHaveEarInfo{");
        sb.append("pigmatdes='").append(pigmatdes).append('\'');
        sb.append(", pigphaseid='").append(pigphaseid).append('\'');
        sb.append(", pigmaterialid='").append(pigmaterialid).append('\'');
        sb.append(", planid='").append(planid).append('\'');
        sb.append(", hasplan=").append(hasplan);
        sb.append(", earid='").append(earid).append('\'');
        sb.append(", tofarmcolumnid='").append(tofarmcolumnid).append('\'');
        sb.append(", extype='").append(extype).append('\'');
        sb.append(", farmcolumnid='").append(farmcolumnid).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
