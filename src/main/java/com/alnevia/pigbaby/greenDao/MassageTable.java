/*
 * Plain entity for one row of MASSAGE_TABLE: eight nullable fields with getters and setters.
 * MassageTableDao fills it when reading rows and reads it back when binding values. massageId is
 * the text primary key, and the other fields map one-to-one onto columns in the same order.
 */
package com.alnevia.pigbaby.greenDao;

/**
 * Entity mapped to table "MASSAGE_TABLE".
 */
public class MassageTable {

    /**
     * Primary key; the DAO returns it as the entity key and never assigns a row id into it, so it
     * must be set before insert.
     */
    private String massageId;
    private String userId;
    private String massageTitle;
    private String massageBody;
    private String custom;
    private String massageDate;
    private String massageType;
    /**
     * Boxed so a NULL column can come back as null; it is written with bindLong.
     */
    private Integer massageStatus;

    /**
     * Leaves every field null.
     */
    public MassageTable() {
    }

    /**
     * Sets only the key, leaving the other fields null.
     */
    public MassageTable(String massageId) {
        this.massageId = massageId;
    }

    /**
     * Argument order matches column indexes 0 to 7, which readEntity relies on when it calls this
     * constructor.
     */
    public MassageTable(String massageId, String userId, String massageTitle, String massageBody, String custom, String massageDate, String massageType, Integer massageStatus) {
        this.massageId = massageId;
        this.userId = userId;
        this.massageTitle = massageTitle;
        this.massageBody = massageBody;
        this.custom = custom;
        this.massageDate = massageDate;
        this.massageType = massageType;
        this.massageStatus = massageStatus;
    }

    public String getMassageId() {
        return massageId;
    }

    public void setMassageId(String massageId) {
        this.massageId = massageId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMassageTitle() {
        return massageTitle;
    }

    public void setMassageTitle(String massageTitle) {
        this.massageTitle = massageTitle;
    }

    public String getMassageBody() {
        return massageBody;
    }

    public void setMassageBody(String massageBody) {
        this.massageBody = massageBody;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public String getMassageDate() {
        return massageDate;
    }

    public void setMassageDate(String massageDate) {
        this.massageDate = massageDate;
    }

    public String getMassageType() {
        return massageType;
    }

    public void setMassageType(String massageType) {
        this.massageType = massageType;
    }

    public Integer getMassageStatus() {
        return massageStatus;
    }

    public void setMassageStatus(Integer massageStatus) {
        this.massageStatus = massageStatus;
    }

}
