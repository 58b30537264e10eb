/*
 * Holds a role's name and its list of padtrees entries, read from JSON with unknown keys ignored.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A role with the modules it may use.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RoleDetailInfo {

    private String rolename;
    /**
     * Null if the key is missing. The getter hands out this same list, so changes made through it
     * change this object.
     */
    private List<TreeListInfo> padtrees;

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public List<TreeListInfo> getPadtrees() {
        return padtrees;
    }

    public void setPadtrees(List<TreeListInfo> padtrees) {
        this.padtrees = padtrees;
    }
}
