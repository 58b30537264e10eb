/*
 * Holds one sale order's date, price, weight, amount, average weight, head count, status and order
 * type, all as Strings read from JSON with unknown keys ignored.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A completed sale order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SaleHeadListInfo {

    private String businessDate;
    /**
     * The money and weight figures are stored as sent; the class neither computes amount from
     * price and weight nor checks that they agree.
     */
    private String price;
    private String weight;
    private String amount;
    /**
     * Not derived from weight and num here: with weight "1000" and num "10" it holds whatever the
     * JSON gives, not necessarily "100".
     */
    private String avgWeight;
    private String num;
    /**
     * Compare with "1".equals(status), which also handles a null status.
     */
    private String status;    // 1 已确认
    private String orderType;

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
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

    public String getAvgWeight() {
        return avgWeight;
    }

    public void setAvgWeight(String avgWeight) {
        this.avgWeight = avgWeight;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
