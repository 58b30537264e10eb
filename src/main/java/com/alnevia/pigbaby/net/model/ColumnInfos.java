/*
 * Groups one column's id and display text with its list of batch items and an isNew flag, as a
 * Jackson-bound holder that skips unknown JSON keys.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ColumnInfos {

   private String columndes;
    private String columnid;
   List<BatchItemsInfo> batchitems;

    /**
     * Jackson names this property new, from the isNew/setNew pair, so a JSON key isNew would not
     * fill it and would be ignored. It starts false.
     */
    private boolean isNew;

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public List<BatchItemsInfo> getBatchitems() {
        return batchitems;
    }

    public void setBatchitems(List<BatchItemsInfo> batchitems) {
        this.batchitems = batchitems;
    }

    public String getColumndes() {
        return columndes;
    }

    public void setColumndes(String columndes) {
        this.columndes = columndes;
    }

    public String getColumnid() {
        return columnid;
    }

    public void setColumnid(String columnid) {
        this.columnid = columnid;
    }

}
