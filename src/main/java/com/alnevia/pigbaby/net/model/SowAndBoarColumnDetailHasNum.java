/*
 * Pairs a count with a list of SowAndBoarColumnDetailInfo records from one JSON object. Jackson
 * fills them from the keys earcount and stcoklist and skips any others.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SowAndBoarColumnDetailHasNum {

    /**
     * Read independently of the list, so it may differ from stcoklist.size(). A missing key gives
     * 0, while a missing list gives null.
     */
    private int earcount;
    private List<SowAndBoarColumnDetailInfo> stcoklist;

    public int getEarcount() {
        return earcount;
    }

    public void setEarcount(int earcount) {
        this.earcount = earcount;
    }

    public List<SowAndBoarColumnDetailInfo> getStcoklist() {
        return stcoklist;
    }

    public void setStcoklist(List<SowAndBoarColumnDetailInfo> stcoklist) {
        this.stcoklist = stcoklist;
    }


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SowAndBoarColumnDetailHasNum{");
        sb.append("earcount=").append(earcount);
        sb.append(", stcoklist=").append(stcoklist);
        sb.append('}');
        return sb.toString();
    }
}
