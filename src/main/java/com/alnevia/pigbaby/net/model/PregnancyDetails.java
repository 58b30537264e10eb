/*
 * Holds one pregnancy-detail record as nine String fields. Jackson binds them through the setters
 * and ignores unknown keys. Nothing is parsed or validated here, and any key missing from the
 * response leaves its field null.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class PregnancyDetails {

    private String columndes;
    private String eartagsn;
    private String lkfnum;
    private String pigbrddes;
    private String pigearid;
    private String pigphasestatId;
    /**
     * pzdate is stored as the raw string the server sends, with no date parsing.
     */
    private String pzdate;
    private String statusdes;
    private String  ypday;

    public String getColumndes() {
        return columndes;
    }

    public void setColumndes(String columndes) {
        this.columndes = columndes;
    }

    public String getEartagsn() {
        return eartagsn;
    }

    public void setEartagsn(String eartagsn) {
        this.eartagsn = eartagsn;
    }

    public String getLkfnum() {
        return lkfnum;
    }

    public void setLkfnum(String lkfnum) {
        this.lkfnum = lkfnum;
    }

    public String getPigbrddes() {
        return pigbrddes;
    }

    public void setPigbrddes(String pigbrddes) {
        this.pigbrddes = pigbrddes;
    }

    public String getPigearid() {
        return pigearid;
    }

    public void setPigearid(String pigearid) {
        this.pigearid = pigearid;
    }

    public String getPigphasestatId() {
        return pigphasestatId;
    }

    public void setPigphasestatId(String pigphasestatId) {
        this.pigphasestatId = pigphasestatId;
    }

    public String getPzdate() {
        return pzdate;
    }

    public void setPzdate(String pzdate) {
        this.pzdate = pzdate;
    }

    public String getStatusdes() {
        return statusdes;
    }

    public void setStatusdes(String statusdes) {
        this.statusdes = statusdes;
    }

    public String getYpday() {
        return ypday;
    }

    public void setYpday(String ypday) {
        this.ypday = ypday;
    }

    @Override
    public String toString() {
        // Joins the fields with string concatenation, and null fields print as 'null'. A record
        // with only ypday set to 5 reads PregnancyDetails{columndes='null', and so on, ending with
        // ypday='5'}.
        return "PregnancyDetails{" +
                "columndes='" + columndes + '\'' +
                ", eartagsn='" + eartagsn + '\'' +
                ", lkfnum='" + lkfnum + '\'' +
                ", pigbrddes='" + pigbrddes + '\'' +
                ", pigearid='" + pigearid + '\'' +
                ", pigphasestatId='" + pigphasestatId + '\'' +
                ", pzdate='" + pzdate + '\'' +
                ", statusdes='" + statusdes + '\'' +
                ", ypday='" + ypday + '\'' +
                '}';
    }

}
