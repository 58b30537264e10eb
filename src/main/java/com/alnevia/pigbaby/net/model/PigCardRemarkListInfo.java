/*
 * Holds one remark on a pig card with its id and business date, all Strings read from JSON with
 * unknown keys ignored.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A remark on a pig's card.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PigCardRemarkListInfo {

    private String remarkId;
    private String remark;
    /**
     * Kept as text; parse it as a date before comparing or sorting.
     */
    private String businessDate;

    public String getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(String remarkId) {
        this.remarkId = remarkId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }
}
