/*
 * Pairs a farm settings object with a list of breed entries under the JSON keys irfarmset and
 * breeds, and prints both through toString.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommonFarmInfo {
    private IrFarmSet irfarmset;
    private List<IrPigBreeds> breeds;

    public IrFarmSet getIrfarmset() {
        return irfarmset;
    }

    public void setIrfarmset(IrFarmSet irfarmset) {
        this.irfarmset = irfarmset;
    }

    public List<IrPigBreeds> getBreeds() {
        return breeds;
    }

    public void setBreeds(List<IrPigBreeds> breeds) {
        this.breeds = breeds;
    }

    /**
     * Relies on the nested object's and list's own toString; a missing key prints as null.
     */
    @Override
    public String toString() {
        return "CommonFarmInfo{" +
                "irfarmset=" + irfarmset +
                ", breeds=" + breeds +
                '}';
    }
}
