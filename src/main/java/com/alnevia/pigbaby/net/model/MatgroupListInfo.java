/*
 * Holds one material group entry read from JSON, an id and its description. Jackson fills it
 * through the no-argument constructor and the setters, and skips any extra JSON keys because of
 * ignoreUnknown.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MatgroupListInfo {
    private String matgroupid;
    private String matgroupdes;

    public String getMatgroupid() {
        return matgroupid;
    }

    public void setMatgroupid(String matgroupid) {
        this.matgroupid = matgroupid;
    }

    public String getMatgroupdes() {
        return matgroupdes;
    }

    public void setMatgroupdes(String matgroupdes) {
        this.matgroupdes = matgroupdes;
    }

    public MatgroupListInfo() {
        super();
    }

    @Override
    public String toString() {
        // Prints both fields in single quotes; a null field shows as the word null inside the
        // quotes, e.g. matgroupid='null'.
        final StringBuilder sb = new StringBuilder("MatgroupListInfo{");
        sb.append("matgroupid='").append(matgroupid).append('\'');
        sb.append(", matgroupdes='").append(matgroupdes).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
