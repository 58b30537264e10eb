/*
 * Holds a role's id and name from JSON with a selectflag, ignoring unknown keys.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A role of the farm.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RoleListInfo {

    private String roleid;
    private String rolename;
    /**
     * Defaults to false; Jackson maps it to "selectflag" through isSelectflag, so an absent key
     * leaves the role unmarked.
     */
    private boolean selectflag;

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public boolean isSelectflag() {
        return selectflag;
    }

    public void setSelectflag(boolean selectflag) {
        this.selectflag = selectflag;
    }
}
