/*
 * Holds where a sow due to farrow is placed (unit and column ids, column text) and her material id
 * and text, read from JSON with unknown keys ignored and absent keys left null.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Where a sow about to farrow is and what she is.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BornDetailInfo {

    private String unitid;
    private String columnid;
    private String columndes;
    /**
     * Jackson names this property "isRealCol" from getIsRealCol, so the JSON key keeps the "is"
     * prefix. It is a String, not a boolean, and no value is interpreted here.
     */
    private String isRealCol;
    private String pigmaterialid;
    private String pigmatdes;

    public String getUnitid() {
        return unitid;
    }

    public void setUnitid(String unitid) {
        this.unitid = unitid;
    }

    public String getColumnid() {
        return columnid;
    }

    public void setColumnid(String columnid) {
        this.columnid = columnid;
    }

    public String getColumndes() {
        return columndes;
    }

    public void setColumndes(String columndes) {
        this.columndes = columndes;
    }

    public String getIsRealCol() {
        return isRealCol;
    }

    public void setIsRealCol(String isRealCol) {
        this.isRealCol = isRealCol;
    }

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
}
