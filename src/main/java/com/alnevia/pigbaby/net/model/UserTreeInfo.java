/*
 * Holds one module entry bound by Jackson through its getter and setter pairs, with unknown JSON
 * properties ignored.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A module the user may open, with the count of its pending items.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserTreeInfo {

    private int treeid;
    private String treename;
    /**
     * Both ints read 0 when the reply leaves them out, since primitives cannot be null.
     */
    private int num;

    public int getTreeid() {
        return treeid;
    }

    public void setTreeid(int treeid) {
        this.treeid = treeid;
    }

    public String getTreename() {
        return treename;
    }

    public void setTreename(String treename) {
        this.treename = treename;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
