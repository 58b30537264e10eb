/*
 * Collects the values for a pig card request, with one optional text field per item: ear tag ids
 * for several record lists, pig counts, weights, and planned or actual dates. A caller fills only
 * the setters it needs, and unset fields stay null. The class is Serializable so an instance can
 * be passed where Java serialization is used. Jackson can build or write it through the empty
 * constructor and the getter and setter pairs, skipping unknown keys on read. Numbers and dates
 * are all text, so no range, unit or format is enforced here.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PigCardRequest implements Serializable {
    /**
     * Fixed at 1 so serialized forms stay compatible; change it only when a change to the fields
     * must stop older serialized instances from being read.
     */
    public static final long serialVersionUID = 1L;
    private String spearid; //产科哺乳仔猪母猪花名册需要的猪耳标ID
    private String epearid; //防疫
    private String sanpearid; // 疾病细分
    private String jznum; //组猪
    private String rznum; //并猪
    private String fmdate; //非生产天数日期
    private String cztotalnum; //出栏总数量
    /**
     * Weight is text even though its comment gives kg; converting it and rejecting bad input is
     * left to callers.
     */
    private String weight; //出栏头均重kg

    private String jxnum; //鲜活销售数量头

    private String stnum; //公猪数量
    private String mnynum; //母猪数量
    private String dnweight; //计划销售体重/kg
    private String dnnum; //待销售数量
    private String dndate; //期望销售日期
    /**
     * Status id as text; the set of valid ids is not defined in this class.
     */
    private String lastphasestatid; //最近生产状态ID
    private String pzdate; //配种日期
    private String tcnum;  //同胞数量
    private String tcoverdate;  // 同胞并窝期
    /**
     * Leaves every field null; code reading an instance must expect null for any item the caller
     * did not set.
     */
    public PigCardRequest() {
        super();
    }

    public String getLastphasestatid() {
        return lastphasestatid;
    }

    public void setLastphasestatid(String lastphasestatid) {
        this.lastphasestatid = lastphasestatid;
    }

    public String getPzdate() {
        return pzdate;
    }

    public void setPzdate(String pzdate) {
        this.pzdate = pzdate;
    }

    public String getTcnum() {
        return tcnum;
    }

    public void setTcnum(String tcnum) {
        this.tcnum = tcnum;
    }

    public String getSpearid() {
        return spearid;
    }

    public void setSpearid(String spearid) {
        this.spearid = spearid;
    }

    public String getEpearid() {
        return epearid;
    }

    public void setEpearid(String epearid) {
        this.epearid = epearid;
    }

    public String getSanpearid() {
        return sanpearid;
    }

    public void setSanpearid(String sanpearid) {
        this.sanpearid = sanpearid;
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

    public String getCztotalnum() {
        return cztotalnum;
    }

    public void setCztotalnum(String cztotalnum) {
        this.cztotalnum = cztotalnum;
    }


    public String getWeight() {
        return weight;
    }


    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getStnum() {
        return stnum;
    }

    public void setStnum(String stnum) {
        this.stnum = stnum;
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

    public String getTcoverdate() {
        return tcoverdate;
    }

    public void setTcoverdate(String tcoverdate) {
        this.tcoverdate = tcoverdate;
    }
}
