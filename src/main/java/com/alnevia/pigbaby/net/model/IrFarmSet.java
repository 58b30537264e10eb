/*
 * Holds a farm's settings as read through Jackson: day counts and choice codes as ints, feature
 * switches as booleans, and three text values, each reached through a plain getter or is-getter
 * and setter. Because primitives have no null state, a key missing from the JSON leaves an int at
 * 0 and a boolean at false, which callers cannot tell apart from a real 0 or false. No method
 * checks ranges or links one setting to another. toString prints every field except matids.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IrFarmSet {

    /**
     * Day counts like this one are plain ints with no range check, so a zero or negative value in
     * the payload is stored as given. Jackson's default also turns a JSON null here into 0.
     */
    private int pregDate;// 妊娠确认天数
    private int pregTwoDate; //返情复检天数
    private int afterMatchDate;// 首次配种后复检天数
    private int feedingDate;//哺乳天数
    private int checklove;//返情天数
    /**
     * The boolean switches use is-getters, which Jackson maps to the same property names as the
     * fields, for example isPregTwo to pregTwo. A payload that omits the key leaves the switch
     * false.
     */
    private boolean pregTwo;//困情重检
    private boolean pregTest; //妊娠测定
    /**
     * insertUser, updateUser and id are ints. A JSON string such as "7" is accepted only because
     * Jackson coerces numeric text by default, and non-numeric text fails the whole
     * deserialization.
     */
    private int insertUser;
    private int updateUser;
    private int id;
    /**
     * Unlike id, this identifier is text and is never converted, so its exact characters are kept.
     */
    private String farmId;
    private boolean recordCheck; //  商品猪记录
    private boolean sowsColumMana; //      后备猪生长管理
    private boolean pigMana; //育肥猪管理
    private boolean pigColumMana;//公猪项目管理
    private boolean easyMana;
    /**
     * Held as an int rather than a boolean, so values other than 0 and 1 are stored as sent, and
     * callers decide how to treat them.
     */
    private int autogest; //app是否上传妊娠测定蓝单

    private boolean reserveToBreeding;//后备猪配种管理
    private boolean abortionToBreeding;// 流产猪配种管理
    private boolean prodpigToBreeding;// 成年母猪配种管理

    /**
     * Nothing enforces the two values noted here; any int is stored.
     */
    private int days;// 配种是否显示天数： 0不显示；1显示
    /**
     * Kept as one string. If it lists several ids, splitting them is left to the caller. This is
     * the only field toString leaves out.
     */
    private String matids;//选定的pd物料
    /**
     * An int count with no lower or upper bound enforced here.
     */
    private int matingnum;//配种次数
    /**
     * Held as text, unlike the int day counts above. No parsing or unit handling happens in this
     * class.
     */
    private String matinginterval; // 发情间隔
    /**
     * An int code with no range check; a missing key reads as 0.
     */
    private int versionType;//是否阉割版本
    /**
     * These three weight switches, like the others, default to false and are not tied to any other
     * setting.
     */
    private boolean birthWeight;
    private boolean weaningWeight;
    private boolean weighingTransferGroup;

    public String getMatids() {
        return matids;
    }

    public void setMatids(String matids) {
        this.matids = matids;
    }

    public boolean isAbortionToBreeding() {
        return abortionToBreeding;
    }

    public void setAbortionToBreeding(boolean abortionToBreeding) {
        this.abortionToBreeding = abortionToBreeding;
    }

    public int getAfterMatchDate() {
        return afterMatchDate;
    }

    public void setAfterMatchDate(int afterMatchDate) {
        this.afterMatchDate = afterMatchDate;
    }

    public int getAutogest() {
        return autogest;
    }

    public void setAutogest(int autogest) {
        this.autogest = autogest;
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

    public int getFeedingDate() {
        return feedingDate;
    }

    public void setFeedingDate(int feedingDate) {
        this.feedingDate = feedingDate;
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

    public int getPregTwoDate() {
        return pregTwoDate;
    }

    public void setPregTwoDate(int pregTwoDate) {
        this.pregTwoDate = pregTwoDate;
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

    @Override
    public String toString() {
        // Fields are printed in alphabetical order, not declaration order. The two text fields get
        // single quotes, so a null farmId shows as 'null'.
        return "IrFarmSet{" +
                "abortionToBreeding=" + abortionToBreeding +
                ", afterMatchDate=" + afterMatchDate +
                ", autogest=" + autogest +
                ", birthWeight=" + birthWeight +
                ", checklove=" + checklove +
                ", days=" + days +
                ", easyMana=" + easyMana +
                ", farmId='" + farmId + '\'' +
                ", feedingDate=" + feedingDate +
                ", id=" + id +
                ", insertUser=" + insertUser +
                ", matinginterval='" + matinginterval + '\'' +
                ", matingnum=" + matingnum +
                ", pigColumMana=" + pigColumMana +
                ", pigMana=" + pigMana +
                ", pregDate=" + pregDate +
                ", pregTest=" + pregTest +
                ", pregTwo=" + pregTwo +
                ", pregTwoDate=" + pregTwoDate +
                ", prodpigToBreeding=" + prodpigToBreeding +
                ", recordCheck=" + recordCheck +
                ", reserveToBreeding=" + reserveToBreeding +
                ", sowsColumMana=" + sowsColumMana +
                ", updateUser=" + updateUser +
                ", versionType=" + versionType +
                ", weaningWeight=" + weaningWeight +
                ", weighingTransferGroup=" + weighingTransferGroup +
                '}';
    }
}
