/*
 * Carries a home-page payload read by Jackson: a list of BannerInfo entries, two text values and
 * one nested MessageInfo, each with a plain getter and setter, and unknown JSON keys are ignored.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HomePageInfo {

	/**
	 * Null, not an empty list, when the key is absent, so callers must check before looping over
	 * it.
	 */
	private java.util.List<BannerInfo> listBannerhome;
	private String proRemind;// "待处理事件";
	private String pigPrice;// "实时猪价",
	private MessageInfo news;

	public java.util.List<BannerInfo> getListBannerhome() {
		return listBannerhome;
	}

	public void setListBannerhome(java.util.List<BannerInfo> listBannerhome) {
		this.listBannerhome = listBannerhome;
	}

	public String getProRemind() {
		return proRemind;
	}

	public void setProRemind(String proRemind) {
		this.proRemind = proRemind;
	}

	public String getPigPrice() {
		return pigPrice;
	}

	public void setPigPrice(String pigPrice) {
		this.pigPrice = pigPrice;
	}

	public MessageInfo getNews() {
		return news;
	}

	public void setNews(MessageInfo news) {
		this.news = news;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("HomePageInfo{");
		// The list and the nested object are printed through their own toString, so this output
		// depends on BannerInfo and MessageInfo.
		sb.append("listBannerhome=").append(listBannerhome);
		sb.append(", proRemind='").append(proRemind).append('\'');
		sb.append(", pigPrice='").append(pigPrice).append('\'');
		sb.append(", news=").append(news);
		sb.append('}');
		return sb.toString();
	}
}
