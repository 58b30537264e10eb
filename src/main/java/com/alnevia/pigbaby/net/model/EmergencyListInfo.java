/*
 * Holds one row of data read from JSON: building and phase descriptions, three quantities and a
 * unit description as strings, and a build id. Two booleans, isSelect and isAllSelect, start false
 * and change only through setSelect and setAllSelect. toString leaves them out. The class is
 * Serializable with a public fixed version id of 1.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EmergencyListInfo implements Serializable {
    public static final long serialVersionUID = 1L;

    private String builddes;
    private String pigphasedes;
    /**
     * pigquantity, totalquantity and usequantity are strings. Comparing or summing them needs
     * parsing first, and any of them is null when its key is absent.
     */
    private String pigquantity;
    private String totalquantity;
    private String usequantity;
    private String useunitdes;
    private String farmBuildId;
    /**
     * Set explicitly to false, which matches the default. Jackson maps the isSelect/setSelect pair
     * to the property select, so the flag is also written under that name if the object is
     * serialized to JSON.
     */
    private boolean isSelect = false;
    /**
     * Follows the same pattern under the property allSelect. It is independent of select, and
     * setting one does not change the other.
     */
    private boolean isAllSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isAllSelect() {
        return isAllSelect;
    }

    public void setAllSelect(boolean allSelect) {
        isAllSelect = allSelect;
    }

    public String getBuilddes() {
        return builddes;
    }

    public void setBuilddes(String builddes) {
        this.builddes = builddes;
    }

    public String getPigphasedes() {
        return pigphasedes;
    }

    public void setPigphasedes(String pigphasedes) {
        this.pigphasedes = pigphasedes;
    }

    public String getPigquantity() {
        return pigquantity;
    }

    public void setPigquantity(String pigquantity) {
        this.pigquantity = pigquantity;
    }

    public String getTotalquantity() {
        return totalquantity;
    }

    public void setTotalquantity(String totalquantity) {
        this.totalquantity = totalquantity;
    }

    public String getUsequantity() {
        return usequantity;
    }

    public void setUsequantity(String usequantity) {
        this.usequantity = usequantity;
    }

    public String getUseunitdes() {
        return useunitdes;
    }

    public void setUseunitdes(String useunitdes) {
        this.useunitdes = useunitdes;
    }

    public String getFarmBuildId() {
        return farmBuildId;
    }

    public void setFarmBuildId(String farmBuildId) {
        this.farmBuildId = farmBuildId;
    }

    /**
     * Omits the two selection flags, so two rows that differ only in selection print the same.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("EmergencyListInfo{");
        sb.append("builddes='").append(builddes).append('\'');
        sb.append(", pigphasedes='").append(pigphasedes).append('\'');
        sb.append(", pigquantity='").append(pigquantity).append('\'');
        sb.append(", totalquantity='").append(totalquantity).append('\'');
        sb.append(", usequantity='").append(usequantity).append('\'');
        sb.append(", useunitdes='").append(useunitdes).append('\'');
        sb.append(", farmBuildId='").append(farmBuildId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
