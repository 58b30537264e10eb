/*
 * Holds one tree entry, an id and a name bound by Jackson from JSON, plus a selectflag that
 * Jackson maps under the key selectflag through isSelectflag and setSelectflag.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TreeListInfo {
    private String treeid;
    private String treename;
    /**
     * Primitive boolean, so it reads false until the JSON or a caller sets it.
     */
    private boolean selectflag;

    public boolean isSelectflag() {
        return selectflag;
    }

    public void setSelectflag(boolean selectflag) {
        this.selectflag = selectflag;
    }

    public String getTreeid() {
        return treeid;
    }

    public void setTreeid(String treeid) {
        this.treeid = treeid;
    }

    public String getTreename() {
        return treename;
    }

    public void setTreename(String treename) {
        this.treename = treename;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TreeListInfo{");
        sb.append("treeid='").append(treeid).append('\'');
        sb.append(", treename='").append(treename).append('\'');
        sb.append(", selectflag=").append(selectflag);
        sb.append('}');
        return sb.toString();
    }
}
