/*
 * Carries the fields of a pig sale request (batch, ear id, count and sale type), all as strings.
 * When Jackson writes it, the JSON keys follow the getters: batchid, pigEarId, num and saletype.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 销售猪只请求实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SalePigRequest {

    private String batchid;

    private String pigEarId;

    /**
     * num is text, so a caller converts a count to a string before setting it.
     */
    private String num;

    private String saletype;

    public String getBatchid() {
        return batchid;
    }

    public void setBatchid(String batchid) {
        this.batchid = batchid;
    }

    public String getPigEarId() {
        return pigEarId;
    }

    public void setPigEarId(String pigEarId) {
        this.pigEarId = pigEarId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSaletype() {
        return saletype;
    }

    public void setSaletype(String saletype) {
        this.saletype = saletype;
    }
}
