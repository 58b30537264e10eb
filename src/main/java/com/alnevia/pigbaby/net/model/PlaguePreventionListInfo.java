/*
 * Describes one entry of the plague-prevention list response: a material, the production phases it
 * applies to, quantities, usage and unit. Jackson binds it through the setters and ignores unknown
 * keys. Quantities and ids are all strings, so parsing and validation are left to callers. Only
 * defdayflag and isbatch are primitives, and an absent key leaves them at false and 0.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 防疫列表返回类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PlaguePreventionListInfo {

    /**
     * defdayflag binds through isDefdayflag and setDefdayflag under the key defdayflag.
     */
    private boolean defdayflag;

    //物资名称
    private String matgroupdes;

    //物资ID
    private String matgroupid;

    //生产阶段名称 多个英文逗号隔开
    private String pigphasedes;
    //生产阶段ID
    private String pigphaseid;

    //生产阶段头数
    private String pigquantity;

    //参照日期
    private String refdate;

    //备注
    private String remark;

    //数量
    private String totalquantity;

    //使用方法名称 多个英文逗号隔开
    private String usemethoddes;

    //使用量
    private String usequantity;

    //使用单位 单位ID
    private String useunit;

    //使用单位 单位名称
    private String useunitdes;

    //周期类型
    private String cycleTypeId;

    //是否按批次
    private int isbatch;

    @Override
    public String toString() {
        // Strings are written quoted and defdayflag bare, so a fresh object starts with
        // PlaguePreventionListInfo{defdayflag=false, matgroupdes='null', and continues the same
        // way.
        final StringBuilder sb = new StringBuilder("PlaguePreventionListInfo{");
        sb.append("defdayflag=").append(defdayflag);
        sb.append(", matgroupdes='").append(matgroupdes).append('\'');
        sb.append(", matgroupid='").append(matgroupid).append('\'');
        sb.append(", pigphasedes='").append(pigphasedes).append('\'');
        sb.append(", pigphaseid='").append(pigphaseid).append('\'');
        sb.append(", pigquantity='").append(pigquantity).append('\'');
        sb.append(", refdate='").append(refdate).append('\'');
        sb.append(", remark='").append(remark).append('\'');
        sb.append(", totalquantity='").append(totalquantity).append('\'');
        sb.append(", usemethoddes='").append(usemethoddes).append('\'');
        sb.append(", usequantity='").append(usequantity).append('\'');
        sb.append(", useunit='").append(useunit).append('\'');
        sb.append(", useunitdes='").append(useunitdes).append('\'');
        sb.append(", cycleTypeId='").append(cycleTypeId).append('\'');
        // isbatch is an int but is printed in quotes, for example isbatch='1'; defdayflag is the
        // only field written without quotes.
        sb.append(", isbatch='").append(isbatch).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public boolean isDefdayflag() {
        return defdayflag;
    }

    public void setDefdayflag(boolean defdayflag) {
        this.defdayflag = defdayflag;
    }

    public String getMatgroupdes() {
        return matgroupdes;
    }

    public void setMatgroupdes(String matgroupdes) {
        this.matgroupdes = matgroupdes;
    }

    public String getMatgroupid() {
        return matgroupid;
    }

    public void setMatgroupid(String matgroupid) {
        this.matgroupid = matgroupid;
    }

    /**
     * The getter returns the whole joined phase string unchanged. Splitting it into single names
     * is left to the caller, and the result is null when the key was missing.
     */
    public String getPigphasedes() {
        return pigphasedes;
    }

    public void setPigphasedes(String pigphasedes) {
        this.pigphasedes = pigphasedes;
    }

    public String getPigphaseid() {
        return pigphaseid;
    }

    public void setPigphaseid(String pigphaseid) {
        this.pigphaseid = pigphaseid;
    }

    /**
     * pigquantity is text, as are totalquantity and usequantity, so any arithmetic needs parsing
     * first and must handle null.
     */
    public String getPigquantity() {
        return pigquantity;
    }

    public void setPigquantity(String pigquantity) {
        this.pigquantity = pigquantity;
    }

    public String getRefdate() {
        return refdate;
    }

    public void setRefdate(String refdate) {
        this.refdate = refdate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTotalquantity() {
        return totalquantity;
    }

    public void setTotalquantity(String totalquantity) {
        this.totalquantity = totalquantity;
    }

    public String getUsemethoddes() {
        return usemethoddes;
    }

    public void setUsemethoddes(String usemethoddes) {
        this.usemethoddes = usemethoddes;
    }

    public String getUsequantity() {
        return usequantity;
    }

    public void setUsequantity(String usequantity) {
        this.usequantity = usequantity;
    }

    public String getUseunit() {
        return useunit;
    }

    public void setUseunit(String useunit) {
        this.useunit = useunit;
    }

    public String getUseunitdes() {
        return useunitdes;
    }

    public void setUseunitdes(String useunitdes) {
        this.useunitdes = useunitdes;
    }

    /**
     * cycleTypeId is only a string id; this class maps it to nothing.
     */
    public String getCycleTypeId() {
        return cycleTypeId;
    }

    public void setCycleTypeId(String cycleTypeId) {
        this.cycleTypeId = cycleTypeId;
    }

    /**
     * The getter name getIsbatch makes Jackson use the key isbatch. An absent key gives 0, so an
     * unset flag and an explicit 0 look the same.
     */
    public int getIsbatch() { return isbatch; }

    public void setIsbatch(int isbatch) { this.isbatch = isbatch; }
}
