/*
 * Holds a building id together with the id and name of one unit, read from JSON with unknown keys
 * skipped; every field is text and stays null when its key is absent.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 建筑单元
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BuildAddResInfo {


    /**
     * buildid : 1
     * unitid : 1
     * unitdes : 1单元
     */

    private String buildid;
    private String unitid;  //单元id
    private String unitdes;// 单元名称

    public String getBuildid() {
        return buildid;
    }

    public void setBuildid(String buildid) {
        this.buildid = buildid;
    }

    public String getUnitdes() {
        return unitdes;
    }

    public void setUnitdes(String unitdes) {
        this.unitdes = unitdes;
    }

    public String getUnitid() {
        return unitid;
    }

    public void setUnitid(String unitid) {
        this.unitid = unitid;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null field prints as 'null' inside the quotes.
        final StringBuilder sb = new StringBuilder("BuildAddResInfo{");
        sb.append("buildid='").append(buildid).append('\'');
        sb.append(", unitid='").append(unitid).append('\'');
        sb.append(", unitdes='").append(unitdes).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
