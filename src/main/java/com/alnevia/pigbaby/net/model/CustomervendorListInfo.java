/*
 * Holds a supplier's company id, company name and phone number as read from JSON; unknown keys are
 * ignored and missing ones leave the field null.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A supplier.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomervendorListInfo {

    private String companyid;
    private String companyname;
    /**
     * Kept as text, so leading zeros and symbols such as a plus sign survive.
     */
    private String tel;

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
