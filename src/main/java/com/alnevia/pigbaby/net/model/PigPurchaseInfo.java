/*
 * Holds one pig purchase-price entry. Jackson fills the private fields through the public setters
 * and drops any JSON key the class does not declare, so a read never fails on extra server fields.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PigPurchaseInfo {

    private String pigType;

    /**
     * price is a primitive double, so a response without this key leaves it at 0.0 rather than
     * null, and callers cannot tell a missing price from a zero price.
     */
    private double price;

    private String priceTrend;

    /**
     * priceType is an int and likewise stays 0 when the key is absent; this class defines no
     * meaning for its values.
     */
    private int priceType;


    /**
     * publishDate is kept as raw text in whatever form the server sends, and nothing here parses
     * or checks it.
     */
    private String publishDate;

    private String  rangeWeight;

    private String remark;

    private String  require;

    public String getPigType() {
        return pigType;
    }

    public void setPigType(String pigType) {
        this.pigType = pigType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPriceTrend() {
        return priceTrend;
    }

    public void setPriceTrend(String priceTrend) {
        this.priceTrend = priceTrend;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getRangeWeight() {
        return rangeWeight;
    }

    public void setRangeWeight(String rangeWeight) {
        this.rangeWeight = rangeWeight;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }
}
