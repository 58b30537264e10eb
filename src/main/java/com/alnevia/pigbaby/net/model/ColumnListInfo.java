/*
 * Holds a pen's id and text from JSON plus a select flag, and is Serializable so it can be passed
 * in serialized form.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A column (pen) of a building or unit.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ColumnListInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String columnid;
    private String columndes;
    /**
     * Starts false and stays false unless the JSON carries "select" or setSelect is called.
     */
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
