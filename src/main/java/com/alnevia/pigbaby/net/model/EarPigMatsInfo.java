/*
 * Holds one entry with a description, its id and a breed id, all strings bound from JSON with
 * unknown keys ignored. toString lets a list of these be logged readably.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EarPigMatsInfo {

    private String pigmatdes;
    private String pigmaterialid;
    private String breedid;

    public String getPigmatdes() {
        return pigmatdes;
    }

    public void setPigmatdes(String pigmatdes) {
        this.pigmatdes = pigmatdes;
    }

    public String getPigmaterialid() {
        return pigmaterialid;
    }

    public void setPigmaterialid(String pigmaterialid) {
        this.pigmaterialid = pigmaterialid;
    }

    public String getBreedid() {
        return breedid;
    }

    public void setBreedid(String breedid) {
        this.breedid = breedid;
    }

    /**
     * Prints the three fields in declaration order, each in quotes, with null shown as 'null'.
     */
    @Override
    public String toString() {
        return "EarPigMatsInfo{" +
                "pigmatdes='" + pigmatdes + '\'' +
                ", pigmaterialid='" + pigmaterialid + '\'' +
                ", breedid='" + breedid + '\'' +
                '}';
    }
}
