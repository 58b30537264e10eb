/*
 * Holds one user entry as Jackson maps it from a reply: each JSON property binds through the
 * matching getter and setter, and properties the class lacks are skipped instead of failing the
 * parse.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A user of the farm.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserListInfo {

    /**
     * Each field stays null when the reply omits its property.
     */
    private String userid;
    private String realname;
    private String tel;
    private String rolename;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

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

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }
}
