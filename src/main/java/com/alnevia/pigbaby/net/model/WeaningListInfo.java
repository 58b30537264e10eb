/*
 * Wraps the three lists Jackson reads from one response: PigListInfo, ColumnInfos and
 * BatchItemsInfo entries, each exposed through a plain getter and setter. A list whose key is
 * missing stays null rather than empty, so callers check for null before iterating.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WeaningListInfo {

    private List<PigListInfo> piglist;
    private List<ColumnInfos> columninfos;
    private List<BatchItemsInfo> batchitems;

    public List<PigListInfo> getPiglist() {
        return piglist;
    }

    public void setPiglist(List<PigListInfo> piglist) {
        this.piglist = piglist;
    }

    public List<ColumnInfos> getColumninfos() {
        return columninfos;
    }

    public void setColumninfos(List<ColumnInfos> columninfos) {
        this.columninfos = columninfos;
    }

    public List<BatchItemsInfo> getBatchitems() {
        return batchitems;
    }

    public void setBatchitems(List<BatchItemsInfo> batchitems) {
        this.batchitems = batchitems;
    }
}
