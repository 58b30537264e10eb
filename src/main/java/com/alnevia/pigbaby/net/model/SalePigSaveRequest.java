/*
 * Carries the figures of a pig sale to be sent as JSON: head count, price, weight unit, weight,
 * amount and sale type, all Strings. Jackson writes each one under its field name through the
 * getters; ignoreUnknown affects only reading.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request body of a pig sale.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SalePigSaveRequest {

    private String num;
    private String price;
    /**
     * Weight is stored as entered and not converted between units here, so this unit must match
     * the weight value.
     */
    private String unit;    // T 或 KG
    private String weight;
    private String amount;
    private String saletype;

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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

    public String getSaletype() {
        return saletype;
    }

    public void setSaletype(String saletype) {
        this.saletype = saletype;
    }
}
