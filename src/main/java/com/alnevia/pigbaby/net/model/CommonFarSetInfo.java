/*
 * Carries a farm's settings as read from JSON: a set of boolean switches and integer counts and
 * day values, the farm id, city and feeding date as text, and numeric insert and update user
 * values. Each value is only stored and returned. The class has no validation, no derived logic
 * and no toString. Unknown JSON keys are skipped, so only the names declared here are bound.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommonFarSetInfo {
	/**
	 * Every boolean in this class defaults to false and every int to 0 when its key is missing
	 * from the JSON, so an absent switch reads the same as one switched off.
	 */
	private boolean abortionToBreeding;
	private boolean birthWeight;
	private int checklove;
	private String city;
	private int days;
	private boolean easyMana;
	/**
	 * farmId is text while id is an int. The two are separate values, and neither is derived from
	 * the other here.
	 */
	private String farmId;
	/**
	 * Stored as the raw string from the JSON; no date format is parsed or checked.
	 */
	private String feedingDate;
	private int id;
	private int insertUser;
	/**
	 * Kept as a string while matingnum beside it is an int, so only matingnum can be used as a
	 * number without parsing.
	 */
	private String matinginterval;
	private int matingnum;
	private boolean pigColumMana;
	private boolean pigMana;
	/**
	 * Stored as an int, not as a date string like feedingDate, and 0 when the key is absent.
	 */
	private int pregDate;
	private boolean pregTest;
	private boolean pregTwo;
	private boolean prodpigToBreeding;
	private boolean recordCheck;
	private boolean reserveToBreeding;
	private boolean sowsColumMana;
	/**
	 * Like insertUser, a plain int that stays 0 when the key is missing, so 0 cannot be told apart
	 * from an absent value.
	 */
	private int updateUser;
	private int versionType;
	private boolean weaningWeight;
	private boolean weighingTransferGroup;
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getFeedingDate() {
		return feedingDate;
	}
	public void setFeedingDate(String feedingDate) {
		this.feedingDate = feedingDate;
	}
	/**
	 * The is-prefixed getters let Jackson expose each boolean under its field name. For example,
	 * isPregTest and setPregTest bind the JSON key pregTest.
	 */
	public boolean isAbortionToBreeding() {
		return abortionToBreeding;
	}
	public void setAbortionToBreeding(boolean abortionToBreeding) {
		this.abortionToBreeding = abortionToBreeding;
	}
	public boolean isBirthWeight() {
		return birthWeight;
	}
	public void setBirthWeight(boolean birthWeight) {
		this.birthWeight = birthWeight;
	}
	public int getChecklove() {
		return checklove;
	}
	public void setChecklove(int checklove) {
		this.checklove = checklove;
	}
	public int getDays() {
		return days;
	}
	public void setDays(int days) {
		this.days = days;
	}
	public boolean isEasyMana() {
		return easyMana;
	}
	public void setEasyMana(boolean easyMana) {
		this.easyMana = easyMana;
	}
	public String getFarmId() {
		return farmId;
	}
	public void setFarmId(String farmId) {
		this.farmId = farmId;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getInsertUser() {
		return insertUser;
	}
	public void setInsertUser(int insertUser) {
		this.insertUser = insertUser;
	}
	public String getMatinginterval() {
		return matinginterval;
	}
	public void setMatinginterval(String matinginterval) {
		this.matinginterval = matinginterval;
	}
	public int getMatingnum() {
		return matingnum;
	}
	public void setMatingnum(int matingnum) {
		this.matingnum = matingnum;
	}
	public boolean isPigColumMana() {
		return pigColumMana;
	}
	public void setPigColumMana(boolean pigColumMana) {
		this.pigColumMana = pigColumMana;
	}
	public boolean isPigMana() {
		return pigMana;
	}
	public void setPigMana(boolean pigMana) {
		this.pigMana = pigMana;
	}
	public int getPregDate() {
		return pregDate;
	}
	public void setPregDate(int pregDate) {
		this.pregDate = pregDate;
	}
	public boolean isPregTest() {
		return pregTest;
	}
	public void setPregTest(boolean pregTest) {
		this.pregTest = pregTest;
	}
	public boolean isPregTwo() {
		return pregTwo;
	}
	public void setPregTwo(boolean pregTwo) {
		this.pregTwo = pregTwo;
	}
	public boolean isProdpigToBreeding() {
		return prodpigToBreeding;
	}
	public void setProdpigToBreeding(boolean prodpigToBreeding) {
		this.prodpigToBreeding = prodpigToBreeding;
	}
	public boolean isRecordCheck() {
		return recordCheck;
	}
	public void setRecordCheck(boolean recordCheck) {
		this.recordCheck = recordCheck;
	}
	public boolean isReserveToBreeding() {
		return reserveToBreeding;
	}
	public void setReserveToBreeding(boolean reserveToBreeding) {
		this.reserveToBreeding = reserveToBreeding;
	}
	public boolean isSowsColumMana() {
		return sowsColumMana;
	}
	public void setSowsColumMana(boolean sowsColumMana) {
		this.sowsColumMana = sowsColumMana;
	}
	public int getUpdateUser() {
		return updateUser;
	}
	public void setUpdateUser(int updateUser) {
		this.updateUser = updateUser;
	}
	public int getVersionType() {
		return versionType;
	}
	public void setVersionType(int versionType) {
		this.versionType = versionType;
	}
	public boolean isWeaningWeight() {
		return weaningWeight;
	}
	public void setWeaningWeight(boolean weaningWeight) {
		this.weaningWeight = weaningWeight;
	}
	public boolean isWeighingTransferGroup() {
		return weighingTransferGroup;
	}
	public void setWeighingTransferGroup(boolean weighingTransferGroup) {
		this.weighingTransferGroup = weighingTransferGroup;
	}

}
