/*
 * Groups four parts of one stock response that Jackson binds from JSON: lists of EarPigMatsInfo,
 * UnitListInfo and ColumnListInfo and a single PigPhaseInfo, each reached through its getter and
 * setter. Any part whose key is missing stays null, and unknown keys are ignored.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StockInfo {

    private List<EarPigMatsInfo> pigmat;
    private PigPhaseInfo pigphase;
    private List<UnitListInfo> unitlist;
    private List<ColumnListInfo> collist;

    public List<EarPigMatsInfo> getPigmat() {
        return pigmat;
    }

    public void setPigmat(List<EarPigMatsInfo> pigmat) {
        this.pigmat = pigmat;
    }

    public PigPhaseInfo getPigphase() {
        return pigphase;
    }

    public void setPigphase(PigPhaseInfo pigphase) {
        this.pigphase = pigphase;
    }

    public List<UnitListInfo> getUnitlist() {
        return unitlist;
    }

    public void setUnitlist(List<UnitListInfo> unitlist) {
        this.unitlist = unitlist;
    }

    public List<ColumnListInfo> getCollist() {
        return collist;
    }

    public void setCollist(List<ColumnListInfo> collist) {
        this.collist = collist;
    }

    @Override
    public String toString() {
        // Each part is appended through its own toString, so a null part prints as null and a list
        // prints its elements in order.
        final StringBuffer sb = new StringBuffer("StockInfo{");
        sb.append(", pigmat=").append(pigmat);
        sb.append(", pigphase=").append(pigphase);
        sb.append(", unitlist=").append(unitlist);
        sb.append(", collist=").append(collist);
        sb.append('}');
        return sb.toString();
    }
}
