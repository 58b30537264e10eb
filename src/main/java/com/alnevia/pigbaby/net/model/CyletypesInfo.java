/*
 * Holds one entry with a description string and an id string, read from JSON under clcledes and
 * clcleid with unknown keys ignored, plus a toString for logs.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CyletypesInfo {

    private String clcledes;
    private String clcleid;

    public String getClcledes() {
        return clcledes;
    }

    public void setClcledes(String clcledes) {
        this.clcledes = clcledes;
    }

    public String getClcleid() {
        return clcleid;
    }

    public void setClcleid(String clcleid) {
        this.clcleid = clcleid;
    }

    /**
     * Quotes each value, so a missing id shows as clcleid='null' rather than an empty string.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CyletypesInfo{");
        sb.append("clcledes='").append(clcledes).append('\'');
        sb.append(", clcleid='").append(clcleid).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
