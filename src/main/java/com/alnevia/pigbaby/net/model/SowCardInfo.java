/*
 * Carries one sow card as Jackson binds it from JSON: mostly String fields, a few Integer values,
 * the int fields pigearids and tag, and a list of FileCardBottomInfo entries. Jackson fills each
 * field through the setter whose name matches the JSON key. The Integer fields stay null when
 * their key is absent, while the int fields fall back to 0. Instances are Serializable, and
 * toString prints every field for logging.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Keys with no matching property are skipped instead of making Jackson throw
 * UnrecognizedPropertyException, so the server can add fields without breaking parsing of this
 * card.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SowCardInfo implements Serializable {
    /**
     * Fixing the UID at 1 keeps earlier serialized cards readable after fields are added; changing
     * it makes those streams fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primitive int, so a missing key leaves it 0 and 0 cannot be told apart from an absent value;
     * with Jackson's default settings a JSON null is also read as 0 here.
     */
    private int pigearids;
    private String eartagsns;//猪场-组-圈-耳号
    private String pigbrddess;
    private String operateDess;
    private String taicicount;
    private String pigmatdes;
    private String builddes;//2妊娠 二妊娠(妊20)
    private String unitdes;//306单元 JB1-1-2(101)
    private String columndes;
    private String pigphasestatdes;
    private String avgjznum;//平均5
    private String birthday;//2021-05-01
    private String nomarlcount;
    private String pigflag;
    /**
     * Integer rather than int, like daydate, nowtcnum and lkfcount: an absent or null key leaves
     * it null, and unboxing that into an int in a caller throws NullPointerException, so check for
     * null first.
     */
    private Integer day;//26
    private Integer daydate;//2
    private String remark;
    private String refdate;//到期-3
    private Integer nowtcnum;
    private Integer lkfcount;
    private String eartagRemark;
    private String duedate;
    private String expectDnDate;
    private String pigphasestatid;
    /**
     * Null when the key is missing and an empty list for []; callers that iterate it must handle
     * both. Java serialization of the card writes this list too, so its elements must be
     * serializable at that point.
     */
    private List<FileCardBottomInfo> listCardOption;

    private String buildid;
    private String unitid;
    private String columnid;
    private String virtualcolumnid;
    /**
     * Like pigearids, an int that reads 0 until the JSON or a caller sets it.
     */
    private int tag;

    //母猪在线群体
    private String pigType;

    public String getPigType() {
        return pigType;
    }

    public void setPigType(String pigType) {
        this.pigType = pigType;
    }

    /**
     * Returns the stored reference, not a copy, so a caller that adds or removes entries changes
     * this card's list as well.
     */
    public List<FileCardBottomInfo> getListCardOption() {
        return listCardOption;
    }

    public void setListCardOption(List<FileCardBottomInfo> listCardOption) {
        this.listCardOption = listCardOption;
    }

    public String getBuildid() {
        return buildid;
    }

    public void setBuildid(String buildid) {
        this.buildid = buildid;
    }

    public String getUnitid() {
        return unitid;
    }

    public void setUnitid(String unitid) {
        this.unitid = unitid;
    }

    public String getColumnid() {
        return columnid;
    }

    public void setColumnid(String columnid) {
        this.columnid = columnid;
    }

    public String getVirtualcolumnid() {
        return virtualcolumnid;
    }

    public void setVirtualcolumnid(String virtualcolumnid) {
        this.virtualcolumnid = virtualcolumnid;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getDuedate() {
        return duedate;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }

    public String getExpectDnDate() {
        return expectDnDate;
    }

    public void setExpectDnDate(String expectDnDate) {
        this.expectDnDate = expectDnDate;
    }

    public String getPigphasestatid() {
        return pigphasestatid;
    }

    public void setPigphasestatid(String pigphasestatid) {
        this.pigphasestatid = pigphasestatid;
    }

    public String getEartagRemark() {
        return eartagRemark;
    }

    public void setEartagRemark(String eartagRemark) {
        this.eartagRemark = eartagRemark;
    }

    public String getPigflag() {
        return pigflag;
    }

    public void setPigflag(String pigflag) {
        this.pigflag = pigflag;
    }

    public String getAvgjznum() {
        return avgjznum;
    }

    public void setAvgjznum(String avgjznum) {
        this.avgjznum = avgjznum;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNomarlcount() {
        return nomarlcount;
    }

    public void setNomarlcount(String nomarlcount) {
        this.nomarlcount = nomarlcount;
    }

    public int getPigearids() {
        return pigearids;
    }

    public void setPigearids(int pigearids) {
        this.pigearids = pigearids;
    }

    public String getEartagsns() {
        return eartagsns;
    }

    public void setEartagsns(String eartagsns) {
        this.eartagsns = eartagsns;
    }

    public String getPigbrddess() {
        return pigbrddess;
    }

    public void setPigbrddess(String pigbrddess) {
        this.pigbrddess = pigbrddess;
    }

    public String getOperateDess() {
        return operateDess;
    }

    public void setOperateDess(String operateDess) {
        this.operateDess = operateDess;
    }

    public String getTaicicount() {
        return taicicount;
    }

    public void setTaicicount(String taicicount) {
        this.taicicount = taicicount;
    }

    public String getPigmatdes() {
        return pigmatdes;
    }

    public void setPigmatdes(String pigmatdes) {
        this.pigmatdes = pigmatdes;
    }

    public String getBuilddes() {
        return builddes;
    }

    public void setBuilddes(String builddes) {
        this.builddes = builddes;
    }

    public String getUnitdes() {
        return unitdes;
    }

    public void setUnitdes(String unitdes) {
        this.unitdes = unitdes;
    }

    public String getColumndes() {
        return columndes;
    }

    public void setColumndes(String columndes) {
        this.columndes = columndes;
    }

    public String getPigphasestatdes() {
        return pigphasestatdes;
    }

    public void setPigphasestatdes(String pigphasestatdes) {
        this.pigphasestatdes = pigphasestatdes;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public Integer getDaydate() {
        return daydate;
    }

    public void setDaydate(Integer daydate) {
        this.daydate = daydate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRefdate() {
        return refdate;
    }

    public void setRefdate(String refdate) {
        this.refdate = refdate;
    }

    public Integer getNowtcnum() {
        return nowtcnum;
    }

    public void setNowtcnum(Integer nowtcnum) {
        this.nowtcnum = nowtcnum;
    }

    public Integer getLkfcount() {
        return lkfcount;
    }

    public void setLkfcount(Integer lkfcount) {
        this.lkfcount = lkfcount;
    }

    @Override
    public String toString() {
        // Concatenates the fields in a fixed order, with String values in single quotes; null
        // values print as null, and listCardOption is expanded through the list's own toString,
        // which calls toString on each FileCardBottomInfo.
        return "SowCardInfo{" +
                "pigearids=" + pigearids +
                ", eartagsns='" + eartagsns + '\'' +
                ", pigbrddess='" + pigbrddess + '\'' +
                ", operateDess='" + operateDess + '\'' +
                ", taicicount='" + taicicount + '\'' +
                ", pigmatdes='" + pigmatdes + '\'' +
                ", builddes='" + builddes + '\'' +
                ", unitdes='" + unitdes + '\'' +
                ", columndes='" + columndes + '\'' +
                ", pigphasestatdes='" + pigphasestatdes + '\'' +
                ", day=" + day +
                ", daydate=" + daydate +
                ", remark='" + remark + '\'' +
                ", refdate='" + refdate + '\'' +
                ", nowtcnum=" + nowtcnum +
                ", lkfcount=" + lkfcount +
                ", avgjznum='" + avgjznum + '\'' +
                ", birthday='" + birthday + '\'' +
                ", nomarlcount='" + nomarlcount + '\'' +
                ", pigflag='" + pigflag + '\'' +
                ", eartagRemark='" + eartagRemark + '\'' +
                ", duedate='" + duedate + '\'' +
                ", expectDnDate='" + expectDnDate + '\'' +
                ", pigphasestatid='" + pigphasestatid + '\'' +
                ", listCardOption=" + listCardOption +
                ", buildid='" + buildid + '\'' +
                ", unitid='" + unitid + '\'' +
                ", columnid='" + columnid + '\'' +
                ", virtualcolumnid='" + virtualcolumnid + '\'' +
                ", tag=" + tag +
                ", pigType='" + pigType + '\'' +
                '}';
    }
}
