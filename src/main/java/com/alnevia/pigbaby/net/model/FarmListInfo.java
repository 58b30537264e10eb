/*
 * Jackson fills this pair of farm id and description strings, plus a selection flag, and ignores
 * unknown JSON keys.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FarmListInfo {
    private String pigfarmid;
    private String pigfarmdes;

    /**
     * Jackson maps this through isSelcet and setSelcet to the key selcet; it starts false and is
     * not part of toString.
     */
    private boolean isSelcet;

    public boolean isSelcet() {
        return isSelcet;
    }

    public void setSelcet(boolean selcet) {
        isSelcet = selcet;
    }

    public String getPigfarmid() {
        return pigfarmid;
    }

    public void setPigfarmid(String pigfarmid) {
        this.pigfarmid = pigfarmid;
    }

    public String getPigfarmdes() {
        return pigfarmdes;
    }

    public void setPigfarmdes(String pigfarmdes) {
        this.pigfarmdes = pigfarmdes;
    }

    @Override
    public String toString() {
        return "FarmListInfo{" +
                "pigfarmid='" + pigfarmid + '\'' +
                ", pigfarmdes='" + pigfarmdes + '\'' +
                '}';
    }
}
