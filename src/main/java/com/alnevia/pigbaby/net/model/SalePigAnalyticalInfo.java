/*
 * Holds sales totals and an average together with a list of SalesHeadListBean rows. Jackson binds
 * it through the setters and ignores unknown keys.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 销售肉猪统计
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SalePigAnalyticalInfo {

    /**
     * amountSum, priceAvg and weightSum are strings, so they keep the server's formatting. numSum
     * is the only int and reads 0 when absent.
     */
    private String amountSum;

    private int numSum;

    private String priceAvg;

    private String weightSum;

    private List<SalesHeadListBean> salesHeadList;

    public String getAmountSum() {
        return amountSum;
    }

    public void setAmountSum(String amountSum) {
        this.amountSum = amountSum;
    }

    public int getNumSum() {
        return numSum;
    }

    public void setNumSum(int numSum) {
        this.numSum = numSum;
    }

    public String getPriceAvg() {
        return priceAvg;
    }

    public void setPriceAvg(String priceAvg) {
        this.priceAvg = priceAvg;
    }

    public String getWeightSum() {
        return weightSum;
    }

    public void setWeightSum(String weightSum) {
        this.weightSum = weightSum;
    }

    /**
     * Returns the stored list itself, not a copy, and null if the key was missing.
     */
    public List<SalesHeadListBean> getSalesHeadList() {
        return salesHeadList;
    }

    public void setSalesHeadList(List<SalesHeadListBean> salesHeadList) {
        this.salesHeadList = salesHeadList;
    }
}
