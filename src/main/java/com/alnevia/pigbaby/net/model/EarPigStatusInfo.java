/*
 * Holds one phase status entry as a description string and an id string read from JSON, with
 * unknown keys ignored and a toString for logs.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EarPigStatusInfo {

    private String pigphasestatdes;
    private String pigphasestatid;

    public String getPigphasestatdes() {
        return pigphasestatdes;
    }

    public void setPigphasestatdes(String pigphasestatdes) {
        this.pigphasestatdes = pigphasestatdes;
    }

    public String getPigphasestatid() {
        return pigphasestatid;
    }

    public void setPigphasestatid(String pigphasestatid) {
        this.pigphasestatid = pigphasestatid;
    }

    /**
     * Prints the id before the description, the reverse of the field order, so log lines show
     * pigphasestatid first.
     */
    @Override
    public String toString() {
        return "EarPigStatusInfo{" +
                "pigphasestatid='" + pigphasestatid + '\'' +
                ", pigphasestatdes='" + pigphasestatdes + '\'' +
                '}';
    }
}
