/*
 * Holds one row of pig data read from JSON by Jackson. The row carries ids and display texts for a
 * pig, its building, unit and column, and its phase status, plus a day count and a flag, all as
 * strings, along with one int tag. Values arrive through the setters and are read back through the
 * getters, and toString renders every field for logging. It implements Serializable with the
 * version id pinned at 1, so a row can be passed wherever Java serialization is used.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * JSON keys that match no property are dropped instead of failing the read, so the server can send
 * extra fields without breaking deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ColumnDetailPigSearchListInfo implements Serializable {
    /**
     * Fixed at 1, so a serialized row stays readable after fields are added, as long as the change
     * is compatible.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;
    private String pigmatdes;
    private String type;
    private String buildid;
    private String unitid;
    private String builddes;
    private String unitdes;
    private String columnid;
    private String columndes;
    private String phasestatdes;
    /**
     * Kept as a string, so any arithmetic on the day count needs the caller to parse it and handle
     * null or non-numeric text.
     */
    private String days;
    private String mzflag;
    /**
     * Camel case, unlike the lower-case names around it. Jackson matches names case-sensitively by
     * default, so the JSON key must be exactly phaseStatId; phasestatid would be ignored.
     */
    private String phaseStatId;
    /**
     * A primitive, so it reads 0 when the JSON has no tag key and, unlike the string fields, can
     * never be null.
     */
    private int tag;
    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }


    public String getPhaseStatId() {
        return phaseStatId;
    }

    public void setPhaseStatId(String phaseStatId) {
        this.phaseStatId = phaseStatId;
    }

    public String getBuildid() {
        return buildid;
    }

    public void setBuildid(String buildid) {
        this.buildid = buildid;
    }

    public String getUnitid() {
        return unitid;
    }

    public void setUnitid(String unitid) {
        this.unitid = unitid;
    }

    public String getBuilddes() {
        return builddes;
    }

    public void setBuilddes(String builddes) {
        this.builddes = builddes;
    }

    public String getUnitdes() {
        return unitdes;
    }

    public void setUnitdes(String unitdes) {
        this.unitdes = unitdes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPigmatdes() {
        return pigmatdes;
    }

    public void setPigmatdes(String pigmatdes) {
        this.pigmatdes = pigmatdes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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




    public String getPhasestatdes() {
        return phasestatdes;
    }

    public void setPhasestatdes(String phasestatdes) {
        this.phasestatdes = phasestatdes;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getMzflag() {
        return mzflag;
    }

    public void setMzflag(String mzflag) {
        this.mzflag = mzflag;
    }

    /**
     * Builds one line from all fifteen fields in declaration order. A null string prints inside
     * its quotes, for example name='null', and tag prints unquoted.
     */
    @Override
    public String toString() {
        return "ColumnDetailPigSearchListInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", pigmatdes='" + pigmatdes + '\'' +
                ", type='" + type + '\'' +
                ", buildid='" + buildid + '\'' +
                ", unitid='" + unitid + '\'' +
                ", builddes='" + builddes + '\'' +
                ", unitdes='" + unitdes + '\'' +
                ", columnid='" + columnid + '\'' +
                ", columndes='" + columndes + '\'' +
                ", phasestatdes='" + phasestatdes + '\'' +
                ", days='" + days + '\'' +
                ", mzflag='" + mzflag + '\'' +
                ", phaseStatId='" + phaseStatId + '\'' +
                ", tag=" + tag +
                '}';
    }
}
