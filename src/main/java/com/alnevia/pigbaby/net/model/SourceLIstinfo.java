/*
 * Holds a record with a sale date, status, wanted price, count, total weight, id, flag and image
 * URL, bound by Jackson with unknown keys ignored. It mixes primitive and boxed types: status and
 * saleNum fall back to 0 when absent, while wantPrice, allWeight and sourceId become null. The
 * boxed getters must therefore be null-checked before unboxing. toString prints all eight fields.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SourceLIstinfo {

    private String saleDate;

    /**
     * Plain int with no allowed range checked here. After deserialization an absent key and an
     * explicit 0 cannot be told apart.
     */
    private int status;

    private Double wantPrice;

    // 预售头数
    private int saleNum;
    // 总重量
    private Double allWeight;

    /**
     * Boxed Long, so assigning getSourceId() to a long throws NullPointerException when the key
     * was absent.
     */
    private Long sourceId;

    private String turnFlag;

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Double getWantPrice() {
        return wantPrice;
    }

    public void setWantPrice(Double wantPrice) {
        this.wantPrice = wantPrice;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public Double getAllWeight() {
        return allWeight;
    }

    public void setAllWeight(Double allWeight) {
        this.allWeight = allWeight;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getTurnFlag() {
        return turnFlag;
    }

    public void setTurnFlag(String turnFlag) {
        this.turnFlag = turnFlag;
    }

    @Override
    public String toString() {
        // String fields are quoted and numbers are not, so a null wantPrice prints as
        // wantPrice=null while a null saleDate prints as saleDate='null'.
        final StringBuffer sb = new StringBuffer("SourceLIstinfo{");
        sb.append("saleDate='").append(saleDate).append('\'');
        sb.append(", status=").append(status);
        sb.append(", wantPrice=").append(wantPrice);
        sb.append(", saleNum=").append(saleNum);
        sb.append(", allWeight=").append(allWeight);
        sb.append(", sourceId=").append(sourceId);
        sb.append(", turnFlag='").append(turnFlag).append('\'');
        sb.append(", imgUrl='").append(imgUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
