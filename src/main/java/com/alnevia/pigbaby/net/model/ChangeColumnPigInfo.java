/*
 * Carries one pig or batch through a column transfer: where it is now, the building, unit and
 * column it moves into, the plan it came from, and what the user entered along the way. Data from
 * the server arrives through Jackson, which skips unknown keys. Any field left unset is null,
 * false, 0 or, for the user count, -1. The class is Serializable, so a whole row, local flags
 * included, can be handed on in Java-serialized form.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 转栏选择头数 转入的猪信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChangeColumnPigInfo implements Serializable {
    /**
     * Kept at 1L so rows written by Java serialization stay readable after compatible field
     * additions.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The batch id and batch name are separate fields; setting one does not change the other.
     */
    private String batchid;//批次id
    private String batchname; //批次名称
    private String birthday; //猪生日
    private String builddes;// 栏位所属建筑
    private String buildid; //栏位所属建筑id
    private String columndes; //原栏位名
    private String eartagsn;   //耳标名
    private String farmcolumnid; //原栏位id
    /**
     * A text flag, unlike old below, which is an int; read the two differently.
     */
    private String flag; //是否分群
    /**
     * This is a primitive int, so an absent key reads as 0, the "no" value its comment gives.
     */
    private int old; //是否是老批次 1是0否
    private String pigearid;//耳标id
    private String pigmatdes;//品种
    private String pigmaterialid; //品种id
    private String pigphasestatdes;//阶段
    /**
     * The head count is a String while userChooseNum is an int, so comparing them needs parsing,
     * and an empty or non-numeric count must be handled first.
     */
    private String pigquantity;//猪头数
    private String refdate;//参考日期
    /**
     * Kept as text and never computed here from refdate; it changes only through its setter.
     */
    private String refdays; //剩余天数
    private String taicinum; //胎次
    private String unitdes;  //单元
    /**
     * The target location is kept apart from buildid, farmcolumnid and the names above, so the
     * source and the target exist side by side on one row.
     */
    private String inBuildId;//转入建筑物id
    private String inBuildName;//转入建筑物名称
    private String inUnitId; //转入单元id
    private String inUnitName;//转入单元名称
    private String inColumnId; //转入栏位id
    private String inColumnName; //转入栏位名称
    private String planid;    //左边转栏计划传过来的转栏计划 planid
    private String sugguestdate;    //左边转栏计划传过来的 建议转入栏位适用日期

    /**
     * A local flag that starts false; Jackson maps it through isChoose and setChoose under the
     * name choose, not isChoose.
     */
    private boolean isChoose; //是否已经走过选栏猪
    /**
     * Follows the same pattern as isChoose and is exposed to Jackson as batch.
     */
    private boolean isBatch; //是否是走过并群
    /**
     * Starts at -1 rather than 0, so a user entry of 0 stays distinct from a row where nothing has
     * been entered yet.
     */
    private int userChooseNum = -1; //用户输入头数
    private String remark; //转种说明
    /**
     * The dates stay text; nothing here checks them against refdate or against each other.
     */
    private String duedate; //预产日期
    private String expectDnDate; //预计断奶日期
    /**
     * The phase id sits next to its description pigphasestatdes, but the class does not keep the
     * two in step.
     */
    private String pigphasestatid; //阶段id

    public String getMergeBatch() {
        return mergeBatch;
    }

    public void setMergeBatch(String mergeBatch) {
        this.mergeBatch = mergeBatch;
    }

    /**
     * mergeBatch and contract are declared after their accessors but behave like every other
     * field: null until set, and included in toString.
     */
    private String mergeBatch;

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    private String contract; //合同号

    public String getDuedate() {
        return duedate;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }

    public String getExpectDnDate() {
        return expectDnDate;
    }

    public void setExpectDnDate(String expectDnDate) {
        this.expectDnDate = expectDnDate;
    }

    public String getPigphasestatid() {
        return pigphasestatid;
    }

    public void setPigphasestatid(String pigphasestatid) {
        this.pigphasestatid = pigphasestatid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBatchid() {
        return batchid;
    }

    public void setBatchid(String batchid) {
        this.batchid = batchid;
    }

    public String getBatchname() {
        return batchname;
    }

    public void setBatchname(String batchname) {
        this.batchname = batchname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBuilddes() {
        return builddes;
    }

    public void setBuilddes(String builddes) {
        this.builddes = builddes;
    }

    public String getBuildid() {
        return buildid;
    }

    public void setBuildid(String buildid) {
        this.buildid = buildid;
    }

    public String getColumndes() {
        return columndes;
    }

    public void setColumndes(String columndes) {
        this.columndes = columndes;
    }

    public String getEartagsn() {
        return eartagsn;
    }

    public void setEartagsn(String eartagsn) {
        this.eartagsn = eartagsn;
    }

    public String getFarmcolumnid() {
        return farmcolumnid;
    }

    public void setFarmcolumnid(String farmcolumnid) {
        this.farmcolumnid = farmcolumnid;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getOld() {
        return old;
    }

    public void setOld(int old) {
        this.old = old;
    }

    public String getPigearid() {
        return pigearid;
    }

    public void setPigearid(String pigearid) {
        this.pigearid = pigearid;
    }

    public String getPigmatdes() {
        return pigmatdes;
    }

    public void setPigmatdes(String pigmatdes) {
        this.pigmatdes = pigmatdes;
    }

    public String getPigmaterialid() {
        return pigmaterialid;
    }

    public void setPigmaterialid(String pigmaterialid) {
        this.pigmaterialid = pigmaterialid;
    }

    public String getPigphasestatdes() {
        return pigphasestatdes;
    }

    public void setPigphasestatdes(String pigphasestatdes) {
        this.pigphasestatdes = pigphasestatdes;
    }

    public String getPigquantity() {
        return pigquantity;
    }

    public void setPigquantity(String pigquantity) {
        this.pigquantity = pigquantity;
    }

    public String getRefdate() {
        return refdate;
    }

    public void setRefdate(String refdate) {
        this.refdate = refdate;
    }

    public String getRefdays() {
        return refdays;
    }

    public void setRefdays(String refdays) {
        this.refdays = refdays;
    }

    public String getTaicinum() {
        return taicinum;
    }

    public void setTaicinum(String taicinum) {
        this.taicinum = taicinum;
    }

    public String getUnitdes() {
        return unitdes;
    }

    public void setUnitdes(String unitdes) {
        this.unitdes = unitdes;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public boolean isBatch() {
        return isBatch;
    }

    public void setBatch(boolean batch) {
        isBatch = batch;
    }

    public String getPlanid() {
        return planid;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }

    public String getInBuildId() {
        return inBuildId;
    }

    public void setInBuildId(String inBuildId) {
        this.inBuildId = inBuildId;
    }

    public String getInBuildName() {
        return inBuildName;
    }

    public void setInBuildName(String inBuildName) {
        this.inBuildName = inBuildName;
    }

    public String getInUnitId() {
        return inUnitId;
    }

    public void setInUnitId(String inUnitId) {
        this.inUnitId = inUnitId;
    }

    public String getInUnitName() {
        return inUnitName;
    }

    public void setInUnitName(String inUnitName) {
        this.inUnitName = inUnitName;
    }

    public String getInColumnName() {
        return inColumnName;
    }

    public void setInColumnName(String inColumnName) {
        this.inColumnName = inColumnName;
    }

    public String getInColumnId() {
        return inColumnId;
    }

    public void setInColumnId(String inColumnId) {
        this.inColumnId = inColumnId;
    }

    public String getSugguestdate() {
        return sugguestdate;
    }

    public void setSugguestdate(String sugguestdate) {
        this.sugguestdate = sugguestdate;
    }

    /**
     * Returns -1 until a value is set, so callers should test for it before using the count.
     */
    public int getUserChooseNum() {
        return userChooseNum;
    }

    /**
     * Accepts any int, negatives included, with no check against pigquantity.
     */
    public void setUserChooseNum(int userChooseNum) {
        this.userChooseNum = userChooseNum;
    }

    @Override
    public String toString() {
        // Lists every field, in an order different from the declarations, with mergeBatch and
        // contract last; text values are wrapped in single quotes, numbers and booleans are not.
        return "ChangeColumnPigInfo{" +
                "batchid='" + batchid + '\'' +
                ", batchname='" + batchname + '\'' +
                ", birthday='" + birthday + '\'' +
                ", builddes='" + builddes + '\'' +
                ", buildid='" + buildid + '\'' +
                ", columndes='" + columndes + '\'' +
                ", eartagsn='" + eartagsn + '\'' +
                ", farmcolumnid='" + farmcolumnid + '\'' +
                ", flag='" + flag + '\'' +
                ", old=" + old +
                ", pigearid='" + pigearid + '\'' +
                ", pigmatdes='" + pigmatdes + '\'' +
                ", pigmaterialid='" + pigmaterialid + '\'' +
                ", pigphasestatdes='" + pigphasestatdes + '\'' +
                ", pigquantity='" + pigquantity + '\'' +
                ", refdate='" + refdate + '\'' +
                ", refdays='" + refdays + '\'' +
                ", taicinum='" + taicinum + '\'' +
                ", unitdes='" + unitdes + '\'' +
                ", inBuildId='" + inBuildId + '\'' +
                ", inBuildName='" + inBuildName + '\'' +
                ", inUnitId='" + inUnitId + '\'' +
                ", inUnitName='" + inUnitName + '\'' +
                ", inColumnId='" + inColumnId + '\'' +
                ", inColumnName='" + inColumnName + '\'' +
                ", planid='" + planid + '\'' +
                ", sugguestdate='" + sugguestdate + '\'' +
                ", isChoose=" + isChoose +
                ", isBatch=" + isBatch +
                ", userChooseNum=" + userChooseNum +
                ", remark='" + remark + '\'' +
                ", duedate='" + duedate + '\'' +
                ", expectDnDate='" + expectDnDate + '\'' +
                ", pigphasestatid='" + pigphasestatid + '\'' +
                ", mergeBatch='" + mergeBatch + '\'' +
                ", contract='" + contract + '\'' +
                '}';
    }
}
