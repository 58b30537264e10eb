/*
 * Gathers ten string values for a request, each with a plain getter and setter. Nothing is
 * validated, defaulted or converted, so the object carries exactly what the caller set, and fields
 * never set stay null.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InitStockRequest {
	
	/**
	 * Under Jackson's default inclusion, any of these fields left unset is written out as JSON
	 * null rather than omitted.
	 */
	private String buildid;
	private String unitid;
	private String columnid;
	private String phaseid;
	
	/**
	 * The count is held as text. A caller passing 5 sets "5", and nothing here checks that it is
	 * numeric or positive.
	 */
	private String num;
	private String old;
	private String batchname;
	/**
	 * Any string is accepted. Which values the receiving side understands is not decided in this
	 * class.
	 */
	private String insertflag;
	private String pigbreedsid;
	private String eartagsn;
	
	public String getEartagsn() {
		return eartagsn;
	}
	public void setEartagsn(String eartagsn) {
		this.eartagsn = eartagsn;
	}
	public String getPigbreedsid() {
		return pigbreedsid;
	}
	public void setPigbreedsid(String pigbreedsid) {
		this.pigbreedsid = pigbreedsid;
	}
	public String getInsertflag() {
		return insertflag;
	}
	public void setInsertflag(String insertflag) {
		this.insertflag = insertflag;
	}
	public String getUnitid() {
		return unitid;
	}
	public void setUnitid(String unitid) {
		this.unitid = unitid;
	}
	public String getBuildid() {
		return buildid;
	}
	public void setBuildid(String buildid) {
		this.buildid = buildid;
	}
	public String getPhaseid() {
		return phaseid;
	}
	public void setPhaseid(String phaseid) {
		this.phaseid = phaseid;
	}
	public String getBatchname() {
		return batchname;
	}
	public void setBatchname(String batchname) {
		this.batchname = batchname;
	}
	public String getColumnid() {
		return columnid;
	}
	public void setColumnid(String columnid) {
		this.columnid = columnid;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public String getOld() {
		return old;
	}
	public void setOld(String old) {
		this.old = old;
	}
	
	



	
}
