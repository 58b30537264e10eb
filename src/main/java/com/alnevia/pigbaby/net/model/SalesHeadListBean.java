/*
 * Holds one statistics row's date, head count, price, weight and amount, all Strings read from
 * JSON with unknown keys ignored and missing keys left null.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One row of the sales statistics.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SalesHeadListBean {

    private String businessDate;
    private String num;
    private String price;
    private String weight;
    /**
     * Stored as received; nothing here multiplies price by weight, so a row whose amount disagrees
     * with them is kept unchanged.
     */
    private String amount;

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
