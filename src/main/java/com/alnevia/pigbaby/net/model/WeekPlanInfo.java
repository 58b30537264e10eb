/*
 * Holds one plan entry bound by Jackson through its getters and setters; the property names follow
 * the getter names as spelled, so the start date is read from "starDate", and unknown properties
 * are ignored.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A day or week of the work plan.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WeekPlanInfo {

    private String week;
    private String starDate;
    private String endDate;
    private String plan;
    /**
     * A plain boolean, bound through isClick and setClick, that reads false when the reply omits
     * it.
     */
    private boolean click;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getStarDate() {
        return starDate;
    }

    public void setStarDate(String starDate) {
        this.starDate = starDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
