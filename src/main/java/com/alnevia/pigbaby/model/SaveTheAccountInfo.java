/*
 * Three-property bean that Jackson maps by accessor name. It is Serializable with a fixed version
 * number, so stored copies stay readable after compatible changes.
 */
package com.alnevia.pigbaby.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A saved login account.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SaveTheAccountInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tel;
    private String password;
    /**
     * Exposed through isCheck, so its JSON name is check; it is false when the JSON leaves it out.
     */
    private boolean check;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
