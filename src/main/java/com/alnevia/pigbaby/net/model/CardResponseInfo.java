/*
 * Holds a count and two filing lists, one of sow records and one of boar records, read from JSON
 * with unknown keys skipped.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/*
 * 建档列表信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CardResponseInfo {
    /**
     * This is a primitive int, so it reads as 0 when the key is missing.
     */
    private int pignum; // 第几个字段
    private List<FileCardSowInfo> sowlist; // 母畜信息建档列表
    private List<FileCardBoarInfo> boarlist; // 公畜信息建档列表

    public int getPignum() {
        return pignum;
    }

    public void setPignum(int pignum) {
        this.pignum = pignum;
    }

    public List<FileCardSowInfo> getSowlist() {
        return sowlist;
    }

    public void setSowlist(List<FileCardSowInfo> sowlist) {
        this.sowlist = sowlist;
    }

    public List<FileCardBoarInfo> getBoarlist() {
        return boarlist;
    }

    public void setBoarlist(List<FileCardBoarInfo> boarlist) {
        this.boarlist = boarlist;
    }

    @Override
    public String toString() {
        // Either list prints as null when it was absent from the input.
        final StringBuilder sb = new StringBuilder("CardResponseInfo{");
        sb.append("pignum=").append(pignum);
        sb.append(", sowlist=").append(sowlist);
        sb.append(", boarlist=").append(boarlist);
        sb.append('}');
        return sb.toString();
    }
}
