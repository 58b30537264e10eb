/*
 * Holds eleven properties that are filled through setters and read back through getters, either by
 * Jackson or by Java serialization. Unknown JSON fields are ignored when a body is read. Because
 * the class is Serializable, a whole request can be handed on as one object, for example in an
 * Intent or Bundle.
 */
package com.alnevia.pigbaby.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Request body of a new farm's registration, with the place found by location when there is one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RequestRegisterFarmInfo implements Serializable {

    /**
     * A fixed version number lets a serialized instance still be read back after compatible field
     * changes; change it only when older serialized forms must be refused.
     */
    private static final long serialVersionUID = 1L;

    private String pigfarmdes;
    private String contacts;
    private String phone;
    private String address;
    /**
     * Kept as text rather than a number, so whatever the caller puts in goes out unchanged, with
     * no parsing.
     */
    private String sownum;
    /**
     * Latitude and longitude are primitive doubles, so they are never null and stay 0.0 until set.
     * A request built without a location therefore sends 0.0 for both instead of leaving them out.
     */
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String county;
    private String street;

    public String getPigfarmdes() {
        return pigfarmdes;
    }

    public void setPigfarmdes(String pigfarmdes) {
        this.pigfarmdes = pigfarmdes;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSownum() {
        return sownum;
    }

    public void setSownum(String sownum) {
        this.sownum = sownum;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
