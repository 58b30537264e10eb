/*
 * Holds eleven string values that a caller fills through setters and reads back through getters,
 * with a toString that prints every value in declaration order. No value is checked, converted or
 * defaulted here: each field starts null and keeps the last string set. Unlike the response models
 * beside it, the class carries no Jackson annotation and does not implement Serializable, so how
 * it is written out depends on the code that uses it.
 */
package com.alnevia.pigbaby.net.model;

public class EpidemicSetRequest {
    /**
     * Every field is a String, even those whose names end in quantity or num, so callers must
     * format numbers as text before setting them and parse them after reading.
     */
    private String busfeqid;
    private String pigphaseid;
    private String cycletypeid;
    private String matgroupid;
    private String usequantity;
    private String matunitid;
    private String refdatefrom;
    private String refdate;
    private String cyclenum;
    private String sort;
    private String tclimit;

    public String getBusfeqid() {
        return busfeqid;
    }

    public void setBusfeqid(String busfeqid) {
        this.busfeqid = busfeqid;
    }

    public String getPigphaseid() {
        return pigphaseid;
    }

    public void setPigphaseid(String pigphaseid) {
        this.pigphaseid = pigphaseid;
    }

    public String getCycletypeid() {
        return cycletypeid;
    }

    public void setCycletypeid(String cycletypeid) {
        this.cycletypeid = cycletypeid;
    }

    public String getMatgroupid() {
        return matgroupid;
    }

    public void setMatgroupid(String matgroupid) {
        this.matgroupid = matgroupid;
    }

    public String getUsequantity() {
        return usequantity;
    }

    public void setUsequantity(String usequantity) {
        this.usequantity = usequantity;
    }

    public String getMatunitid() {
        return matunitid;
    }

    public void setMatunitid(String matunitid) {
        this.matunitid = matunitid;
    }

    public String getRefdatefrom() {
        return refdatefrom;
    }

    public void setRefdatefrom(String refdatefrom) {
        this.refdatefrom = refdatefrom;
    }

    public String getRefdate() {
        return refdate;
    }

    public void setRefdate(String refdate) {
        this.refdate = refdate;
    }

    public String getCyclenum() {
        return cyclenum;
    }

    public void setCyclenum(String cyclenum) {
        this.cyclenum = cyclenum;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getTclimit() {
        return tclimit;
    }

    public void setTclimit(String tclimit) {
        this.tclimit = tclimit;
    }

    /**
     * Each value is wrapped in single quotes and a null field is appended as the text null, so
     * with only sort set to "1" the output begins EpidemicSetRequest{busfeqid='null' and contains
     * sort='1'.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("EpidemicSetRequest{");
        sb.append("busfeqid='").append(busfeqid).append('\'');
        sb.append(", pigphaseid='").append(pigphaseid).append('\'');
        sb.append(", cycletypeid='").append(cycletypeid).append('\'');
        sb.append(", matgroupid='").append(matgroupid).append('\'');
        sb.append(", usequantity='").append(usequantity).append('\'');
        sb.append(", matunitid='").append(matunitid).append('\'');
        sb.append(", refdatefrom='").append(refdatefrom).append('\'');
        sb.append(", refdate='").append(refdate).append('\'');
        sb.append(", cyclenum='").append(cyclenum).append('\'');
        sb.append(", sort='").append(sort).append('\'');
        sb.append(", tclimit='").append(tclimit).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
