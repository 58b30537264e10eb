/*
 * Holds one material unit entry from JSON with three text fields, a description and two ids.
 * Jackson sets them through the setters after the empty constructor runs, and drops keys not
 * declared here instead of raising an error.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MatunitsInfo {
    private String matunitdes;
    private String matunitenid;
    private String matunitid;

    public String getMatunitdes() {
        return matunitdes;
    }

    public void setMatunitdes(String matunitdes) {
        this.matunitdes = matunitdes;
    }

    public String getMatunitid() {
        return matunitid;
    }

    public void setMatunitid(String matunitid) {
        this.matunitid = matunitid;
    }

    public String getMatunitenid() {
        return matunitenid;
    }

    public void setMatunitenid(String matunitenid) {
        this.matunitenid = matunitenid;
    }

    public MatunitsInfo() {
        super();
    }

    @Override
    public String toString() {
        // Field order in the output follows the declaration order of the fields, not the order of
        // the accessors; null fields print as the word null.
        final StringBuilder sb = new StringBuilder("MatunitsInfo{");
        sb.append("matunitdes='").append(matunitdes).append('\'');
        sb.append(", matunitenid='").append(matunitenid).append('\'');
        sb.append(", matunitid='").append(matunitid).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
