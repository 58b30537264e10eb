/*
 * Carries one unit entry that Jackson binds from JSON: String ids, a name and a column count, an
 * int status, and the isSelect and tag values. It is Serializable with a UID fixed at 1, so
 * serialized instances stay readable as long as that value is unchanged.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UnitListInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String columncount;
    private String unitdes;
    private String unitid;
    private String columnid;
    /**
     * A missing key leaves this 0, which is the same value as the first state in the note beside
     * it.
     */
    private int status;//0无栏位  1有栏位
    /**
     * Jackson names this property select, after isSelect() and setSelect(), so the JSON key that
     * fills it is select, not isSelect.
     */
    private boolean isSelect;
    private int tag;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getColumncount() {
        return columncount;
    }

    public void setColumncount(String columncount) {
        this.columncount = columncount;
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

    public String getColumnid() {
        return columnid;
    }

    public void setColumnid(String columnid) {
        this.columnid = columnid;
    }

    @Override
    public String toString() {
        // Builds the text in one expression; null strings print as null.
        return "UnitListInfo{" + "columncount='" + columncount + '\'' + ", unitdes='" + unitdes + '\'' + ", unitid='" + unitid + '\'' + ", columnid='" + columnid + '\'' + ", status=" + status + ", isSelect=" + isSelect + ", tag=" + tag + '}';
    }
}
