/*
 * Wraps a count and a list of SearchRutListInfo entries that arrive in one JSON object. Jackson
 * fills them from the keys lookednum and list and ignores any others.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchRutListAndNumInfo {

    /**
     * Primitive int, so a missing key gives 0 instead of null. It is read separately from list and
     * nothing here ties it to the list's size.
     */
    private int lookednum;

    private List<SearchRutListInfo> list;

    public int getLookednum() {
        return lookednum;
    }

    public void setLookednum(int lookednum) {
        this.lookednum = lookednum;
    }

    public List<SearchRutListInfo> getList() {
        return list;
    }

    public void setList(List<SearchRutListInfo> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SearchRutListAndNumInfo{");
        sb.append("lookednum=").append(lookednum);
        sb.append(", list=").append(list);
        sb.append('}');
        return sb.toString();
    }
}
