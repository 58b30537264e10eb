/*
 * Serializable response bean that Jackson fills from one JSON object with thirty-eight string
 * values and a show flag, ignoring keys it has no setter for. Each setter stores the value as
 * given and each getter returns it unchanged, so dates, weights and counts stay as the server's
 * text, and a missing key leaves null. The class keeps no derived state and no accessor depends on
 * another, so fields can be set in any order. toString covers most of the values but not all of
 * them.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FileCardDetailsInfo implements Serializable {
    /**
     * Java serialization compares this id between writer and reader; keeping it at 1 lets stored
     * or passed instances load after fields are added or removed, while changing it makes older
     * streams fail with InvalidClassException. Being public only affects its visibility.
     */
    public static final long serialVersionUID = 1L;

    /**
     * Fields are plain text with no format check: a date here is whatever string arrived, and a
     * caller turning one into a date or number must handle null and unparseable text itself.
     */
    private String birthday;
    private String builddes;
    private String columndes;
    private String day;
    private String daydate;
    private String dndate;
    private String dnnum;
    private String dnweight;
    private String eartagsn;
    private String epearsn;
    private String fmdate;
    private String fmny;
    private String indate;
    private String jxnum;
    private String jznum;
    private String mnynum;
    private String operatedes;
    private String pigbrddes;
    private String pigcardid;
    private String pigearid;
    private String pigphasestatdes;
    private String pigphasestatid;
    private String pzdate;
    private String refdate;
    private String rznum;
    private String sanpearsn;
    private String spearsn;
    private String stnum;
    private String tcnum;
    /**
     * The JSON key for this value comes from the accessor names getTcnum_one and setTcnum_one,
     * giving tcnum_one; renaming those methods changes which key Jackson reads, and because
     * unknown keys are ignored, a mismatch fails silently as null.
     */
    private String tcnum_one;
    private String totalnum;
    private String unitdes;
    private String updatedate;
    private String weight;
    private String ycdate;
    private String abnormaldate;
    /**
     * nowcardid and tcspacing are declared last while their accessors come first; JSON binding
     * goes by name, so this order has no effect on what is read.
     */
    private String nowcardid;
    private String tcspacing;

    public String getTcspacing() {
        return tcspacing;
    }

    public void setTcspacing(String tcspacing) {
        this.tcspacing = tcspacing;
    }

    public String getNowcardid() {
        return nowcardid;
    }

    public void setNowcardid(String nowcardid) {
        this.nowcardid = nowcardid;
    }

    /**
     * Though declared among the methods, this is an ordinary instance field: Java serialization
     * writes it along with the strings, and Jackson binds it through isShow and setShow under the
     * key show, so it stays false unless the response or a caller sets it.
     */
    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Returned exactly as received; no date format is enforced.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBuilddes() {
        return builddes;
    }

    public void setBuilddes(String builddes) {
        this.builddes = builddes;
    }

    public String getColumndes() {
        return columndes;
    }

    public void setColumndes(String columndes) {
        this.columndes = columndes;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDaydate() {
        return daydate;
    }

    public void setDaydate(String daydate) {
        this.daydate = daydate;
    }

    public String getDndate() {
        return dndate;
    }

    public void setDndate(String dndate) {
        this.dndate = dndate;
    }

    public String getDnnum() {
        return dnnum;
    }

    public void setDnnum(String dnnum) {
        this.dnnum = dnnum;
    }

    public String getDnweight() {
        return dnweight;
    }

    public void setDnweight(String dnweight) {
        this.dnweight = dnweight;
    }

    public String getEartagsn() {
        return eartagsn;
    }

    public void setEartagsn(String eartagsn) {
        this.eartagsn = eartagsn;
    }

    public String getEpearsn() {
        return epearsn;
    }

    public void setEpearsn(String epearsn) {
        this.epearsn = epearsn;
    }

    public String getFmdate() {
        return fmdate;
    }

    public void setFmdate(String fmdate) {
        this.fmdate = fmdate;
    }

    public String getFmny() {
        return fmny;
    }

    public void setFmny(String fmny) {
        this.fmny = fmny;
    }

    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }

    public String getJxnum() {
        return jxnum;
    }

    public void setJxnum(String jxnum) {
        this.jxnum = jxnum;
    }

    public String getJznum() {
        return jznum;
    }

    public void setJznum(String jznum) {
        this.jznum = jznum;
    }

    public String getMnynum() {
        return mnynum;
    }

    public void setMnynum(String mnynum) {
        this.mnynum = mnynum;
    }

    public String getOperatedes() {
        return operatedes;
    }

    public void setOperatedes(String operatedes) {
        this.operatedes = operatedes;
    }

    public String getPigbrddes() {
        return pigbrddes;
    }

    public void setPigbrddes(String pigbrddes) {
        this.pigbrddes = pigbrddes;
    }

    public String getPigcardid() {
        return pigcardid;
    }

    public void setPigcardid(String pigcardid) {
        this.pigcardid = pigcardid;
    }

    public String getPigearid() {
        return pigearid;
    }

    public void setPigearid(String pigearid) {
        this.pigearid = pigearid;
    }

    public String getPigphasestatdes() {
        return pigphasestatdes;
    }

    public void setPigphasestatdes(String pigphasestatdes) {
        this.pigphasestatdes = pigphasestatdes;
    }

    public String getPigphasestatid() {
        return pigphasestatid;
    }

    public void setPigphasestatid(String pigphasestatid) {
        this.pigphasestatid = pigphasestatid;
    }

    public String getPzdate() {
        return pzdate;
    }

    public void setPzdate(String pzdate) {
        this.pzdate = pzdate;
    }

    public String getRefdate() {
        return refdate;
    }

    public void setRefdate(String refdate) {
        this.refdate = refdate;
    }

    public String getRznum() {
        return rznum;
    }

    public void setRznum(String rznum) {
        this.rznum = rznum;
    }

    public String getSanpearsn() {
        return sanpearsn;
    }

    public void setSanpearsn(String sanpearsn) {
        this.sanpearsn = sanpearsn;
    }

    public String getSpearsn() {
        return spearsn;
    }

    public void setSpearsn(String spearsn) {
        this.spearsn = spearsn;
    }

    public String getStnum() {
        return stnum;
    }

    public void setStnum(String stnum) {
        this.stnum = stnum;
    }

    public String getTcnum() {
        return tcnum;
    }

    public void setTcnum(String tcnum) {
        this.tcnum = tcnum;
    }

    public String getTcnum_one() {
        return tcnum_one;
    }

    public void setTcnum_one(String tcnum_one) {
        this.tcnum_one = tcnum_one;
    }

    /**
     * totalnum is text, so summing or comparing it needs a parse; Integer.parseInt throws
     * NumberFormatException on null or on non-numeric text.
     */
    public String getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public String getUnitdes() {
        return unitdes;
    }

    public void setUnitdes(String unitdes) {
        this.unitdes = unitdes;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    /**
     * weight is also text, so arithmetic needs a parse such as Double.parseDouble, which throws on
     * null or on text that is not a number.
     */
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getYcdate() {
        return ycdate;
    }

    public void setYcdate(String ycdate) {
        this.ycdate = ycdate;
    }

    public String getAbnormaldate() {
        return abnormaldate;
    }

    public void setAbnormaldate(String abnormaldate) {
        this.abnormaldate = abnormaldate;
    }

    /**
     * Prints the thirty-six string fields from birthday to abnormaldate in declaration order, each
     * one quoted; nowcardid, tcspacing and isShow are not included, so two instances that differ
     * only in those print the same. With only weight set to "85", the output contains weight='85'
     * and every other value reads 'null'.
     */
    @Override
    public String toString() {
        return "FileCardDetailsInfo{" +
                "birthday='" + birthday + '\'' +
                ", builddes='" + builddes + '\'' +
                ", columndes='" + columndes + '\'' +
                ", day='" + day + '\'' +
                ", daydate='" + daydate + '\'' +
                ", dndate='" + dndate + '\'' +
                ", dnnum='" + dnnum + '\'' +
                ", dnweight='" + dnweight + '\'' +
                ", eartagsn='" + eartagsn + '\'' +
                ", epearsn='" + epearsn + '\'' +
                ", fmdate='" + fmdate + '\'' +
                ", fmny='" + fmny + '\'' +
                ", indate='" + indate + '\'' +
                ", jxnum='" + jxnum + '\'' +
                ", jznum='" + jznum + '\'' +
                ", mnynum='" + mnynum + '\'' +
                ", operatedes='" + operatedes + '\'' +
                ", pigbrddes='" + pigbrddes + '\'' +
                ", pigcardid='" + pigcardid + '\'' +
                ", pigearid='" + pigearid + '\'' +
                ", pigphasestatdes='" + pigphasestatdes + '\'' +
                ", pigphasestatid='" + pigphasestatid + '\'' +
                ", pzdate='" + pzdate + '\'' +
                ", refdate='" + refdate + '\'' +
                ", rznum='" + rznum + '\'' +
                ", sanpearsn='" + sanpearsn + '\'' +
                ", spearsn='" + spearsn + '\'' +
                ", stnum='" + stnum + '\'' +
                ", tcnum='" + tcnum + '\'' +
                ", tcnum_one='" + tcnum_one + '\'' +
                ", totalnum='" + totalnum + '\'' +
                ", unitdes='" + unitdes + '\'' +
                ", updatedate='" + updatedate + '\'' +
                ", weight='" + weight + '\'' +
                ", ycdate='" + ycdate + '\'' +
                ", abnormaldate='" + abnormaldate + '\'' +
                '}';
    }

}
