/*
 * Holds one entry with an id, a description and a count as text, plus a click flag that starts
 * false and that toString leaves out.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LookedRutNumListInfo {
	
	private String phasestatid;
	private String phasestatdes;
	/**
	 * The count is text, so summing entries needs parsing. A JSON number such as 3 arrives as "3".
	 */
	private String numAs;
	/**
	 * With Jackson's default naming, the isClick()/setClick pair makes the JSON property click,
	 * not isClick.
	 */
	private boolean isClick;
	
	public String getPhasestatid() {
		return phasestatid;
	}
	public void setPhasestatid(String phasestatid) {
		this.phasestatid = phasestatid;
	}
	public String getPhasestatdes() {
		return phasestatdes;
	}
	public void setPhasestatdes(String phasestatdes) {
		this.phasestatdes = phasestatdes;
	}
	public String getNumAs() {
		return numAs;
	}
	public void setNumAs(String numAs) {
		this.numAs = numAs;
	}
	

	public boolean isClick() {
		return isClick;
	}
	public void setClick(boolean isClick) {
		this.isClick = isClick;
	}
	@Override
	public String toString() {
		return "LookedRutNumListInfo [phasestatid=" + phasestatid + ", phasestatdes=" + phasestatdes + ", numAs=" + numAs + "]";
	}
	

	
	

}
