/*
 * Holds one row of a status list: seven string values read through Jackson, with plain accessors
 * and a toString for logging. No value is parsed or checked.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LookedRutListInfo {
	
	private String earnumber;
	private String columnid;
	private String material;
	/**
	 * Both dates are raw text, so comparing or ordering them needs parsing by the caller.
	 */
	private String lastdate;
	private String updatedate;
	/**
	 * The two status fields are stored side by side. Nothing here checks that they differ or keeps
	 * them consistent.
	 */
	private String lastupdatestatus;
	private String updatestatus;
	
	
	public String getLastdate() {
		return lastdate;
	}

	public void setLastdate(String lastdate) {
		this.lastdate = lastdate;
	}

	public String getUpdatedate() {
		return updatedate;
	}

	public void setUpdatedate(String updatedate) {
		this.updatedate = updatedate;
	}

	public String getEarnumber() {
		return earnumber;
	}

	public void setEarnumber(String earnumber) {
		this.earnumber = earnumber;
	}

	public String getColumnid() {
		return columnid;
	}

	public void setColumnid(String columnid) {
		this.columnid = columnid;
	}

	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public String getLastupdatestatus() {
		return lastupdatestatus;
	}

	public void setLastupdatestatus(String lastupdatestatus) {
		this.lastupdatestatus = lastupdatestatus;
	}

	public String getUpdatestatus() {
		return updatestatus;
	}

	public void setUpdatestatus(String updatestatus) {
		this.updatestatus = updatestatus;
	}

	@Override
	public String toString() {
		// The printed order differs from the declaration order: the two status values come before
		// the two dates.
		return "LookedRutListInfo [earnumber=" + earnumber + ", columnid="
				+ columnid + ", material=" + material + ", lastupdatestatus="
				+ lastupdatestatus + ", updatestatus=" + updatestatus
				+ ", lastdate=" + lastdate + ", updatedate=" + updatedate + "]";
	}
	
	
	
}
