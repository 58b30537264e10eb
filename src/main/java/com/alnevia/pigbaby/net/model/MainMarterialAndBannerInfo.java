/*
 * Bundles two count values as text, a list of MainMarterialsMessageInfo and a list of BannerInfo
 * read through Jackson, with plain accessors and unknown keys ignored.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MainMarterialAndBannerInfo {
	/**
	 * Both counts are text. A JSON number such as 4 is stored as "4", and a missing key leaves
	 * null, not "0".
	 */
	private String abnormalPro;//异常事件数量
	private String swineTt;//生猪事件数量
	/**
	 * Null, not an empty list, when the key is missing, so check before iterating.
	 */
	private List<MainMarterialsMessageInfo> num; // 猪只头数信息

	private List<BannerInfo> listBannerhome; //广告语

	public List<MainMarterialsMessageInfo> getNum() {
		return num;
	}

	public void setNum(List<MainMarterialsMessageInfo> num) {
		this.num = num;
	}

	public List<BannerInfo> getListBannerhome() {
		return listBannerhome;
	}

	public void setListBannerhome(List<BannerInfo> listBannerhome) {
		this.listBannerhome = listBannerhome;
	}

	public String getAbnormalPro() {
		return abnormalPro;
	}

	public void setAbnormalPro(String abnormalPro) {
		this.abnormalPro = abnormalPro;
	}

	public String getSwineTt() {
		return swineTt;
	}

	public void setSwineTt(String swineTt) {
		this.swineTt = swineTt;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("MainMarterialAndBannerInfo{");
		sb.append("abnormalPro='").append(abnormalPro).append('\'');
		sb.append(", swineTt='").append(swineTt).append('\'');
		sb.append(", num=").append(num);
		// The banner list appears in the output under the label url.
		sb.append(", url=").append(listBannerhome);
		sb.append('}');
		return sb.toString();
	}
}
