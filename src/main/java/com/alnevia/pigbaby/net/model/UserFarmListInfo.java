/*
 * Holds one farm entry for a user as Jackson binds it from JSON: ids and names, a run of boolean
 * switches, several int settings, the city and a list of BuildListsInfo. Every boolean and int
 * field is primitive, so any key the JSON omits reads as false or 0, the same as an explicit false
 * or 0. hasFarmSet is the only Integer, so it alone can also be null. toString prints all fields
 * for logs.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Extra keys in the farm JSON are skipped, so new server fields do not make Jackson throw while
 * reading this class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserFarmListInfo {
    /**
     * An int, unlike the String farmid; a missing key reads as 0, and under Jackson's default
     * settings a JSON string holding digits is coerced to the number.
     */
    private int userid;
    private String farmname;
    private boolean isadmin;
    private boolean versiontype;
    private boolean sowscolummana;//母猪哺乳单元管理
    private boolean pigmana;
    private boolean pigcolummana;
    private boolean easymana;//猪场简易版
    private boolean recordcheck;
    /**
     * matingnum is an int, while checklove and matinginterval are Strings, so any numeric use of
     * those two needs parsing by the caller.
     */
    private int matingnum;
    private String checklove;
    private String matinginterval;
    private boolean pregtest;
    /**
     * Jackson takes the key pregDate from getPregDate and setPregDate, and the match is case
     * sensitive by default.
     */
    private int pregDate;//妊检日期
    private boolean pregtwo;
    private boolean birthweight;//出生体重
    private boolean weaningweight;//断奶体重
    private boolean weighingtransfergroup;//定重转群
    private boolean reservetobreeding;//后备转群
    private boolean prodpigtobreeding;
    private boolean abortiontobreeding;
    private String farmid;
    private int days;//出生平均体重天龄设置
    private int feedingdate;
    private String city;
    /**
     * Null when the key is absent; the getter hands out the stored list itself, so edits made
     * through it change this object.
     */
    private List<BuildListsInfo> buildinfos;//各楼房信息
    /**
     * Null when the JSON leaves it out, a third case beside 0 and 1. Check for null before
     * unboxing, and compare with equals, since == on Integer compares references outside the small
     * cached range.
     */
    private Integer hasFarmSet;//猪场是否设置   0:未设置    1:已设置

    public Integer getHasFarmSet() {
        return hasFarmSet;
    }

    public void setHasFarmSet(Integer hasFarmSet) {
        this.hasFarmSet = hasFarmSet;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFarmid() {
        return farmid;
    }

    public void setFarmid(String farmid) {
        this.farmid = farmid;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getFarmname() {
        return farmname;
    }

    public void setFarmname(String farmname) {
        this.farmname = farmname;
    }

    public boolean isadmin() {
        return isadmin;
    }

    public void setIsadmin(boolean isadmin) {
        this.isadmin = isadmin;
    }

    public boolean isVersiontype() {
        return versiontype;
    }

    public void setVersiontype(boolean versiontype) {
        this.versiontype = versiontype;
    }

    public boolean isSowscolummana() {
        return sowscolummana;
    }

    public void setSowscolummana(boolean sowscolummana) {
        this.sowscolummana = sowscolummana;
    }

    public boolean isPigmana() {
        return pigmana;
    }

    public void setPigmana(boolean pigmana) {
        this.pigmana = pigmana;
    }

    public boolean isPigcolummana() {
        return pigcolummana;
    }

    public void setPigcolummana(boolean pigcolummana) {
        this.pigcolummana = pigcolummana;
    }

    public boolean isEasymana() {
        return easymana;
    }

    public void setEasymana(boolean easymana) {
        this.easymana = easymana;
    }

    public boolean isRecordcheck() {
        return recordcheck;
    }

    public void setRecordcheck(boolean recordcheck) {
        this.recordcheck = recordcheck;
    }

    public int getMatingnum() {
        return matingnum;
    }

    public void setMatingnum(int matingnum) {
        this.matingnum = matingnum;
    }

    public String getChecklove() {
        return checklove;
    }

    public void setChecklove(String checklove) {
        this.checklove = checklove;
    }

    public String getMatinginterval() {
        return matinginterval;
    }

    public void setMatinginterval(String matinginterval) {
        this.matinginterval = matinginterval;
    }

    public boolean isPregtest() {
        return pregtest;
    }

    public void setPregtest(boolean pregtest) {
        this.pregtest = pregtest;
    }

    public int getPregDate() {
        return pregDate;
    }

    public void setPregDate(int pregDate) {
        this.pregDate = pregDate;
    }

    public boolean isPregtwo() {
        return pregtwo;
    }

    public void setPregtwo(boolean pregtwo) {
        this.pregtwo = pregtwo;
    }

    public boolean isBirthweight() {
        return birthweight;
    }

    public void setBirthweight(boolean birthweight) {
        this.birthweight = birthweight;
    }

    public boolean isWeaningweight() {
        return weaningweight;
    }

    public void setWeaningweight(boolean weaningweight) {
        this.weaningweight = weaningweight;
    }

    public boolean isWeighingtransfergroup() {
        return weighingtransfergroup;
    }

    public void setWeighingtransfergroup(boolean weighingtransfergroup) {
        this.weighingtransfergroup = weighingtransfergroup;
    }

    public boolean isReservetobreeding() {
        return reservetobreeding;
    }

    public void setReservetobreeding(boolean reservetobreeding) {
        this.reservetobreeding = reservetobreeding;
    }

    public boolean isProdpigtobreeding() {
        return prodpigtobreeding;
    }

    public void setProdpigtobreeding(boolean prodpigtobreeding) {
        this.prodpigtobreeding = prodpigtobreeding;
    }

    public boolean isAbortiontobreeding() {
        return abortiontobreeding;
    }

    public void setAbortiontobreeding(boolean abortiontobreeding) {
        this.abortiontobreeding = abortiontobreeding;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getFeedingdate() {
        return feedingdate;
    }

    public void setFeedingdate(int feedingdate) {
        this.feedingdate = feedingdate;
    }

    public List<BuildListsInfo> getBuildinfos() {
        return buildinfos;
    }

    public void setBuildinfos(List<BuildListsInfo> buildinfos) {
        this.buildinfos = buildinfos;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; nested BuildListsInfo entries print through the
        // list's toString.
        return "UserFarmListInfo{" +
                "userid=" + userid +
                ", farmname='" + farmname + '\'' +
                ", isadmin=" + isadmin +
                ", versiontype=" + versiontype +
                ", sowscolummana=" + sowscolummana +
                ", pigmana=" + pigmana +
                ", pigcolummana=" + pigcolummana +
                ", easymana=" + easymana +
                ", recordcheck=" + recordcheck +
                ", matingnum=" + matingnum +
                ", checklove='" + checklove + '\'' +
                ", matinginterval='" + matinginterval + '\'' +
                ", pregtest=" + pregtest +
                ", pregDate=" + pregDate +
                ", pregtwo=" + pregtwo +
                ", birthweight=" + birthweight +
                ", weaningweight=" + weaningweight +
                ", weighingtransfergroup=" + weighingtransfergroup +
                ", reservetobreeding=" + reservetobreeding +
                ", prodpigtobreeding=" + prodpigtobreeding +
                ", abortiontobreeding=" + abortiontobreeding +
                ", farmid='" + farmid + '\'' +
                ", days=" + days +
                ", feedingdate=" + feedingdate +
                ", city='" + city + '\'' +
                ", buildinfos=" + buildinfos +
                ", hasFarmSet=" + hasFarmSet +
                '}';
    }
}
