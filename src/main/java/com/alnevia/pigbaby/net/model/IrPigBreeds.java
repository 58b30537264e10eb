/*
 * Holds one breed record from JSON: two text values, four ints and two untyped timestamps, each
 * with a plain getter and setter. There is no toString, so logging an instance shows only the
 * default class-and-hash form.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IrPigBreeds {
    /**
     * Typed as Object, so Jackson stores whatever shape arrives: a JSON number becomes an Integer
     * or Long, a string a String, an object a Map. Callers must check the type before using it.
     */
    private Object insertTime;
    private int insertUser;
    /**
     * An int flag with no range check. A missing key or a JSON null reads as 0.
     */
    private int isdel;
    private String pigbrddes;
    private String pigbreedsid;
    private Object updateTime;
    private int updateUser;
    private int ycid;

    public Object getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(Object insertTime) {
        this.insertTime = insertTime;
    }

    public int getInsertUser() {
        return insertUser;
    }

    public void setInsertUser(int insertUser) {
        this.insertUser = insertUser;
    }

    public int getIsdel() {
        return isdel;
    }

    public void setIsdel(int isdel) {
        this.isdel = isdel;
    }

    public String getPigbrddes() {
        return pigbrddes;
    }

    public void setPigbrddes(String pigbrddes) {
        this.pigbrddes = pigbrddes;
    }

    public String getPigbreedsid() {
        return pigbreedsid;
    }

    public void setPigbreedsid(String pigbreedsid) {
        this.pigbreedsid = pigbreedsid;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public int getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(int updateUser) {
        this.updateUser = updateUser;
    }

    public int getYcid() {
        return ycid;
    }

    public void setYcid(int ycid) {
        this.ycid = ycid;
    }
}
