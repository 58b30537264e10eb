/*
 * Carries one row of an operation record list read from JSON: which job was run, how many pigs,
 * planned and actual dates, who ran it, where it happened (house, unit, pen), free info text and a
 * reversal flag. Jackson builds it through the empty constructor and the setters, and skips extra
 * keys. Every value except the record id is kept as raw text, so any parsing of counts or dates
 * happens in the caller.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OperationListInfo {
    /**
     * The only numeric field; a missing key leaves it at 0, so a real id of 0 cannot be told apart
     * from an absent one.
     */
    private int oprecordearid; //操作id
    private String operateid; //作业id
    private String operatedes; //作业
    /**
     * Count kept as text; callers must parse it and handle null or non-numeric values themselves.
     */
    private String num; // 猪数量
    /**
     * Date kept as the text the JSON holds; no format is checked here.
     */
    private String operatedate;//执行日期
    private String plandate; //计划日期
    private String userdes; //执行人
    private String builddes; //猪舍代码
    private String unitdes; //单元代码
    private String columndes; //圈栏代码
    private String info; //操作信息1
    /**
     * Stored as text with no fixed set of values defined here; any comparison against it is left
     * to callers.
     */
    private String revflg; //冲销操作记录

    public int getOprecordearid() {
        return oprecordearid;
    }

    public void setOprecordearid(int oprecordearid) {
        this.oprecordearid = oprecordearid;
    }

    public String getOperateid() {
        return operateid;
    }

    public void setOperateid(String operateid) {
        this.operateid = operateid;
    }

    public String getOperatedes() {
        return operatedes;
    }

    public void setOperatedes(String operatedes) {
        this.operatedes = operatedes;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOperatedate() {
        return operatedate;
    }

    public void setOperatedate(String operatedate) {
        this.operatedate = operatedate;
    }

    public String getPlandate() {
        return plandate;
    }

    public void setPlandate(String plandate) {
        this.plandate = plandate;
    }

    public String getUserdes() {
        return userdes;
    }

    public void setUserdes(String userdes) {
        this.userdes = userdes;
    }

    public String getBuilddes() {
        return builddes;
    }

    public void setBuilddes(String builddes) {
        this.builddes = builddes;
    }

    public String getUnitdes() {
        return unitdes;
    }

    public void setUnitdes(String unitdes) {
        this.unitdes = unitdes;
    }

    public String getColumndes() {
        return columndes;
    }

    public void setColumndes(String columndes) {
        this.columndes = columndes;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getRevflg() {
        return revflg;
    }

    public void setRevflg(String revflg) {
        this.revflg = revflg;
    }

    public OperationListInfo() {
        super();
    }

    @Override
    public String toString() {
        // Wraps the int id in quotes like the text fields, so output such as oprecordearid='0'
        // does not show which fields are numeric.
        final StringBuffer sb = new StringBuffer("OperationListInfo{");
        sb.append("oprecordearid='").append(oprecordearid).append('\'');
        sb.append(", operateid='").append(operateid).append('\'');
        sb.append(", operatedes='").append(operatedes).append('\'');
        sb.append(", num='").append(num).append('\'');
        sb.append(", operatedate='").append(operatedate).append('\'');
        sb.append(", plandate='").append(plandate).append('\'');
        sb.append(", userdes='").append(userdes).append('\'');
        sb.append(", builddes='").append(builddes).append('\'');
        sb.append(", unitdes='").append(unitdes).append('\'');
        sb.append(", columndes='").append(columndes).append('\'');
        sb.append(", info='").append(info).append('\'');
        sb.append(", revflg='").append(revflg).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
