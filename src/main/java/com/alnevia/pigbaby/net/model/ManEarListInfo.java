/*
 * Holds one entry of six string values read through Jackson, with plain accessors and a toString
 * that lists all six. Nothing is validated.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ManEarListInfo {

	/**
	 * eartag and pigearid are separate fields. Nothing here links one to the other or checks one
	 * against the other.
	 */
	private String eartag;
	private String pigearid;
	private String earbreed;
	private String pigflag;
	/**
	 * vendorid and vendorname are set independently, so they can disagree. No check keeps them
	 * paired.
	 */
	private String vendorid;
	private String vendorname;

	public String getEartag() {
		return eartag;
	}

	public void setEartag(String eartag) {
		this.eartag = eartag;
	}

	public String getEarbreed() {
		return earbreed;
	}

	public void setEarbreed(String earbreed) {
		this.earbreed = earbreed;
	}

	public String getPigearid() {
		return pigearid;
	}

	public void setPigearid(String pigearid) {
		this.pigearid = pigearid;
	}

	public String getPigflag() {
		return pigflag;
	}

	public void setPigflag(String pigflag) {
		this.pigflag = pigflag;
	}

	public String getVendorid() {
		return vendorid;
	}

	public void setVendorid(String vendorid) {
		this.vendorid = vendorid;
	}

	public String getVendorname() {
		return vendorname;
	}

	public void setVendorname(String vendorname) {
		this.vendorname = vendorname;
	}

	@Override
	public String toString() {
		return "ManEarListInfo [eartag=" + eartag + ", pigearid=" + pigearid
				+ ", earbreed=" + earbreed + ", pigflag=" + pigflag
				+ ", vendorid=" + vendorid + ", vendorname=" + vendorname + "]";
	}

}
