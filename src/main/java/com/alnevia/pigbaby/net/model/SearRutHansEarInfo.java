/*
 * Groups three lists that arrive together in one JSON object: columns, mats and units. Jackson
 * binds each from the key of the same name and drops unrelated keys. A missing key leaves its list
 * null rather than empty, so callers check before iterating. toString prints each list through its
 * element type's own toString.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearRutHansEarInfo {
    private List<ColumnListInfo> columns;
    private List<EarPigMatsInfo> mats;
    private List<UnitListInfo> units;


    public List<ColumnListInfo> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnListInfo> columns) {
        this.columns = columns;
    }

    public List<EarPigMatsInfo> getMats() {
        return mats;
    }

    public void setMats(List<EarPigMatsInfo> mats) {
        this.mats = mats;
    }

    public List<UnitListInfo> getUnits() {
        return units;
    }

    public void setUnits(List<UnitListInfo> units) {
        this.units = units;
    }

    @Override
    public String toString() {
        return "SearRutHansEarInfo{" +
                "columns=" + columns +
                ", mats=" + mats +
                ", units=" + units +
                '}';
    }
}
