/*
 * Holds one pig material entry from JSON: an id, a description and a phase id, all text. Jackson
 * sets them through the setters after the empty constructor and skips unknown keys.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PigMaterialInfo {
    private String pigmaterialid;
    private String pigmatdes;

    public String getPigmaterialid() {
        return pigmaterialid;
    }

    public void setPigmaterialid(String pigmaterialid) {
        this.pigmaterialid = pigmaterialid;
    }

    public String getPigmatdes() {
        return pigmatdes;
    }

    public void setPigmatdes(String pigmatdes) {
        this.pigmatdes = pigmatdes;
    }

    /**
     * Declared after the other accessors; Jackson sees it through its getter and setter, so its
     * placement does not matter.
     */
    private String pigphaseid;

    public String getPigphaseid() {
        return pigphaseid;
    }

    public void setPigphaseid(String pigphaseid) {
        this.pigphaseid = pigphaseid;
    }

    public PigMaterialInfo() {
        super();
    }

    @Override
    public String toString() {
        // Uses a bracketed format without quotes, unlike the other models here.
        return "PigMaterialInfo [pigmaterialid=" + pigmaterialid
                + ", pigmatdes=" + pigmatdes + ", pigphaseid=" + pigphaseid
                + "]";
    }
}
