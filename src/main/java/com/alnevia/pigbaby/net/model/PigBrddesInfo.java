/*
 * Holds one breed entry from JSON, a description and an id, plus a boolean check flag that is not
 * part of toString.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PigBrddesInfo {
    private String pigbrddes;
    private String pigbreedsid;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Because the accessors are isCheck and setCheck, Jackson maps this to the JSON key check, not
     * isCheck; the flag starts false when that key is absent.
     */
    private boolean isCheck;
    public String getPigbrddes() {
        return pigbrddes;
    }

    public void setPigbrddes(String pigbrddes) {
        this.pigbrddes = pigbrddes;
    }

    public String getPigbreedsid() {
        return pigbreedsid;
    }

    public void setPigbreedsid(String pigbreedsid) {
        this.pigbreedsid = pigbreedsid;
    }

    public PigBrddesInfo() {
        super();
    }

    @Override
    public String toString() {
        return "PigBrddesInfo{" +
                "pigbrddes='" + pigbrddes + '\'' +
                ", pigbreedsid='" + pigbreedsid + '\'' +
                '}';
    }
}
