package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A user of the farm with the roles and buildings that can be given to him; the roles he has
 * carry selectflag, the buildings he has allSelect.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserDetailInfo {

    private String realname;
    private String tel;
    /**
     * Read and written under the JSON key "isadmin" (through setIsadmin).
     */
    private boolean isadmin;
    private List<RoleListInfo> roles;
    /**
     * Both lists are null, not empty, when their keys are absent; check before iterating.
     */
    private List<BuildListsInfo> builds;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Without this annotation, Jackson would take isadmin() as the getter of a property named
     * "admin". Output would then not use the key that setIsadmin reads.
     */
    @JsonProperty("isadmin")
    public boolean isadmin() {
        return isadmin;
    }

    public void setIsadmin(boolean isadmin) {
        this.isadmin = isadmin;
    }

    public List<RoleListInfo> getRoles() {
        return roles;
    }

    public void setRoles(List<RoleListInfo> roles) {
        this.roles = roles;
    }

    public List<BuildListsInfo> getBuilds() {
        return builds;
    }

    public void setBuilds(List<BuildListsInfo> builds) {
        this.builds = builds;
    }
}
