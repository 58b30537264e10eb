/*
 * Wraps a column-detail response: two int totals plus the list of ProBackColumnDetailInfo entries,
 * bound by Jackson with unknown keys ignored.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 栏位明细列表 含数量
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProBackColumnDetailHasNum {

    /**
     * batchcount int	批次数量
     earcount int	耳号数量
     stcoklist List	耳号
     */

    private int batchcount;
    private int earcount;
    /**
     * Bound under the exact key stcoklist and null if that key is missing. The getter returns the
     * stored list itself, so changes a caller makes to it alter this object.
     */
    private List<ProBackColumnDetailInfo> stcoklist;

    public int getEarcount() {
        return earcount;
    }

    public void setEarcount(int earcount) {
        this.earcount = earcount;
    }

    public List<ProBackColumnDetailInfo> getStcoklist() {
        return stcoklist;
    }

    public void setStcoklist(List<ProBackColumnDetailInfo> stcoklist) {
        this.stcoklist = stcoklist;
    }

    public int getBatchcount() {
        return batchcount;
    }

    public void setBatchcount(int batchcount) {
        this.batchcount = batchcount;
    }

    @Override
    public String toString() {
        // earcount is written before batchcount, and the list is printed through each entry's own
        // toString.
        final StringBuilder sb = new StringBuilder("ProBackColumnDetailHasNum{");
        sb.append("earcount=").append(earcount);
        sb.append(", batchcount=").append(batchcount);
        sb.append(", stcoklist=").append(stcoklist);
        sb.append('}');
        return sb.toString();
    }
}
