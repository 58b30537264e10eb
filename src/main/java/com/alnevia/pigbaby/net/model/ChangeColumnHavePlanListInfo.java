/*
 * Holds one row of a column-transfer plan list: breed, phase and its id, plan type, planned head
 * count and a delay flag. All of them are text, all are null when the JSON lacks them, and unknown
 * keys are skipped.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 转栏---有转栏计划列表的信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChangeColumnHavePlanListInfo implements Serializable {
    /**
     * Serializable with a fixed id, so the row can be passed on in Java-serialized form.
     */
    private static final long serialVersionUID = 1L;
    private String pigmatdes; //品种
    private String pigphasedes; //阶段
    private String pigphaseid; //阶段id
    private String zlplantype; //计划类型
    /**
     * The head count is a String, so numeric use needs parsing, and an empty or non-numeric value
     * must be handled first.
     */
    private String zlquantity; //计划猪头数
    private String delayflag;  //是否延期

    public String getDelayflag() {
        return delayflag;
    }

    public void setDelayflag(String delayflag) {
        this.delayflag = delayflag;
    }

    public String getPigphasedes() {
        return pigphasedes;
    }

    public void setPigphasedes(String pigphasedes) {
        this.pigphasedes = pigphasedes;
    }

    public String getPigphaseid() {
        return pigphaseid;
    }

    public void setPigphaseid(String pigphaseid) {
        this.pigphaseid = pigphaseid;
    }

    public String getZlplantype() {
        return zlplantype;
    }

    public void setZlplantype(String zlplantype) {
        this.zlplantype = zlplantype;
    }

    public String getZlquantity() {
        return zlquantity;
    }

    public void setZlquantity(String zlquantity) {
        this.zlquantity = zlquantity;
    }

    public String getPigmatdes() {
        return pigmatdes;
    }

    public void setPigmatdes(String pigmatdes) {
        this.pigmatdes = pigmatdes;
    }
}
