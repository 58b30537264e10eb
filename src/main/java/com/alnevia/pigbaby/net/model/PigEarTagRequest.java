/*
 * Gathers the details tied to one pig's ear tag: serial number, birth and entry dates, source, the
 * parents' tags, status and material ids, counts, the last semen date, the status update time and
 * left and right nipple values. Every field is optional text and starts null. The class is
 * Serializable with a fixed serialVersionUID, and it works with Jackson through the empty
 * constructor and the accessor pairs, ignoring unknown keys on read. There is no toString, so
 * logging an instance shows only the default object form.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PigEarTagRequest implements Serializable {
    /**
     * Kept at 1 so Java-serialized instances stay readable after changes that keep the fields
     * compatible.
     */
    public static final long serialVersionUID = 1L;
    private String eartagsn;  //耳标sn
    private String birthday; //出生日期
    private String pigstatusid;
    private String refdate; // 进场日期
    private String customervendorid; //来源地
    private String remark; //备注
    /**
     * The parent tags are stored as bare serial text; nothing here checks that they name existing
     * pigs or that they differ from eartagsn.
     */
    private String eartagsnfa; // 父亲
    private String eartagsnma;  // 母亲
    private String zdid;
    private String pigmaterialid;
    /**
     * A second material id next to pigmaterialid; the two are set independently, and nothing keeps
     * them in step.
     */
    private String pigmaterialidonbaby;
    /**
     * Counts kept as text, so callers parse them and must handle null or non-numeric input.
     */
    private String tccount;
    private String babynum;
    private String lastsemendate;

    /**
     * Time kept as text in whatever format the caller supplies.
     */
    private String updatestatustime;
    /**
     * Also text; no range is enforced for either side.
     */
    private String leftnipple;
    private String rightnipple;
    public PigEarTagRequest() {
        super();
    }

    public String getPigmaterialid() {
        return pigmaterialid;
    }

    public void setPigmaterialid(String pigmaterialid) {
        this.pigmaterialid = pigmaterialid;
    }

    public String getEartagsn() {
        return eartagsn;
    }

    public void setEartagsn(String eartagsn) {
        this.eartagsn = eartagsn;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPigstatusid() {
        return pigstatusid;
    }

    public void setPigstatusid(String pigstatusid) {
        this.pigstatusid = pigstatusid;
    }

    public String getRefdate() {
        return refdate;
    }

    public void setRefdate(String refdate) {
        this.refdate = refdate;
    }

    public String getCustomervendorid() {
        return customervendorid;
    }

    public void setCustomervendorid(String customervendorid) {
        this.customervendorid = customervendorid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEartagsnfa() {
        return eartagsnfa;
    }

    public void setEartagsnfa(String eartagsnfa) {
        this.eartagsnfa = eartagsnfa;
    }

    public String getEartagsnma() {
        return eartagsnma;
    }

    public void setEartagsnma(String eartagsnma) {
        this.eartagsnma = eartagsnma;
    }

    public String getZdid() {
        return zdid;
    }

    public void setZdid(String zdid) {
        this.zdid = zdid;
    }

    public String getPigmaterialidonbaby() {
        return pigmaterialidonbaby;
    }

    public void setPigmaterialidonbaby(String pigmaterialidonbaby) {
        this.pigmaterialidonbaby = pigmaterialidonbaby;
    }

    public String getTccount() {
        return tccount;
    }

    public void setTccount(String tccount) {
        this.tccount = tccount;
    }

    public String getBabynum() {
        return babynum;
    }

    public void setBabynum(String babynum) {
        this.babynum = babynum;
    }

    public String getLastsemendate() {
        return lastsemendate;
    }

    public void setLastsemendate(String lastsemendate) {
        this.lastsemendate = lastsemendate;
    }

    public String getUpdatestatustime() {
        return updatestatustime;
    }

    public void setUpdatestatustime(String updatestatustime) {
        this.updatestatustime = updatestatustime;
    }

    public String getLeftnipple() {
        return leftnipple;
    }

    public void setLeftnipple(String leftnipple) {
        this.leftnipple = leftnipple;
    }

    public String getRightnipple() {
        return rightnipple;
    }

    public void setRightnipple(String rightnipple) {
        this.rightnipple = rightnipple;
    }
}
