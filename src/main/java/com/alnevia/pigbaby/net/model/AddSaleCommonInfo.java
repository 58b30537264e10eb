/*
 * Bean that Jackson fills from a reply: one FarmInfoResponse and five lists of CommonIdAnName
 * entries, each exposed through a getter and setter, with unknown JSON properties ignored on
 * reading. Being Serializable, an instance can be written by Java serialization only if
 * FarmInfoResponse and CommonIdAnName serialize too, since both sit in non-transient fields.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Data the sale screens need: the farm's facility flags and the choice lists.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddSaleCommonInfo implements Serializable {

    /**
     * The version is fixed at 1L, so a stored serialized form stays readable after compatible
     * field changes; change it only when old forms must be rejected.
     */
    private static final long serialVersionUID = 1L;

    private FarmInfoResponse farmInfo;
    /**
     * Each list stays null when its key is missing from the JSON, because Jackson then never calls
     * the setter, so callers must check for null before iterating; an empty JSON array gives an
     * empty list.
     */
    private List<CommonIdAnName> feedModeList;    // 喂养方式
    private List<CommonIdAnName> carSeatList;    // 道路情况
    private List<CommonIdAnName> weighModelList;    // 过磅方式
    private List<CommonIdAnName> pigStandList;    // 装猪台
    private List<CommonIdAnName> pigCategoryList;    // 猪只类别

    public FarmInfoResponse getFarmInfo() {
        return farmInfo;
    }

    public void setFarmInfo(FarmInfoResponse farmInfo) {
        this.farmInfo = farmInfo;
    }

    public List<CommonIdAnName> getFeedModeList() {
        return feedModeList;
    }

    public void setFeedModeList(List<CommonIdAnName> feedModeList) {
        this.feedModeList = feedModeList;
    }

    public List<CommonIdAnName> getCarSeatList() {
        return carSeatList;
    }

    public void setCarSeatList(List<CommonIdAnName> carSeatList) {
        this.carSeatList = carSeatList;
    }

    public List<CommonIdAnName> getWeighModelList() {
        return weighModelList;
    }

    public void setWeighModelList(List<CommonIdAnName> weighModelList) {
        this.weighModelList = weighModelList;
    }

    public List<CommonIdAnName> getPigStandList() {
        return pigStandList;
    }

    public void setPigStandList(List<CommonIdAnName> pigStandList) {
        this.pigStandList = pigStandList;
    }

    public List<CommonIdAnName> getPigCategoryList() {
        return pigCategoryList;
    }

    public void setPigCategoryList(List<CommonIdAnName> pigCategoryList) {
        this.pigCategoryList = pigCategoryList;
    }
}
