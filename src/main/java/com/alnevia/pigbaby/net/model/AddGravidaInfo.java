/*
 * Plain bean of eighteen String fields, each with a getter and setter, holding ear tags, a status
 * id, dates and counts for Jackson to map to and from JSON. Unknown JSON properties are skipped on
 * reading rather than causing a failure. Every count, weight and date is kept as text, so nothing
 * here parses or checks them.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request body of a sow's pregnancy result on the file card (normal birth or abnormal end); sent as JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddGravidaInfo {

    private String eartagsn;    // 母猪耳号
    /**
     * The status is stored as a String id rather than an enum, so any value is accepted and the
     * meaning of each id lives outside this class.
     */
    private String pigphasestatusid;    // 结果状态
    /**
     * The three boar ear tags are independent fields; any one left unset stays null, since no
     * default is assigned.
     */
    private String fpeartagsn;    // 第一配种公猪
    private String speartagsn;    // 第二配种公猪
    private String tpeartagsn;    // 第三配种公猪
    private String tcnum;    // 胎次
    /**
     * Dates are plain strings, with no format enforced or parsed by this class.
     */
    private String pzdate;    // 配种日期
    private String abnormaldate;    // 异常日期
    private String fmdate;    // 分娩日期
    /**
     * Counts are Strings, so a non-numeric or empty value is kept as is and only fails wherever
     * other code converts it to a number.
     */
    private String jznum;    // 健仔数
    private String rznum;    // 弱仔数
    /**
     * Weights are text too, so a decimal keeps whatever digits and separator it arrived with.
     */
    private String weight;    // 窝重
    private String mnynum;    // 木乃伊数
    private String jxnum;    // 畸形数
    private String stnum;    // 死胎数
    private String dndate;    // 断奶日期
    private String dnweight;    // 断奶窝重
    private String dnnum;    // 断奶头数

    /**
     * Jackson maps properties through these accessors: the pair getEartagsn and setEartagsn gives
     * the JSON key eartagsn, so renaming a method renames the key.
     */
    public String getEartagsn() {
        return eartagsn;
    }

    public void setEartagsn(String eartagsn) {
        this.eartagsn = eartagsn;
    }

    public String getPigphasestatusid() {
        return pigphasestatusid;
    }

    public void setPigphasestatusid(String pigphasestatusid) {
        this.pigphasestatusid = pigphasestatusid;
    }

    public String getFpeartagsn() {
        return fpeartagsn;
    }

    public void setFpeartagsn(String fpeartagsn) {
        this.fpeartagsn = fpeartagsn;
    }

    public String getSpeartagsn() {
        return speartagsn;
    }

    public void setSpeartagsn(String speartagsn) {
        this.speartagsn = speartagsn;
    }

    public String getTpeartagsn() {
        return tpeartagsn;
    }

    public void setTpeartagsn(String tpeartagsn) {
        this.tpeartagsn = tpeartagsn;
    }

    public String getTcnum() {
        return tcnum;
    }

    public void setTcnum(String tcnum) {
        this.tcnum = tcnum;
    }

    public String getPzdate() {
        return pzdate;
    }

    public void setPzdate(String pzdate) {
        this.pzdate = pzdate;
    }

    public String getAbnormaldate() {
        return abnormaldate;
    }

    public void setAbnormaldate(String abnormaldate) {
        this.abnormaldate = abnormaldate;
    }

    public String getFmdate() {
        return fmdate;
    }

    public void setFmdate(String fmdate) {
        this.fmdate = fmdate;
    }

    public String getJznum() {
        return jznum;
    }

    public void setJznum(String jznum) {
        this.jznum = jznum;
    }

    public String getRznum() {
        return rznum;
    }

    public void setRznum(String rznum) {
        this.rznum = rznum;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getMnynum() {
        return mnynum;
    }

    public void setMnynum(String mnynum) {
        this.mnynum = mnynum;
    }

    public String getJxnum() {
        return jxnum;
    }

    public void setJxnum(String jxnum) {
        this.jxnum = jxnum;
    }

    public String getStnum() {
        return stnum;
    }

    public void setStnum(String stnum) {
        this.stnum = stnum;
    }

    public String getDndate() {
        return dndate;
    }

    public void setDndate(String dndate) {
        this.dndate = dndate;
    }

    public String getDnweight() {
        return dnweight;
    }

    public void setDnweight(String dnweight) {
        this.dnweight = dnweight;
    }

    public String getDnnum() {
        return dnnum;
    }

    public void setDnnum(String dnnum) {
        this.dnnum = dnnum;
    }
}
